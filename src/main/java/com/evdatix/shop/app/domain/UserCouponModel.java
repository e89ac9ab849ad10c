/*
 * Serializable holder for one CommonCouponModel list; setData stores the caller's reference and
 * getData returns it unchanged.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;
import java.util.List;

public class UserCouponModel implements Serializable{

    private List<CommonCouponModel> Data;


    public List<CommonCouponModel> getData() {
        return Data;
    }

    public void setData(List<CommonCouponModel> data) {
        Data = data;
    }
}
