/*
 * Empty BaseEvent subclass that carries no data beyond its type.
 */
package com.evdatix.shop.app.event;

public class EventMessageChange extends BaseEvent{

}
