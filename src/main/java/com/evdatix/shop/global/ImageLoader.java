package com.evdatix.shop.global;

/**
 * The app-wide image loader instance. Images themselves are loaded through Picasso; callers only
 * take the shared instance.
 */
public class ImageLoader {
    private static ImageLoader instance;

    private ImageLoader() {
    }

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }
}
