/*
 * Pairs one item identifier with a requested quantity; Num is a boxed Integer, so an unset
 * quantity reads as null rather than zero.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;

public class CreateOrderModel implements Serializable {
    private String Guid;
    //数量
    private Integer Num;

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public Integer getNum() {
        return Num;
    }

    public void setNum(Integer num) {
        Num = num;
    }
}
