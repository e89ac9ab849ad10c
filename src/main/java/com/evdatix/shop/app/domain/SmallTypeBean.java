package com.evdatix.shop.app.domain;

// Sub-category: a name (used as the search keyword) and an image url
public class SmallTypeBean {

    private String name;
    private String image;

    public SmallTypeBean(String name, String image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
