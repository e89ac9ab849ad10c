/*
 * Mutable holder of two boxed numbers and two strings. nNo and fMoney are null until set, so
 * unboxing an unset one throws NullPointerException.
 */
package com.evdatix.shop.app.domain;

public class ChargeEventDialogModel 
{ 
  private Integer nNo;
  private Double fMoney;
  private String dtData;
  private String strMark;
public Integer getnNo() {
	return nNo;
}
public void setnNo(Integer nNo) {
	this.nNo = nNo;
}

public Double getfMoney() {
	return fMoney;
}
public void setfMoney(Double fMoney) {
	this.fMoney = fMoney;
}
public String getDtData() {
	return dtData;
}
public void setDtData(String dtData) {
	this.dtData = dtData;
}
public String getStrMark() {
	return strMark;
}
public void setStrMark(String strMark) {
	this.strMark = strMark;
}
  
}
