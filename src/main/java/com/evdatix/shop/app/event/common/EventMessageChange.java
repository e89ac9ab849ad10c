/*
 * Empty subclass of the BaseEvent in this same package, adding nothing.
 */
package com.evdatix.shop.app.event.common;

public class EventMessageChange extends BaseEvent{

}
