/*
 * Binds recommended live items into rows showing sort text, a title and an icon, and records a
 * view event as each row is bound. LiveRecommendListDialog uses this adapter, and its click
 * handler sends a click event with the same keys.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view.dialog.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveMainActivity;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRecommendListBean;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.List;

public class LiveRecommendListAdapter extends BaseQuickAdapter<LiveRecommendListBean, BaseViewHolder> {
    /**
     * Placeholder and error image are the same default icon, so both a slow load and a failed load
     * show it.
     */
    private RequestOptions options = RequestOptions.placeholderOf(R.mipmap.xesapp_icon_live_subject_default)
            .error(R.mipmap.xesapp_icon_live_subject_default);

    public LiveRecommendListAdapter(List<LiveRecommendListBean> list) {
        super(R.layout.item_live_recommend_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRecommendListBean item) {
        if (item == null) {
            return;
        }

        String sort = item.getSort();
        String iconUrl = item.getIconUrl();
        // The row title comes from the course condition name.
        String title = item.getCourseConditionName();
        helper.setText(R.id.tv_live_recommend, title);
        helper.setText(R.id.tv_live_recommend_sort, sort);
        ImageView imageView = helper.getView(R.id.iv_live_recommend);
        // An empty URL loads the default icon directly without the placeholder options.
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(mContext)
                    .asBitmap()
                    .apply(options)
                    .load(iconUrl)
                    .into(imageView);
        } else {
            Glide.with(mContext)
                    .asBitmap()
                    .load(R.mipmap.xesapp_icon_live_subject_default)
                    .into(imageView);
        }
        int type = item.getType();
        // Type 1 and type 2 map to fixed labels, and any other type is tracked with an empty
        // label.
        String typeName = "";
        if (type == 1) {
            typeName = "课程";
        } else if (type == 2) {
            typeName = "H5";
        }

        HashMap<String, String> extra = new HashMap<>();
        extra.put("card_id", item.getCourseId());
        extra.put("service_name", LiveMainActivity.businessServiceType);
        extra.put("type", typeName);
        extra.put("live_id", item.getLiveId());
        // Sent on every bind, so rebinding while scrolling reports the same card again.
        TrackUtil.track("view", "171-1148", extra);
    }

}
