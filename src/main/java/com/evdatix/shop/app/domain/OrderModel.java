package com.evdatix.shop.app.domain;

import java.util.List;

// Order row from the shop order list: state 10 unpaid, 20 shipped (awaiting receipt)
public class OrderModel {

    private String order_num;
    private String money;
    private int state;
    private List<CommonGoods> goods;

    public String getOrder_num() {
        return order_num;
    }

    public String getMoney() {
        return money;
    }

    public int getState() {
        return state;
    }

    public List<CommonGoods> getGoods() {
        return goods;
    }
}
