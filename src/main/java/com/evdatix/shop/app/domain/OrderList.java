/*
 * Declares an empty order type with no fields or methods.
 */
package com.evdatix.shop.app.domain;

public class OrderList {
}
