/*
 * Describes one area entry by guid, name and code, all stored as text and exposed through
 * unchecked getters and setters.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;

/**
 * 区域实体类
 *
 * @ClassName: ShopType
 * @Package com.evdatix.shop.app.domain
 */
public class ShopType implements Serializable {
    /**
     * guid
     */
    private String strGuid;
    /**
     * 区域名称
     */
    private String strTypeName;

    /**
     * 区域code
     */
    private String strTypeCode;

    /**
     * The guid is kept as plain text and is not parsed into a UUID, so any format the caller sets
     * is accepted.
     */
    public String getStrGuid() {
        return strGuid;
    }

    public void setStrGuid(String strGuid) {
        this.strGuid = strGuid;
    }

    public String getStrTypeName() {
        return strTypeName;
    }

    public void setStrTypeName(String strTypeName) {
        this.strTypeName = strTypeName;
    }

    public String getStrTypeCode() {
        return strTypeCode;
    }

    public void setStrTypeCode(String strTypeCode) {
        this.strTypeCode = strTypeCode;
    }
}
