/*
 * Mutable bean for one advertisement row: ids, type, publisher and department, a start and end
 * window, operator audit fields, display order, image references and an app-page target. Every
 * field is a reference that starts null, and there is no constructor logic or validation. ImgUrl,
 * strPhotoUrl, strImgGuid and strADUrl are stored independently, so setting one never updates
 * another.
 */
package com.evdatix.shop.app.domain;

public class CommonAdver {

	/**
	 * nid is a boxed Integer and stays null until set.
	 */
	private Integer nid;
	private String strGuid;
	private String strADType;// 广告类型
	private String strAddName;// 发布人
	private String strDepCode;// 所在机构
	/**
	 * dtSTime and dtETime are plain strings that nothing here parses or checks for
	 * start-before-end order. Comparing them as text orders them correctly only when both use one
	 * fixed-width format written most-significant part first.
	 */
	private String dtSTime;// 开始时间
	private String dtETime;// 结束时间
	private String dtOperDate;
	private String strOperAccount;
	/**
	 * nOrder is text, so sorting it as a string puts "10" before "9"; parse it before ordering by
	 * number.
	 */
	private String nOrder;
	private String strImgGuid;// 图片存储信息
	private String strADUrl;// 广告地址
	private String ImgUrl;// 图片URL
	private String strAddAccount;// 添加帐号
	private String strRemark;

	private String strName;

	private String strPhotoUrl;
	/**
	 * AppPageType, AppParameter and ImgUrl start with capitals, but their get/set accessor names
	 * make bean tools see them as appPageType, appParameter and imgUrl.
	 */
	private String AppPageType;
	private String AppParameter;
	
	
	public String getStrName() {
		return strName;
	}

	public void setStrName(String strName) {
		this.strName = strName;
	}

	public String getStrPhotoUrl() {
		return strPhotoUrl;
	}

	public void setStrPhotoUrl(String strPhotoUrl) {
		this.strPhotoUrl = strPhotoUrl;
	}

	public String getAppPageType() {
		return AppPageType;
	}

	public void setAppPageType(String appPageType) {
		AppPageType = appPageType;
	}

	public String getAppParameter() {
		return AppParameter;
	}

	public void setAppParameter(String appParameter) {
		AppParameter = appParameter;
	}

	public String getStrRemark() {
		return strRemark;
	}

	public void setStrRemark(String strRemark) {
		this.strRemark = strRemark;
	}

	public String getStrADType() {
		return strADType;
	}

	public void setStrADType(String strADType) {
		this.strADType = strADType;
	}

	public String getDtSTime() {
		return dtSTime;
	}

	public void setDtSTime(String dtSTime) {
		this.dtSTime = dtSTime;
	}

	public String getDtETime() {
		return dtETime;
	}

	public void setDtETime(String dtETime) {
		this.dtETime = dtETime;
	}

	public String getnOrder() {
		return nOrder;
	}

	public void setnOrder(String nOrder) {
		this.nOrder = nOrder;
	}

	public Integer getNid() {
		return nid;
	}

	public void setNid(Integer nid) {
		this.nid = nid;
	}

	public String getStrGuid() {
		return strGuid;
	}

	public void setStrGuid(String strGuid) {
		this.strGuid = strGuid;
	}

	public String getStrAddName() {
		return strAddName;
	}

	public void setStrAddName(String strAddName) {
		this.strAddName = strAddName;
	}

	public String getStrDepCode() {
		return strDepCode;
	}

	public void setStrDepCode(String strDepCode) {
		this.strDepCode = strDepCode;
	}

	public String getDtOperDate() {
		return dtOperDate;
	}

	public void setDtOperDate(String dtOperDate) {
		this.dtOperDate = dtOperDate;
	}

	public String getStrOperAccount() {
		return strOperAccount;
	}

	public void setStrOperAccount(String strOperAccount) {
		this.strOperAccount = strOperAccount;
	}

	public String getStrImgGuid() {
		return strImgGuid;
	}

	public void setStrImgGuid(String strImgGuid) {
		this.strImgGuid = strImgGuid;
	}

	public String getStrADUrl() {
		return strADUrl;
	}

	public void setStrADUrl(String strADUrl) {
		this.strADUrl = strADUrl;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

	public String getStrAddAccount() {
		return strAddAccount;
	}

	public void setStrAddAccount(String strAddAccount) {
		this.strAddAccount = strAddAccount;
	}

}
