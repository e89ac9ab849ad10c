package com.evdatix.shop.app.domain;

import android.graphics.drawable.Drawable;

// Top-level category shown with a local icon; check marks the selected row
public class BigTypeBean {

    private Drawable image;
    private String name;
    private boolean check;

    public BigTypeBean(Drawable image, String name) {
        this.image = image;
        this.name = name;
    }

    public Drawable getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
