/*
 * Empty subclass of the common package's BaseEvent, carrying no data.
 */
package com.evdatix.shop.app.event.supplier;

import com.evdatix.shop.app.event.common.BaseEvent;

public class RefreshSupplierEvent extends BaseEvent {

}
