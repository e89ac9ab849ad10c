package com.evdatix.shop.app.event.shop;

import com.evdatix.shop.app.event.common.BaseEvent;

/**
 * Searches the goods of the open supplier page by keyword; position is the page's current tab
 */
public class SearchInProviderEvent extends BaseEvent {

    private int position;
    private String keyword;

    public SearchInProviderEvent(int position, String keyword) {
        this.position = position;
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
