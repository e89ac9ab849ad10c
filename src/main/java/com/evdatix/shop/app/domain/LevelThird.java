/*
 * Holds a type code, a type name and two image URL strings. ImgUrl2 is declared after the
 * accessors, which has no effect on behaviour. Neither URL is checked, so empty or null values are
 * returned as stored.
 */
package com.evdatix.shop.app.domain;

public class LevelThird {
    private String strTypeCode;
    private String strTypeName;
    private String ImgUrl1;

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

    public String getImgUrl1() {
        return ImgUrl1;
    }

    public void setImgUrl1(String imgUrl1) {
        ImgUrl1 = imgUrl1;
    }

    public String getImgUrl2() {
        return ImgUrl2;
    }

    public void setImgUrl2(String imgUrl2) {
        ImgUrl2 = imgUrl2;
    }


    private String ImgUrl2;

}
