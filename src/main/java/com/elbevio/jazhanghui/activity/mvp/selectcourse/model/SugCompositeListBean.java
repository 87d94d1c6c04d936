/*
 * Carries a list of SugCompositeBean items together with a search word and a list of hit_word
 * strings.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import com.elbevio.jazhanghui.activity.common.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class SugCompositeListBean extends BaseBean {
    public List<SugCompositeBean> items;
    public String searchWord;
    public ArrayList<String> hit_word;
}
