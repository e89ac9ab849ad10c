/*
 * Carries the same product fields as the plain product record plus a selection flag and a
 * position, and can be passed between Android components as a Parcelable. Only the selection flag,
 * the name and the count travel through writeToParcel and the Parcel constructor, in that order.
 * Every other field, position included, reads as null, false or 0 on a rebuilt copy. The only
 * declared constructor reads from a Parcel, and natural ordering treats all instances as equal.
 */
package com.evdatix.shop.app.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductCommonCar  extends BaseInfo implements Comparable, Parcelable {
    /**
     * False until set, and the first value written to and read from a parcel.
     */
    private boolean childIsChecked;// 是否选中
    /**
     * Plain int set only through setPosition; it is not written to the parcel, so a copy rebuilt
     * from one reads 0.
     */
    private int position;
    /**
     * Holds the caller's list reference as given; it is not parcelled, so a rebuilt copy has null
     * here.
     */
    private List<PromotionDataItem> PromotionData;
    private String nid;
    private String strTJLink;
    private String bTJ;
    private String strSupplierCode;
    private String strSupplierName;
    private boolean bFavorites;  // 是否收藏
    private String  strName;
    private String  strGuid;
    /**
     * Boxed, so null until set; writeToParcel sends null as 0, so a null count comes back as
     * Integer 0 after a round trip.
     */
    private Integer nCount;
    private String  nNum;         //库存量
    private String  nNum_Sell;    //销售量
    private String  fMoney;
    private String  fMoney_ck;

    /**
     * Public as well as reachable through its accessors, so it can be replaced directly.
     */
    public List<GoodsRemarkItem> GoodsRemarkModel;

    private String    nMinOrder;
    private String    nMaxOrder;
    private String    strPPName;
    private String    strPPCode;
    private String    strTypeCode;
    private String    strRemark;
    private String    strGG;
    private String    strPhotoUrl;
    private String    strColumnName;

    /**
     * Android reads Parcelable objects back through a public static field named CREATOR, so
     * renaming or removing it stops instances from being rebuilt from a parcel.
     */
    public static final Creator<ProductCommonCar> CREATOR = new Creator<ProductCommonCar>() {
        @Override
        public ProductCommonCar createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which must read values in the order
            // writeToParcel wrote them.
            return new ProductCommonCar(in);
        }

        @Override
        public ProductCommonCar[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null until the caller
            // fills them.
            return new ProductCommonCar[size];
        }
    };

    public boolean isChildIsChecked() {
        return childIsChecked;
    }

    public void setChildIsChecked(boolean childIsChecked) {
        this.childIsChecked = childIsChecked;
    }


    @Override
    public String toString() {
        // Reports only the selection flag, under the label ChildItemBean, so logged output shows
        // no name, count or identifiers.
        return "ChildItemBean{" +
                "childIsChecked=" + childIsChecked +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero declares no file descriptors among the flattened contents; only a byte, a string
        // and an int are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The boolean travels as one byte, 1 for true and 0 for false; the constructor turns any
        // nonzero byte back into true.
        parcel.writeByte((byte) (childIsChecked ? 1 : 0));
        parcel.writeString(strName);
        // writeInt takes a primitive, and unboxing null would throw NullPointerException, so a
        // null count goes out as 0.
        parcel.writeInt(nCount != null ? nCount : 0);
    }


    /**
     * Reads byte, string, int in exactly the order writeToParcel wrote them; changing the order on
     * one side alone makes each read pick up the wrong bytes. Example: flag true, name "A", count
     * 3 are written as 1, "A", 3 and read back as true, "A", 3.
     */
    protected ProductCommonCar(Parcel parcel){
        childIsChecked = parcel.readByte() != 0;
        strName = parcel.readString();
        // readInt returns a primitive that is then boxed, so nCount is never null on an object
        // built from a parcel.
        nCount = parcel.readInt();
    }

    @Override
    public int compareTo(Object o) {
        // Returns 0 whatever the argument, so a stable sort by natural order leaves list order
        // unchanged and a sorted set keeps only the first instance added.
        return 0;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * May return null on an object built through setters and never given a count.
     */
    public Integer getnCount() {
        return nCount;
    }

    public void setnCount(Integer nCount) {
        this.nCount = nCount;
    }

    public boolean isbFavorites() {
        return bFavorites;
    }

    public void setbFavorites(boolean bFavorites) {
        this.bFavorites = bFavorites;
    }

    public List<GoodsRemarkItem> getGoodsRemarkModel() {
        return GoodsRemarkModel;
    }

    public void setGoodsRemarkModel(List<GoodsRemarkItem> goodsRemarkModel) {
        GoodsRemarkModel = goodsRemarkModel;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getStrTJLink() {
        return strTJLink;
    }

    public void setStrTJLink(String strTJLink) {
        this.strTJLink = strTJLink;
    }

    public String getbTJ() {
        return bTJ;
    }

    public void setbTJ(String bTJ) {
        this.bTJ = bTJ;
    }

    public String getStrSupplierCode() {
        return strSupplierCode;
    }

    public void setStrSupplierCode(String strSupplierCode) {
        this.strSupplierCode = strSupplierCode;
    }

    public String getStrSupplierName() {
        return strSupplierName;
    }

    public void setStrSupplierName(String strSupplierName) {
        this.strSupplierName = strSupplierName;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public String getStrGuid() {
        return strGuid;
    }

    public void setStrGuid(String strGuid) {
        this.strGuid = strGuid;
    }

    public String getnNum() {
        return nNum;
    }

    public void setnNum(String nNum) {
        this.nNum = nNum;
    }

    public String getnNum_Sell() {
        return nNum_Sell;
    }

    public void setnNum_Sell(String nNum_Sell) {
        this.nNum_Sell = nNum_Sell;
    }

    public String getfMoney() {
        return fMoney;
    }

    public void setfMoney(String fMoney) {
        this.fMoney = fMoney;
    }

    public String getfMoney_ck() {
        return fMoney_ck;
    }

    public void setfMoney_ck(String fMoney_ck) {
        this.fMoney_ck = fMoney_ck;
    }

    public String getStrPPName() {
        return strPPName;
    }

    public void setStrPPName(String strPPName) {
        this.strPPName = strPPName;
    }

    public String getStrPPCode() {
        return strPPCode;
    }

    public void setStrPPCode(String strPPCode) {
        this.strPPCode = strPPCode;
    }

    public String getStrTypeCode() {
        return strTypeCode;
    }

    public void setStrTypeCode(String strTypeCode) {
        this.strTypeCode = strTypeCode;
    }

    public String getStrRemark() {
        return strRemark;
    }

    public void setStrRemark(String strRemark) {
        this.strRemark = strRemark;
    }

    public String getStrGG() {
        return strGG;
    }

    public void setStrGG(String strGG) {
        this.strGG = strGG;
    }

    public String getStrPhotoUrl() {
        return strPhotoUrl;
    }

    public void setStrPhotoUrl(String strPhotoUrl) {
        this.strPhotoUrl = strPhotoUrl;
    }

    public String getStrColumnName() {
        return strColumnName;
    }

    public void setStrColumnName(String strColumnName) {
        this.strColumnName = strColumnName;
    }

    public String getnMinOrder() {
        return nMinOrder;
    }

    public void setnMinOrder(String nMinOrder) {
        this.nMinOrder = nMinOrder;
    }

    public String getnMaxOrder() {
        return nMaxOrder;
    }

    public void setnMaxOrder(String nMaxOrder) {
        this.nMaxOrder = nMaxOrder;
    }

    public List<PromotionDataItem> getPromotionData() {
        return PromotionData;
    }

    public void setPromotionData(List<PromotionDataItem> promotionData) {
        PromotionData = promotionData;
    }
}
