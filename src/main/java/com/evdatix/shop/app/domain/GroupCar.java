package com.evdatix.shop.app.domain;

import java.util.ArrayList;
import java.util.List;

// One cart group: the cart products gathered under one row
public class GroupCar {

    private List<Product> list = new ArrayList<>();

    public List<Product> getList() {
        return list;
    }
}
