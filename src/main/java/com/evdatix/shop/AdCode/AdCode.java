package com.evdatix.shop.AdCode;

/**
 * 广告表
 */
public class AdCode {


	
	/**
	 * The field name starts with "Ad" but its value is "AB0100", so searching for the value finds
	 * this field under a different name.
	 */
	public static final String Ad0100="AB0100";//主页banner联盟首页商品广告图：700*500

	/**
	 * AB07 to AB0C are four characters long while the other codes are six, so any check on code
	 * length or prefix has to allow for both forms.
	 */
	public static final String AB07="AB07";//浏览商品详情广告图：400*400 banner_style-`商品ID`-详情商品介绍浏览商品详情广告图0）1,
	public static final String AB08="AB08";//浏览商品详情广告图：400*400 banner_style-`商品ID`-详情商品介绍浏览商品详情广告图1）2,
	public static final String AB09="AB09";//商品详情页面广告：400*400 banner_style-`商品ID`-详情商品介绍商品详情页面广告图0）1,
	public static final String AB0A="AB0A";//推广页面广告：   480*730 banner_style-`商品ID`-详情商品介绍推广页面广告图0）1,
	public static final String AB0B="AB0B";//高佣金广告推荐图：190*190 banner_style-`商品ID`-详情商品介绍高佣金广告推荐图0）1,
	public static final String AB0C="AB0C";//新品广告推荐图：  190*190 banner_style-`商品ID`-详情商品介绍新品广告推荐图	0）1,

	
	/**
	 * Each section holds four codes in the same order: top, middle, bottom, then the three-row
	 * banner.
	 */
	public static final String AB0101="AB0101";//精品汇 top开店并赚           内页头部广告	190*190	公众号，首页, 轮播图  AB0101_0.png, AB0101_1.png, AB0101_2.png
	public static final String AB0102="AB0102";//精品汇 middle开店并赚       内页中部广告	345*80	公众号，首页, 轮播图  AB0102_0.png, AB0102_1.png, AB0102_2.png, AB0102_3.png, AB0102_4.png, AB0102_5.png, AB0102_6.png
	public static final String AB0103="AB0103";//精品汇 bottom开店并赚   	内页底部广告	345*110	公众号，首页, 轮播图  AB0103_0.png, AB0103_1.png, AB0103_2.png, AB0103_3.png, AB0103_4.png, AB0103_5.png, AB0103_6.png
	public static final String AB0104="AB0104";//精品汇 three开店并赚		内页三行分栏广告	720*180	公众号，首页, 轮播图  AB0104_0.png, AB0104_1.png, AB0104_2.png
	
	public static final String AB0105="AB0105";//汇创业 top开店并赚           	内页头部广告	190*190	公众号，首页, 轮播图  AB0105_0.png, AB0105_1.png, AB0105_2.png
	public static final String AB0106="AB0106";//汇创业 middle开店并赚	 	内页中部广告	345*80	公众号，首页, 轮播图  AB0106_0.png, AB0106_1.png, AB0106_2.png, AB0106_3.png, AB0106_4.png, AB0106_5.png, AB0106_6.png,
	public static final String AB0107="AB0107";//汇创业 bottom开店并赚    		内页底部广告	345*110	公众号，首页, 轮播图  AB0107_0.png, AB0107_1.png, AB0107_2.png, AB0107_3.png, AB0107_4.png, AB0107_5.png, AB0107_6.png
	public static final String AB0108="AB0108";//汇创业 three开店并赚		内页三行分栏广告	720*180	公众号，首页, 轮播图  AB0108_0.png, AB0108_1.png, AB0108_2.png
	
	public static final String AB0109="AB0109";//出行游 上牌广告  	内页商品列表分栏	720*240	公众号，首页, 轮播图  AB0109_0.png, AB0109_1.png, AB0109_2.png, AB0109_3.png
	public static final String AB010A="AB010A";//出行游 订车广告		内页中部	通栏	公众号，首页, 轮播图  AB010A_0.png, AB010A_1.png, AB010A_2.png, AB010A_3.png

