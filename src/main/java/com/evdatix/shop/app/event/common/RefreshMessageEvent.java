/*
 * Empty BaseEvent subclass holding no data; instances differ only by type.
 */
package com.evdatix.shop.app.event.common;

public class RefreshMessageEvent extends BaseEvent {

}
