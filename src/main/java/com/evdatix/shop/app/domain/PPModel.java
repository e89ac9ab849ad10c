package com.evdatix.shop.app.domain;

// Brand from /shop/getPinPai: name (also the search keyword), slogan and logo url
public class PPModel {

    private int id;
    private String name;
    private String slogen;
    private String image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlogen() {
        return slogen;
    }

    public String getImage() {
        return image;
    }
}
