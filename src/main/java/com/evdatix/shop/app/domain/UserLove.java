/*
 * Serializable holder for one favourite or previously bought product entry: identifiers, name,
 * code, photo URL, department, type, price, count and stock figures, listing state and a phone
 * string. Every field is a reference type, so each starts null. No constructor is declared, so the
 * implicit no-argument one is used and values arrive only through setters.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;

/**
 * 收藏 买过domain类
 *
 */

public class UserLove implements Serializable{
	/**
	 * Two numeric ids coexist: id is a Long and nid an Integer, each with its own accessors and no
	 * link between them.
	 */
	private Long id;
	private String strGuid;
	private Integer nid;
	private String strName;
	private String strCode;
	private String strPhotoUrl;
	private Integer intCount;

	private String strDepName;
	private Float fNum;
	private String strTypeName;
	private String strTypeCode;
	private String strGuid1;
	/**
	 * Capitalised field; setMoney_1 assigns its lowercase parameter directly since the names do
	 * not clash.
	 */
	private Float Money_1;
	private String strDepCode;
	private Float fstartstock;
	private String strGG;
	private String strTel;

	public Integer getnNum() {
		return nNum;
	}

	public void setnNum(Integer nNum) {
		this.nNum = nNum;
	}

	/**
	 * Declared after its accessors above; Java resolves fields regardless of position in the class
	 * body, so the order has no effect.
	 */
	private Integer nNum;
	private String strProductGuid;

	public String getStrProductGuid() {
		return strProductGuid;
	}

	public void setStrProductGuid(String strProductGuid) {
		this.strProductGuid = strProductGuid;
	}

	/**
	 * Price is held as a String, not a number, so any arithmetic needs the caller to parse it.
	 */
	private String fMoney;//用于保存商品价格

	public String getfMoney() {
		return fMoney;
	}

	public void setfMoney(String fMoney) {
		this.fMoney = fMoney;
	}

	/**
	 * Boolean wrapper gives three states: false listed, true delisted, null never set; unboxing it
	 * in a condition while null throws NullPointerException.
	 */
	private Boolean bDown;//false表示已上架，true表示已下架
	private String fGuid;


	public Boolean getbDown() {
		return bDown;
	}

	public void setbDown(Boolean bDown) {
		this.bDown = bDown;
	}

	public String getfGuid() {
		return fGuid;
	}

	public void setfGuid(String fGuid) {
		this.fGuid = fGuid;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	public String getStrName() {
		return strName;
	}

	public void setStrName(String strName) {
		this.strName = strName;
	}

	public String getStrCode() {
		return strCode;
	}

	public void setStrCode(String strCode) {
		this.strCode = strCode;
	}

	public String getStrPhotoUrl() {
		return strPhotoUrl;
	}

	public void setStrPhotoUrl(String strPhotoUrl) {
		this.strPhotoUrl = strPhotoUrl;
	}

	public Integer getIntCount() {
		return intCount;
	}

	public void setIntCount(Integer intCount) {
		this.intCount = intCount;
	}

	public String getStrDepName() {
		return strDepName;
	}

	public void setStrDepName(String strDepName) {
		this.strDepName = strDepName;
	}

	public Float getfNum() {
		return fNum;
	}

	public void setfNum(Float fNum) {
		this.fNum = fNum;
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

	public String getStrGuid1() {
		return strGuid1;
	}

	public void setStrGuid1(String strGuid1) {
		this.strGuid1 = strGuid1;
	}

	public Float getMoney_1() {
		return Money_1;
	}

	public void setMoney_1(Float money_1) {
		Money_1 = money_1;
	}

	public String getStrDepCode() {
		return strDepCode;
	}

	public void setStrDepCode(String strDepCode) {
		this.strDepCode = strDepCode;
	}

	public Float getFstartstock() {
		return fstartstock;
	}

	public void setFstartstock(Float fstartstock) {
		this.fstartstock = fstartstock;
	}


	public String getStrGG() {
		return strGG;
	}

	public void setStrGG(String strGG) {
		this.strGG = strGG;
	}

	public String getStrTel() {
		return strTel;
	}

	public void setStrTel(String strTel) {
		this.strTel = strTel;
	}
}
