/*
 * Binds live-room icon entries into rows made of an icon and an optional title. Each icon is sized
 * from the item's own dp width and height. Rows are spaced by a padding that depends on the system
 * orientation and on the list direction set through setOrientation. Clicks on a row are forwarded
 * to an OnIconItemClickListener supplied by the host, and binding an entry of the recommend type
 * records a view event.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view.dialog.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveMainActivity;
import com.elbevio.jazhanghui.activity.mvp.live.model.IconListBean;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.List;

public class LiveIconListAdapter extends BaseQuickAdapter<IconListBean.IconListCorner, BaseViewHolder> {
    /**
     * Placeholder and error image are the same default icon, so both a slow load and a failed load
     * show it.
     */
    private RequestOptions options = RequestOptions.placeholderOf(R.mipmap.xesapp_icon_live_subject_default)
            .error(R.mipmap.xesapp_icon_live_subject_default);

    /**
     * Compared against item.getType(); only the recommend value is checked in this adapter.
     */
    public static final int LIVE_ICON_TYPE_SELECT_COURSE = 1;//选课
    public static final int LIVE_ICON_TYPE_DIAGNOSE = 2;//诊断
    public static final int LIVE_ICON_TYPE_RECOMMEND = 3;//推荐课程
    public static final int LIVE_ICON_TYPE_SHARE = 5;//直播分享

    public interface OnIconItemClickListener {
        void onIconItemClick(IconListBean.IconListCorner listCorner);
    }

    private OnIconItemClickListener onIconItemClickListener;

    /**
     * List direction: 0, the default, pads the right side and 1 pads the bottom; any other value
     * leaves the padding untouched.
     */
    private int orientation;

    public LiveIconListAdapter(List<IconListBean.IconListCorner> list) {
        super(R.layout.item_live_icon_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconListBean.IconListCorner item) {
        if (item == null) {
            return;
        }

        String iconUrl = item.iconUrl;
        String title = item.title;
        int type = item.getType();
        int width = item.getWidth();
        int height = item.getHeight();
        helper.setText(R.id.tv_course, title);
        // The title view is shown only when the title is non-empty.
        helper.setGone(R.id.tv_course, !TextUtils.isEmpty(title));
        ImageView imageView = helper.getView(R.id.img_course);
        // An empty URL loads the default icon directly instead of requesting a URL with the
        // placeholder options.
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
        // Item width and height are in dp and are converted to pixels through dp2px before being
        // applied.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                dp2px(mContext, width), dp2px(mContext, height));
        imageView.setLayoutParams(params);

        LinearLayout layoutIcon = helper.getView(R.id.layoutIcon);
        setPadding(layoutIcon);
        HashMap<String, String> extra = new HashMap<>();
        extra.put("service_name", LiveMainActivity.businessServiceType);
        // Fires on every bind of a recommend-type entry, so an icon scrolled back into view is
        // reported again.
        if(type == LIVE_ICON_TYPE_RECOMMEND) {
            TrackUtil.track("view", "171-1152", extra);
        }
        // The lambda reads the listener field at click time, so a listener set after binding still
        // receives clicks; with none set, taps do nothing.
        layoutIcon.setOnClickListener(v -> {
            if (onIconItemClickListener != null) {
                onIconItemClickListener.onIconItemClick(item);
            }
        });
    }

    private void setPadding(LinearLayout layoutIcon) {
        int padding = 0;
        // Reads the system-wide configuration, not the orientation field: portrait gives 12 dp and
        // anything else gives 16 dp.
        int configOrientation = Resources.getSystem().getConfiguration().orientation;
        if (configOrientation == Configuration.ORIENTATION_PORTRAIT) {
            padding = 12;
        } else {
            padding = 16;
        }

        // Example: in landscape with orientation 1, the bottom padding becomes 16 dp converted to
        // pixels, and the other sides become 0.
        if (orientation == 0) {
            layoutIcon.setPadding(0, 0, dp2px(mContext, padding), 0);
        } else if (orientation == 1) {
            layoutIcon.setPadding(0, 0, 0, dp2px(mContext, padding));
        }
    }

    private int dp2px(Context context, float dp) {
        return ScreenUtil.dip2px(context, dp);
    }

    /**
     * Affects only rows bound afterwards, because nothing here triggers a rebind of rows already
     * on screen.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }


    public void setOnIconItemClickListener(OnIconItemClickListener onIconItemClickListener) {
        this.onIconItemClickListener = onIconItemClickListener;
    }
}
