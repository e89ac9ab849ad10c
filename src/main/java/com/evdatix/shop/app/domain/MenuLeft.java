/*
 * Holds one left-menu entry as a mutable bean. The constructor sets the type name and code, and
 * setters fill the parent code, remark, ad image and link, mobile link, brand code and name, and
 * numeric id. Every method reads or writes one field of its own, and nothing here checks or
 * derives a value.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;

public class MenuLeft implements Serializable {
	private String strTypeName;
	private String strTypeCode;
	private String strGuid;
	private String strParentCode;
	private String strStart;
	private String strRemark;
	/**
	 * Declared as Integer despite the str prefix, so getStrMainType returns null until
	 * setStrMainType runs, and code that unboxes it must test for null first.
	 */
	private Integer strMainType;
	private String strADImg;
	private String strADUrl;
	private String strMobileUrl;

	public String getStrPPCode() {
		return strPPCode;
	}

	public void setStrPPCode(String strPPCode) {
		this.strPPCode = strPPCode;
	}

	public String getStrPPName() {
		return strPPName;
	}

	public void setStrPPName(String strPPName) {
		this.strPPName = strPPName;
	}

	/**
	 * The brand code and name are declared below their accessors, which Java allows, and both
	 * start as null.
	 */
	private String strPPCode;
	private String strPPName;

	/**
	 * Boxed Integer, so an entry built by the constructor has no id (null) until setnId is called.
	 */
	private Integer nId;

	/**
	 * The only constructor, so the class has no no-argument constructor, and tools that need one
	 * cannot create it. Every field other than the two passed in stays null.
	 */
	public MenuLeft(String strTypeName, String strTypeCode) {
		super();
		this.strTypeName = strTypeName;
		this.strTypeCode = strTypeCode;
	}

	public Integer getnId() {
		return nId;
	}

	public void setnId(Integer nId) {
		this.nId = nId;
	}

	public String getStrGuid() {
		return strGuid;
	}

	public void setStrGuid(String strGuid) {
		this.strGuid = strGuid;
	}

	public String getStrTypeName() {
		return strTypeName;
	}

	public void setStrTypeName(String strTypeName) {
		this.strTypeName = strTypeName;
	}

	public String getStrTypeCode() {
		return strTypeCode;
	}

	public void setStrTypeCode(String strTypeCode) {
		this.strTypeCode = strTypeCode;
	}

	public String getStrParentCode() {
		return strParentCode;
	}

	public void setStrParentCode(String strParentCode) {
		this.strParentCode = strParentCode;
	}

	public String getStrStart() {
		return strStart;
	}

	public void setStrStart(String strStart) {
		this.strStart = strStart;
	}

	public String getStrRemark() {
		return strRemark;
	}

	public void setStrRemark(String strRemark) {
		this.strRemark = strRemark;
	}

	public Integer getStrMainType() {
		return strMainType;
	}

	public void setStrMainType(Integer strMainType) {
		this.strMainType = strMainType;
	}

	public String getStrMobileUrl() {
		return strMobileUrl;
	}

	public void setStrMobileUrl(String strMobileUrl) {
		this.strMobileUrl = strMobileUrl;
	}

	public String getStrADImg() {
		return strADImg;
	}

	public void setStrADImg(String strADImg) {
		this.strADImg = strADImg;
	}

	public String getStrADUrl() {
		return strADUrl;
	}

	public void setStrADUrl(String strADUrl) {
		this.strADUrl = strADUrl;
	}

}
