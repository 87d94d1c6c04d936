/*
 * Binds search-history suggestions (SugCompositeBean) into item_search_history rows through
 * BaseRecycleAdapter, which gets its layout from getLayoutId and its holders from getViewholder.
 * Each row shows an optional tag label, styled by business type, and the title. Tapping the label
 * or the title sends the item to the search callback, while the delete icon sends it to the delete
 * callback. Both callbacks are optional and can be set at any time, because each click reads the
 * field when it fires.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SugCompositeBean;

import java.util.List;

public class SearchHistoryListAdapter extends BaseRecycleAdapter<SugCompositeBean> {

    /**
     * Business type codes compared against an item's tag id: "1" and "2" get the offline label
     * background, and "3" and "4" get the online one.
     */
    public static final String BUSSINESS_TYPE_ONE = "1";
    public static final String BUSSINESS_TYPE_TWO = "2";
    public static final String BUSSINESS_TYPE_THREE = "3";
    public static final String BUSSINESS_TYPE_FOUR = "4";

    /**
     * Both listeners have the same CallBack shape; which one fires tells the caller whether to run
     * the search or delete it.
     */
    private CallBack searchCallback;
    private CallBack searchDelCallback;

    public interface CallBack {
        void call(SugCompositeBean bean);
    }

    public void setSearchCallback(CallBack searchCallback) {
        this.searchCallback = searchCallback;
    }

    public void setSearchDelCallback(CallBack searchDelCallback) {
        this.searchDelCallback = searchDelCallback;
    }

    public SearchHistoryListAdapter(Context context, List<SugCompositeBean> datas) {
        super(context, datas);
    }

    @Override
    protected BaseRecycleAdapter<SugCompositeBean>.BaseHolder getViewholder(View v) {
        return new Holder(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_search_history;
    }

    @Override
    protected void bindItemView(BaseRecycleAdapter<SugCompositeBean>.BaseHolder baseHolder, SugCompositeBean item, int index) {

        Holder holder = (Holder) baseHolder;

        // The tag id doubles as the business type. An empty id hides the label, and a non-empty id
        // still hides it when the tag name is empty, so visibility is reset on every bind of a
        // recycled row.
        if (TextUtils.isEmpty(item.getTagId())) {
            holder.item_tag_title.setVisibility(View.GONE);
        } else {
            setLabBackGround(holder.item_tag_title, item.getTagId(), item.getTagName());
        }


        // An empty title is set to "" explicitly so a recycled row does not keep the previous
        // item's text.
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.item_tag.setText(item.getTitle());
        } else {
            holder.item_tag.setText("");
        }

        holder.item_tag.setOnClickListener(v -> {
            if (searchCallback != null) {
                searchCallback.call(item);
            }
        });

        holder.item_tag_title.setOnClickListener(v -> {
            if (searchCallback != null) {
                searchCallback.call(item);
            }
        });


        holder.search_history_del.setOnClickListener(v -> {
            if (searchDelCallback != null) {
                searchDelCallback.call(item);
            }
        });
    }


    class Holder extends BaseRecycleAdapter<SugCompositeBean>.BaseHolder {

        TextView item_tag_title;
        TextView item_tag;
        ImageView search_history_del;

        public Holder(View itemView) {
            super(itemView);

            item_tag_title = (TextView) itemView.findViewById(R.id.item_tag_title);
            item_tag = (TextView) itemView.findViewById(R.id.item_tag);
            search_history_del = (ImageView) itemView.findViewById(R.id.search_history_del);
        }
    }


    /**
     * Shows censusNameStr on the label with a background chosen by bussinessType, or hides the
     * label when the name is empty.
     */
    private void setLabBackGround(TextView view, String bussinessType, String censusNameStr) {
        if (TextUtils.isEmpty(censusNameStr)) {
            view.setVisibility(View.GONE);
            return;
        }
        // This is the default: an unknown type such as "5" keeps the offline background, so only
        // "3" and "4" switch to online.
        int resId = R.drawable.xesapp_new_course_offline_label;
        if (BUSSINESS_TYPE_ONE.equals(bussinessType) ||
                BUSSINESS_TYPE_TWO.equals(bussinessType)) {
            // 线下课
            resId = R.drawable.xesapp_new_course_offline_label;
        } else if (BUSSINESS_TYPE_THREE.equals(bussinessType) ||
                BUSSINESS_TYPE_FOUR.equals(bussinessType)) {
            // 线上课
            resId = R.drawable.xesapp_new_course_online_lable;
        }
        view.setVisibility(View.VISIBLE);
        view.setBackgroundResource(resId);
        view.setText(censusNameStr);

    }
}
