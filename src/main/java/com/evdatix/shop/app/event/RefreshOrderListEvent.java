/*
 * Empty BaseEvent subclass with no fields or methods of its own.
 */
package com.evdatix.shop.app.event;

public class RefreshOrderListEvent extends BaseEvent{

}
