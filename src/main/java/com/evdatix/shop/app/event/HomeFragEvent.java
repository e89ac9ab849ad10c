package com.evdatix.shop.app.event;

/**
 * Switches the main screen to the tab at position
 */
public class HomeFragEvent extends BaseEvent {

    private int position;

    public HomeFragEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
