package com.evdatix.shop.app.event.jp;

import com.evdatix.shop.app.event.common.BaseEvent;

/**
 * Switches the member-side main screen to the tab at position
 */
public class JpHomeFragEvent extends BaseEvent {

    private int position;

    public JpHomeFragEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
