package com.evdatix.shop.app.event.common;

/**
 * Asks the cart to reload its goods; types 1 and 2 are handled
 */
public class ReGetCartEvent extends BaseEvent {

    private int type;

    public ReGetCartEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
