/*
 * Mutable bean of string fields plus one Boolean flag, all null until their setters run. No
 * constructor or validation ties the fields together.
 */
package com.evdatix.shop.app.domain;

public class BrandItem {

	
	private String strPPCode;
	private String strPPName;
	private String strRemark;
	private String strPhotoUrl;
	/**
	 * nOrder is text, so a string sort puts "10" before "9"; parse it before ordering by number.
	 */
	private String nOrder;
	/**
	 * bTop is a boxed Boolean: it is null when unset, and unboxing it in a condition then throws
	 * NullPointerException.
	 */
	private Boolean bTop;
	
	public String getStrPPName() {
		return strPPName;
	}
	public void setStrPPName(String strPPName) {
		this.strPPName = strPPName;
	}

	public String getStrPPCode() {
		return strPPCode;
	}
	public void setStrPPCode(String strPPCode) {
		this.strPPCode = strPPCode;
	}
	public String getStrRemark() {
		return strRemark;
	}
	public void setStrRemark(String strRemark) {
		this.strRemark = strRemark;
	}
	public String getnOrder() {
		return nOrder;
	}
	public void setnOrder(String nOrder) {
		this.nOrder = nOrder;
	}
	public String getStrPhotoUrl() {
		return strPhotoUrl;
	}
	public void setStrPhotoUrl(String strPhotoUrl) {
		this.strPhotoUrl = strPhotoUrl;
	}
	public Boolean getbTop() {
		return bTop;
	}
	public void setbTop(Boolean bTop) {
		this.bTop = bTop;
	}
	
	
}
