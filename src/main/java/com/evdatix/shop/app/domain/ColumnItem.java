package com.evdatix.shop.app.domain;

// Goods column (flash sale, group buy, promotion) from api/Goods/GetGoodsColumn
public class ColumnItem {

	private String strGuid;
	private String strCode;
	private String strName;
	private String strRemark;
	private String cloumnImg;// 栏目图片

	public String getStrGuid() {
		return strGuid;
	}

	public String getStrCode() {
		return strCode;
	}

	public String getStrName() {
		return strName;
	}

	public String getStrRemark() {
		return strRemark;
	}

	public String getCloumnImg() {
		return cloumnImg;
	}
}
