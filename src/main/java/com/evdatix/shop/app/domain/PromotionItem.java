/*
 * Holds the same two text values as PromotionDataItem, but the fields are private, so reads and
 * writes go through the accessors; both start null.
 */
package com.evdatix.shop.app.domain;

public class PromotionItem {
	private String strPromotionInfo;
	private String strPromotionCode;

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
