package com.evdatix.shop.app.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 供货商下的商品分类
 */
public class SupplierTypeModel implements Serializable {

    /**
     * 分类名称
     */
    private String strTypeName;

    /**
     * Count of goods in this type, shown beside the name in the left list
     */
    private Integer TotalCount;

    /**
     * 分类下的商品
     */
    private List<ProductModel> Data;

    public String getStrTypeName() {
        return strTypeName;
    }

    public Integer getTotalCount() {
        return TotalCount;
    }

    public List<ProductModel> getData() {
        return Data;
    }
}
