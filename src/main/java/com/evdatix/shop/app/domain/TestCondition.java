/*
 * Declares only two private String fields, with no accessors or other members.
 */
package com.evdatix.shop.app.domain;

public class TestCondition {

    private String strPPName;

    private String fMoney;


}
