package com.evdatix.shop.app.domain;

/**
 * Element of a product's GoodsRemarkModel list. The app only carries the list along with the
 * product and reads none of its values.
 */
public class GoodsRemarkItem {

}
