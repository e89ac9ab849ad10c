package com.evdatix.shop.app.event.supplier;

import com.evdatix.shop.app.event.common.BaseEvent;

/**
 * Switches the supplier main screen to the tab at position
 */
public class SupplierHomeFragEvent extends BaseEvent {

    private int position;

    public SupplierHomeFragEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
