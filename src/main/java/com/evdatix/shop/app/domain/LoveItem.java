/*
 * Declares private fields for a product entry: identifiers, brand and type codes, prices, order
 * limits, counts, a favourite flag, and a list of PromotionItem. Prices, limits and counts are all
 * Strings, so any numeric handling happens outside this class.
 */
package com.evdatix.shop.app.domain;

import java.util.List;

public class LoveItem {
    private String strColumnName;
    private String strGuid;
    private String strName;
    private String strPPCode;
    private String strPPName;
    private String strPhotoUrl;

    private String strTypeCode;
    private String fMoney;

    private String fMoney_ck;//参考价


    private String nMaxOrder;//最大订单数量

    private String nMinOrder;//最小订单数量

    private String nNum;
    private String strGG;
    private String strRemark;
    private String nNum_Sell;
    private String bFavorites;
    private List<PromotionItem> PromotionData;
}
