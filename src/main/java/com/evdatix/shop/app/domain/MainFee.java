/*
 * Holds three Integer counters, noUser, haveUsed and outTimed, next to a list of UserFee entries.
 * The counters are not computed from the list, so they can disagree with it, and each is boxed, so
 * an unset counter reads as null.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;
import java.util.List;

public class MainFee implements Serializable {


    private Integer noUser;
    private Integer haveUsed;
    private Integer outTimed;

    private List<UserFee > data;

    public List<UserFee> getData() {
        return data;
    }

    public void setData(List<UserFee> data) {
        this.data = data;
    }

    public Integer getNoUser() {
        return noUser;
    }

    public void setNoUser(Integer noUser) {
        this.noUser = noUser;
    }

    public Integer getHaveUsed() {
        return haveUsed;
    }

    public void setHaveUsed(Integer haveUsed) {
        this.haveUsed = haveUsed;
    }

    public Integer getOutTimed() {
        return outTimed;
    }

    public void setOutTimed(Integer outTimed) {
        this.outTimed = outTimed;
    }
}
