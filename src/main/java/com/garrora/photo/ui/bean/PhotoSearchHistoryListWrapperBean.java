package com.garrora.photo.ui.bean;

import java.util.List;

/**
 * One page of the search history: its records and the index to ask the next page from.
 */
public class PhotoSearchHistoryListWrapperBean {
    private List<PhotoSearchHistoryBean> data;
    private String last_index;

    public List<PhotoSearchHistoryBean> getData() {
        return data;
    }

    public String getLast_index() {
        return last_index;
    }
}
