/*
 * Groups a list of ModelPinpai entries under a type string and a Boolean flag. bTop is boxed, so
 * an unset flag reads as null, not false, and the list is stored and returned by reference.
 */
package com.evdatix.shop.app.domain;

import java.util.List;

public class ItemPinpai {
    private String strType;
    private Boolean bTop;


    public Boolean getbTop() {
        return bTop;
    }

    public void setbTop(Boolean bTop) {
        this.bTop = bTop;
    }

    public List<ModelPinpai> getData() {
        return Data;
    }

    public void setData(List<ModelPinpai> data) {
        Data = data;
    }

    private List<ModelPinpai> Data;

    public String getStrType() {
        return strType;
    }

    public void setStrType(String strType) {
        this.strType = strType;
    }
}
