/*
 * Pairs a type code and name with a list of MenuRight entries held in TypeLevel2Mode. The list is
 * stored and returned by reference without copying, so callers share it, and a null or empty list
 * is kept as given.
 */
package com.evdatix.shop.app.domain;

import java.util.List;

public class LevelSecond {
    private String strTypeCode;
    private String strTypeName;
    private List<MenuRight> TypeLevel2Mode;

    public List<MenuRight> getTypeLevel2Mode() {
        return TypeLevel2Mode;
    }

    public void setTypeLevel2Mode(List<MenuRight> typeLevel2Mode) {
        TypeLevel2Mode = typeLevel2Mode;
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