	public static final String AB010B="AB010B";//移民海外 咨询广告    	内页中部	通栏	公众号，首页, 轮播图  AB010B_0.png, AB010B_1.png, AB010B_2.png
	public static final String AB010C="AB010C";//移民海外 军检广告    	内页中部	通栏	公众号，首页, 轮播图  AB010C_0.png, AB010C_1.png, AB010C_2.png
	
	
	public static final String AB010D="AB010D";//出行游 学习，出行 分栏	内页商品列表分栏	180*180	公众号，首页, 轮播图  AB010D_0.png, AB010D_1.png, AB010D_2.png, AB010D_3.png
	public static final String AB010E="AB010E";//出行游 学习，出行 分栏	内页商品列表分栏	180*180	公众号，首页, 轮播图  AB010E_0.png, AB010E_1.png, AB010E_2.png, AB010E_3.png

	/**
	 * The five codes in each group from here on carry identical descriptions, so only the code
	 * tells the slots apart.
	 */
	public static final String AB010F="AB010F";//移民海外 学习，出行 分栏	产品列表分栏	180*180	 列表页宣传图--008-学习
	public static final String AB010G="AB010G";//移民海外 学习，出行 分栏	产品列表分栏	180*180	 列表页宣传图--008-学习
	public static final String AB010H="AB010H";//移民海外 学习，出行 分栏	产品列表分栏	180*180	 列表页宣传图--008-学习
	public static final String AB010I="AB010I";//移民海外 学习，出行 分栏	产品列表分栏	180*180	 列表页宣传图--008-学习
	public static final String AB010J="AB010J";//移民海外 学习，出行 分栏	产品列表分栏	180*180	 列表页宣传图--008-学习
	
	public static final String AB010K="AB010K";//移民海外 投资，留学 分栏	产品列表分栏	180*180	 列表页宣传图--009-投资
	public static final String AB010L="AB010L";//移民海外 投资，留学 分栏	产品列表分栏	180*180	 列表页宣传图--009-投资
	public static final String AB010M="AB010M";//移民海外 投资，留学 分栏	产品列表分栏	180*180	 列表页宣传图--009-投资
	/**
	 * There is no AB010N in this group, yet it still has five codes.
	 */
	public static final String AB010O="AB010O";//移民海外 投资，留学 分栏	产品列表分栏	180*180	 列表页宣传图--009-投资
	public static final String AB010P="AB010P";//移民海外 投资，留学 分栏	产品列表分栏	180*180	 列表页宣传图--009-投资
	
	public static final String AB010Q="AB010Q";//移民海外 置业，生活	分栏	180*180	 列表页宣传图--010-生活
	public static final String AB010R="AB010R";//移民海外 置业，生活	分栏	180*180	 列表页宣传图--010-生活
	public static final String AB010S="AB010S";//移民海外 置业，生活	分栏	180*180	 列表页宣传图--010-生活
	public static final String AB010T="AB010T";//移民海外 置业，生活	分栏	180*180	 列表页宣传图--010-生活
	public static final String AB010U="AB010U";//移民海外 置业，生活	分栏	180*180	 列表页宣传图--010-生活

	public static final String AB010V="AB010V";//移民海外 移民，军检	分栏	180*180	 列表页宣传图--010-移民
	public static final String AB010W="AB010W";//移民海外 移民，军检	分栏	180*180	 列表页宣传图--010-移民
	public static final String AB010X="AB010X";//移民海外 移民，军检	分栏	180*180	 列表页宣传图--010-移民
	/**
	 * AB010X is followed by AB0110, so the codes are not a counted sequence and the next code
	 * cannot be derived by bumping the last character.
	 */
	public static final String AB0110="AB0110";//移民海外 移民，军检	分栏	180*180	 列表页宣传图--010-移民
	public static final String AB0111="AB0111";//移民海外 移民，军检	分栏	180*180	 列表页宣传图--010-移民
	
	public static final String AB0112="AB0112";//高端定制页面：640*640 内页中部广告 我的推广广告图 AB0112_0.png, AB0112_1.png, AB0112_2.png
	public static final String AB0113="AB0113";//高端定制页面：400*400 底部广告	 广告图1 AB0113_0.png, AB0113_1.png, AB0113_2.png
	public static final String AB0114="AB0114";//高端定制页面：250*160 top上部广告	 广告图2 AB0114_0.png, AB0114_1.png, AB0114_2.png
	public static final String AB0115="AB0115";//高端定制页面：750*350 商品详情广告	 广告图3 AB0115_0.png, AB0115_1.png, AB0115_2.png

	
}
