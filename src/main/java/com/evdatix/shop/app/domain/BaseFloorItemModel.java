/*
 * One element of a BaseFloorModel items list. It is a plain mutable bean whose fields all start
 * null, and nothing links actionType to toUrl or itemArg.
 */
package com.evdatix.shop.app.domain;

import java.util.List;

public class BaseFloorItemModel {

	private String itemTitle;
	private String itemArg;
	private String imgUrl;
	private String actionType;
	private String toUrl;
	/**
	 * displayOrder is a boxed Integer, so it stays null until set, and comparing or unboxing an
	 * unset value throws NullPointerException.
	 */
	private Integer displayOrder;

	private String lvSub;
	/**
	 * The getter returns, and the setter stores, this very list reference, so a change made
	 * through either side is seen by the other.
	 */
	private List<String> otherInfos;

	public String getItemTitle() {
		return itemTitle;
	}

	public void setItemTitle(String itemTitle) {
		this.itemTitle = itemTitle;
	}

	public List<String> getOtherInfos() {
		return otherInfos;
	}

	public void setOtherInfos(List<String> otherInfos) {
		this.otherInfos = otherInfos;
	}

	public String getLvSub() {
		return lvSub;
	}

	public void setLvSub(String lvSub) {
		this.lvSub = lvSub;
	}

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public String getToUrl() {
		return toUrl;
	}

	public void setToUrl(String toUrl) {
		this.toUrl = toUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public Integer getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(Integer displayOrder) {
		this.displayOrder = displayOrder;
	}

	public String getItemArg() {
		return itemArg;
	}

	public void setItemArg(String itemArg) {
		this.itemArg = itemArg;
	}

}
