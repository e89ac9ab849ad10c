/*
 * One selectable filter option: a display name paired with its parameter code, exposed through
 * plain accessors.
 */
package com.evdatix.shop.app.domain;

public class SearchModel {

    /**
     * 筛选名称
     */
    private String Name;

    /**
     * 筛选参数
     */
    private String Code;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }
}
