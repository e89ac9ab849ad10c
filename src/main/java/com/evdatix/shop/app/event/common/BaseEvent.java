package com.evdatix.shop.app.event.common;

public class BaseEvent {

    /**
     * Asks an open order detail screen to hide an order button; type 4 is the refund button
     */
    public static class HiderOrderButtonEvent extends BaseEvent {

        private int type;

        public HiderOrderButtonEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
