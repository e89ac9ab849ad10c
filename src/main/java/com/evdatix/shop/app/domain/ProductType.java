/*
 * Holds one product category record as a mutable bean whose fields all start null and whose
 * accessors store and return values unchanged, with no checks.
 */
package com.evdatix.shop.app.domain;

/**
 * 商品分类父类和子类表
 */
public class ProductType {
	/**
	 * These two codes are held as given; nothing in this class looks them up or ties them to
	 * strTypeCode.
	 */
	private String strPPCode;
	private String strPPName;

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
	 * Boxed, so null means unset rather than zero.
	 */
	private Integer nId;
	private String strGuid;
	private String strTypeName;
	private String strTypeCode;
	/**
	 * Plain text; nothing here checks it against any other record's strTypeCode or requires it to
	 * be non-null.
	 */
	private String strParentCode;
	private String strStart;// 描述
	private String strRemark;
	/**
	 * Despite the str prefix this is an Integer, so callers get a number, and unboxing a null one
	 * throws NullPointerException.
	 */
	private Integer strMainType;
	/**
	 * These image and link fields take any text; no URL format is checked.
	 */
	private String strMobileUrl;// 手机的导航图片
	private String strADImg; // 广告图片
	private String strADUrl; // 广告链接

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
