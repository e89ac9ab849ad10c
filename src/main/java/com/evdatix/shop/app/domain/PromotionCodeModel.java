/*
 * Holds two text values, ApplyType and PromotionType, as a mutable bean; both start null and no
 * accessor checks or converts them.
 */
package com.evdatix.shop.app.domain;

/*
 * 特定优惠劵
 */
public class PromotionCodeModel {
	private String ApplyType;
	private String PromotionType;

	public String getApplyType() {
		return ApplyType;
	}

	public void setApplyType(String applyType) {
		ApplyType = applyType;
	}

	public String getPromotionType() {
		return PromotionType;
	}

	public void setPromotionType(String promotionType) {
		PromotionType = promotionType;
	}
}
