package com.evdatix.shop.app.domain;

import java.util.HashMap;

// Reply of an image upload: Data maps each uploaded image to its stored url
public class UploadResult {

    private HashMap<String, Object> Data;

    public HashMap<String, Object> getData() {
        return Data;
    }
}
