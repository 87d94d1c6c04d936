/*
 * Holds one suggestion word; the no-arg constructor leaves words null.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

public class SearchSugBean {
    public String words;

    public SearchSugBean(String words) {
        this.words = words;
    }

    public SearchSugBean(){

    }

}
