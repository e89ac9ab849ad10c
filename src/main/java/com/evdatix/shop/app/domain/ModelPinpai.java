/*
 * Describes one brand entry: photo, name, code, remark, display order, top flag and a sort-letter
 * string. Unlike MenuLeft, it does not implement Serializable.
 */
package com.evdatix.shop.app.domain;

public class ModelPinpai {
	private String strPhotoUrl;
	private String strPPName;
	private String strPPCode;
	private String strRemark;
	/**
	 * nOrder and bTop are boxed, so both stay null until set and need a null check before unboxing
	 * or numeric comparison.
	 */
	private Integer nOrder;
	private String sortLetters; //显示数据拼音的首字母 
	private Boolean bTop;


	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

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

	public Integer getnOrder() {
		return nOrder;
	}

	public void setnOrder(Integer nOrder) {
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
