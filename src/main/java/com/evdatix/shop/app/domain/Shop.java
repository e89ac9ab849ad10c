package com.evdatix.shop.app.domain;

import java.io.Serializable;

/*
 *商铺
 * */
public class Shop implements Serializable {
}
