package com.evdatix.shop.app.event;

/**
 * Asks the home tab to open its web home page; carries the page's title and url
 */
public class CanBackHomeEvent extends BaseEvent {

    private String title;
    private String url;

    public CanBackHomeEvent(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
