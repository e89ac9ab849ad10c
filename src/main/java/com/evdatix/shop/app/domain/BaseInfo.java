package com.evdatix.shop.app.domain;

/**
 * Common parent of the cart-line models (ProductCommonCar). The cart line keeps its own state, so
 * this base adds no members.
 */
public class BaseInfo {

}
