/*
 * Top level of the search filter tree: a list of SearchConditionItem groups, each holding its own
 * SearchModel options.
 */
package com.evdatix.shop.app.domain;

import java.util.List;

public class SearchCondition {
    /**
     * 供货商
     */
    private List<SearchConditionItem> Data;

    public List<SearchConditionItem> getData() {
        return Data;
    }

    public void setData(List<SearchConditionItem> data) {
        Data = data;
    }
}
