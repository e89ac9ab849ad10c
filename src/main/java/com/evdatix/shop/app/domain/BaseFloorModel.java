/*
 * One entry of a BaseHomeModel levels list. It holds display flags and order, a title pair, an
 * image, a link block made of the lk fields, and the BaseFloorItemModel entries it contains. It is
 * a plain mutable bean: every field starts null, and nothing here relates the flags or the lk
 * fields to each other.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;
import java.util.List;

public class BaseFloorModel implements Serializable {

	/**
	 * IsShowLevel and isShow are separate boxed flags, each null until set, and using an unset one
	 * in a condition throws NullPointerException on unboxing. Because the accessors are named
	 * getIsShowLevel and setIsShowLevel, bean tools see this property as isShowLevel.
	 */
	private Boolean IsShowLevel;
	/**
	 * A null displayOrder means no order has been set, so any sort on this field must handle null
	 * first.
	 */
	private Integer displayOrder;
	private String levelType;
	private Boolean isShow;
	private String lvTitle;
	private String lvSub;
	private String imgUrl;
	private String lkActionType;
	private String lkUrl;
	private String lkText;
	private String lkImgUrl;
	private String lkActionPara;
	/**
	 * Held by reference: the list passed to setItems is the same one getItems later returns, so
	 * edits on either side are shared.
	 */
	private List<BaseFloorItemModel> items;

	public Boolean getIsShowLevel() {
		return IsShowLevel;
	}

	public void setIsShowLevel(Boolean isShowLevel) {
		IsShowLevel = isShowLevel;
	}

	public String getLkActionPara() {
		return lkActionPara;
	}

	public void setLkActionPara(String lkActionPara) {
		this.lkActionPara = lkActionPara;
	}

	public Integer getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(Integer displayOrder) {
		this.displayOrder = displayOrder;
	}

	public String getLevelType() {
		return levelType;
	}

	public void setLevelType(String levelType) {
		this.levelType = levelType;
	}

	public Boolean getIsShow() {
		return isShow;
	}

	public void setIsShow(Boolean isShow) {
		this.isShow = isShow;
	}

	public String getLvTitle() {
		return lvTitle;
	}

	public void setLvTitle(String lvTitle) {
		this.lvTitle = lvTitle;
	}

	public String getLvSub() {
		return lvSub;
	}

	public void setLvSub(String lvSub) {
		this.lvSub = lvSub;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getLkActionType() {
		return lkActionType;
	}

	public void setLkActionType(String lkActionType) {
		this.lkActionType = lkActionType;
	}

	public String getLkUrl() {
		return lkUrl;
	}

	public void setLkUrl(String lkUrl) {
		this.lkUrl = lkUrl;
	}

	public String getLkText() {
		return lkText;
	}

	public void setLkText(String lkText) {
		this.lkText = lkText;
	}

	public String getLkImgUrl() {
		return lkImgUrl;
	}

	public void setLkImgUrl(String lkImgUrl) {
		this.lkImgUrl = lkImgUrl;
	}

	public List<BaseFloorItemModel> getItems() {
		return items;
	}

	public void setItems(List<BaseFloorItemModel> items) {
		this.items = items;
	}

}
