/*
 * Holds a type code, a type name and an identifier as strings, and implements Serializable so
 * instances can go through Java serialization. Its accessors store and return values unchanged,
 * with null allowed.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;

public class Licence implements Serializable {
    private String strTypeCode;
    private String strTypeName;
    private String strGuid;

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
