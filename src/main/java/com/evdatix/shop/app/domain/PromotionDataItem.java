/*
 * Holds two text values, an info string and a code, both null until set.
 */
package com.evdatix.shop.app.domain;

public class PromotionDataItem {
	/**
	 * Public, so callers may bypass the accessors.
	 */
	public String strPromotionInfo;
	public String strPromotionCode;

	public String getStrPromotionInfo() {
		return strPromotionInfo;
	}

	public void setStrPromotionInfo(String strPromotionInfo) {
		this.strPromotionInfo = strPromotionInfo;
	}

	public String getStrPromotionCode() {
		return strPromotionCode;
	}

	public void setStrPromotionCode(String strPromotionCode) {
		this.strPromotionCode = strPromotionCode;
	}
}
