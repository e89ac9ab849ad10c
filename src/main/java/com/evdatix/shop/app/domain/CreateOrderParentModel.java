/*
 * Wraps a list of CreateOrderModel entries with an account string and an order description to form
 * one order request. The list is stored and returned by reference, so changes made through getData
 * show up in this object, and a null or empty list is kept as given.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;
import java.util.List;

public class CreateOrderParentModel implements Serializable {
    private List<CreateOrderModel> Data;
    private String strAccount;
    private String strOrderDesc;

    public List<CreateOrderModel> getData() {
        return Data;
    }

    public void setData(List<CreateOrderModel> data) {
        Data = data;
    }

    public String getStrAccount() {
        return strAccount;
    }

    public void setStrAccount(String strAccount) {
        this.strAccount = strAccount;
    }

    public String getStrOrderDesc() {
        return strOrderDesc;
    }

    public void setStrOrderDesc(String strOrderDesc) {
        this.strOrderDesc = strOrderDesc;
    }
}
