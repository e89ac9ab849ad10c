package com.evdatix.shop.app.domain;

import java.io.Serializable;

/**
 * Goods (and cart line) of the /Api and /shop endpoints. is_select and is_love use 10 for "yes".
 */
public class CommonGoods implements Serializable {

    private int id;
    private int goods_id;
    private String name;
    private String price;
    private String big_image;
    private String image_list;// "|"-separated image urls
    private int num;
    private Integer is_select;
    private int is_love;

    public int getId() {
        return id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getBig_image() {
        return big_image;
    }

    public String getImage_list() {
        return image_list;
    }

    public int getNum() {
        return num;
    }

    public Integer getIs_select() {
        return is_select;
    }

    public int getIs_love() {
        return is_love;
    }
}
