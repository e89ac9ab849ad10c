/*
 * Holds a name and a code as plain strings; the accessors store and return them without any
 * checks.
 */
package com.evdatix.shop.app.domain;

public class FeeFilter {
    private String Name;
    private String Code;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }
}
