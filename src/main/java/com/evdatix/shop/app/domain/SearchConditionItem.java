/*
 * One filter group: a type name and code plus the list of SearchModel name and code options under
 * it.
 */
package com.evdatix.shop.app.domain;

import java.util.List;

public class SearchConditionItem {
    /**
     * 商品类型名称
     */
    private String strTypeName;

    /**
     * 商品类型code
     */
    private String strTypCode;

    /**
     * 筛选
     */
    private List<SearchModel> Data;

    public String getStrTypeName() {
        return strTypeName;
    }

    public void setStrTypeName(String strTypeName) {
        this.strTypeName = strTypeName;
    }

    /**
     * Spelled strTypCode, without the e used in ShopType's strTypeCode, so name-based mapping must
     * match this spelling.
     */
    public String getStrTypCode() {
        return strTypCode;
    }

    public void setStrTypCode(String strTypCode) {
        this.strTypCode = strTypCode;
    }

    public List<SearchModel> getData() {
        return Data;
    }

    public void setData(List<SearchModel> data) {
        Data = data;
    }
}
