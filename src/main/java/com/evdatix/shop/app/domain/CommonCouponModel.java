/*
 * Mutable Serializable bean describing one coupon: guid, type code and name, owner, origin,
 * amount, validity with its remark, a condition, and a product name and type code. Every field is
 * a String, so default Java serialization covers the whole object. Every field starts null and
 * goes through no validation.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;

public class CommonCouponModel  implements Serializable {
	private String strGuid;
	private String strCouponTypeCode;// 优惠券编号
	private String strCouponName;// 优惠券名
	private String validityRemark;
	/**
	 * validity and validityRemark are independent strings: nothing derives one from the other or
	 * checks validity against the current time.
	 */
	private String validity;
	private String strRemark;
	private String strCouponOwner;
	/**
	 * fCouponMoney is text. Double.parseDouble("5") gives 5.0, while null throws
	 * NullPointerException and "" throws NumberFormatException, so check the value before parsing.
	 */
	private String fCouponMoney;
	private String strCouponFrom;// 优惠券来自哪里
	/**
	 * condition is stored as free text, and nothing here parses or evaluates it.
	 */
	private String condition;
	private String strProductName;
	private String strTypeCode;
	

	public String getfCouponMoney() {
		return fCouponMoney;
	}

	public void setfCouponMoney(String fCouponMoney) {
		this.fCouponMoney = fCouponMoney;
	}

	public String getStrCouponOwner() {
		return strCouponOwner;
	}

	public void setStrCouponOwner(String strCouponOwner) {
		this.strCouponOwner = strCouponOwner;
	}

	public String getStrCouponFrom() {
		return strCouponFrom;
	}

	public void setStrCouponFrom(String strCouponFrom) {
		this.strCouponFrom = strCouponFrom;
	}

	public String getStrCouponTypeCode() {
		return strCouponTypeCode;
	}

	public void setStrCouponTypeCode(String strCouponTypeCode) {
		this.strCouponTypeCode = strCouponTypeCode;
	}

	public String getStrCouponName() {
		return strCouponName;
	}

	public void setStrCouponName(String strCouponName) {
		this.strCouponName = strCouponName;
	}

	public String getStrRemark() {
		return strRemark;
	}

	public void setStrRemark(String strRemark) {
		this.strRemark = strRemark;
	}

	public String getValidityRemark() {
		return validityRemark;
	}

	public void setValidityRemark(String validityRemark) {
		this.validityRemark = validityRemark;
	}

	public String getValidity() {
		return validity;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public String getStrGuid() {
		return strGuid;
	}

	public void setStrGuid(String strGuid) {
		this.strGuid = strGuid;
	}

	public String getStrProductName() {
		return strProductName;
	}

	public void setStrProductName(String strProductName) {
		this.strProductName = strProductName;
	}

	public String getStrTypeCode() {
		return strTypeCode;
	}

	public void setStrTypeCode(String strTypeCode) {
		this.strTypeCode = strTypeCode;
	}

}
