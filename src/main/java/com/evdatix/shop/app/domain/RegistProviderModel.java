/*
 * Collects the five text fields of a supplier application through setters only; the class has no
 * getters, so its values leave only when the object's fields are serialised.
 */
package com.evdatix.shop.app.domain;

// Supplier application sent (DES-encrypted JSON) to the register-provider endpoint
public class RegistProviderModel {

    private String strComName;// 公司名称
    private String strLinkMan;// 联系人
    private String strPhone;
    private String strAddress;
    private String strRemark;// 经营范围

    public void setStrComName(String strComName) {
        this.strComName = strComName;
    }

    public void setStrLinkMan(String strLinkMan) {
        this.strLinkMan = strLinkMan;
    }

    public void setStrPhone(String strPhone) {
        this.strPhone = strPhone;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public void setStrRemark(String strRemark) {
        this.strRemark = strRemark;
    }
}
