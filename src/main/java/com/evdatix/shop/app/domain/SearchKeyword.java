/*
 * A name and code pair, built from the name alone.
 */
package com.evdatix.shop.app.domain;

/**
 * 搜索条件筛选的data
 *
 * @ClassName: SearchKeyword
 * @Package com.evdatix.shop.app.domain
 */
public class SearchKeyword {
    /**
     * 商品类型名称
     */
    private String Name;

    /**
     * 商品类型Code
     */
    private String Code;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance needs a
     * name up front; Code stays null until setCode.
     */
    public SearchKeyword(String name) {
        Name = name;
    }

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
