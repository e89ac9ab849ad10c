package com.evdatix.shop.app.domain;

import java.util.ArrayList;

/* 购物车：封装 购物车数据*/
public class CartData {
	/**
	 * All fields are static, so one cart and total are shared across the whole process.
	 */
	public static ArrayList<Goods> arrayListCart;// 购物车列表
	public static Integer arrayListCartId;// 列表总数
	public static double totalMoney;// 总价
}
