package com.evdatix.shop.app.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Order draft from /Api/getBuyNowData or the cart; passed to the confirm screen under "data".
 */
public class CreateOrder implements Serializable {

    private String name;// 收货人
    private String phone;
    private String address;
    private int num;
    private String money;
    private List<CommonGoods> goods;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public int getNum() {
        return num;
    }

    public String getMoney() {
        return money;
    }

    public List<CommonGoods> getGoods() {
        return goods;
    }
}
