/*
 * Search suggestion rows, each showing the bean's title with hit words colored by
 * SpannableStringUtil, plus an optional tag label. A tap forwards the row position, the bean and
 * the current hit words to the CallBack. BaseRecycleAdapter supplies the layout and holder through
 * getLayoutId and getViewholder and calls bindItemView for each row. Rows bound before setHitWord
 * runs are colored with whatever list the field held at that moment.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SugCompositeBean;
import com.elbevio.jazhanghui.activity.utils.SpannableStringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * use  搜索结果联想的adapter
 */

public class SugListCompositeAdapter extends BaseRecycleAdapter<SugCompositeBean> {

    private ArrayList<String> hitWord;

    public void setHitWord(ArrayList<String> hitWord) {
        this.hitWord = hitWord;
    }

    public static final String BUSSINESS_TYPE_ONE = "1";
    public static final String BUSSINESS_TYPE_TWO = "2";
    public static final String BUSSINESS_TYPE_THREE = "3";
    public static final String BUSSINESS_TYPE_FOUR = "4";

    private CallBack callBack;
    private String pageFrom;
    private String searchWord;

    public SugListCompositeAdapter(Context context, List list) {
        super(context, list);
        mContext = context;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
        // Null and empty input are both stored as "", so the field is not null once this setter
        // has run.
        if (TextUtils.isEmpty(this.searchWord)) {
            this.searchWord = "";
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setPageFrom(String pageFrom) {
        this.pageFrom = pageFrom;
    }

    @Override
    protected BaseHolder getViewholder(View v) {
        return new Holder(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_hotwords_composite;
    }

    @Override
    protected void bindItemView(BaseHolder holder, SugCompositeBean data, int position) {
        Holder viewHolder = (Holder) holder;
        viewHolder.item_delete.setText(SpannableStringUtil.getAddColorHitWord(mContext, data.getTitle(), hitWord));

        // Rows with no tag id hide the label. The other branch sets visibility itself, either GONE
        // or VISIBLE, which recycled holders need.
        if (TextUtils.isEmpty(data.getTagId())) {
            viewHolder.item_tag.setVisibility(View.GONE);
        } else {
            setLabBackGround(viewHolder.item_tag, data.getTagId(), data.getTagName());
        }

        // The listener is reattached on each bind so it captures this row's position and bean.
        // hitWord is read from the field at tap time.
        viewHolder.layout_all.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.call(position, data, hitWord);
            }
        });

    }

    private void setLabBackGround(TextView item_tag, String tagId, String tagName) {
        // An empty name hides the label even when a tag id is present.
        if (TextUtils.isEmpty(tagName)) {
            item_tag.setVisibility(View.GONE);
            return;
        }

        // Tag ids "1" and "2" map to the offline drawable and "3" and "4" to the online one; any
        // other id keeps the offline default. For example, tagId "7" with tagName "X" shows "X" on
        // the offline background.
        int background = R.drawable.xesapp_new_course_offline_label;
        if (BUSSINESS_TYPE_ONE.equals(tagId) || BUSSINESS_TYPE_TWO.equals(tagId)) {
            background = R.drawable.xesapp_new_course_offline_label;
        } else if (BUSSINESS_TYPE_THREE.equals(tagId) || BUSSINESS_TYPE_FOUR.equals(tagId)) {
            background = R.drawable.xesapp_new_course_online_lable;
        }

        item_tag.setBackgroundResource(background);
        item_tag.setText(tagName);
        item_tag.setVisibility(View.VISIBLE);
    }

    class Holder extends BaseHolder {

        TextView item_delete;
        TextView item_tag;
        ViewGroup layout_all;

        public Holder(View v) {
            super(v);
            item_delete = (TextView) v.findViewById(R.id.item_delete);
            item_tag = v.findViewById(R.id.item_tag);
            layout_all = v.findViewById(R.id.layout_all);
        }
    }

    public interface CallBack {
        void call(int position, SugCompositeBean data, ArrayList<String> hitWord);
    }
}
