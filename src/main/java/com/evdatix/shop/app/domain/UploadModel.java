package com.evdatix.shop.app.domain;

// One image of an upload request: Base64 content and file extension
public class UploadModel {

    private String imgContent;
    private String imgType;

    public void setImgContent(String imgContent) {
        this.imgContent = imgContent;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }
}
