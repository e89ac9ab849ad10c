package com.evdatix.shop.app.event.common;

/**
 * The cart changed: screens showing the cart count reload it
 */
public class HomeCartNumberEvent extends BaseEvent {

}
