/*
 * A header strip for a short video item: it inflates a fixed layout into itself, and setData fills
 * the channel icon, a shortened channel name, the preview notice and the follow button from a
 * channel info bean. setData also keeps that bean and the video id for later tracking. Clicks are
 * handed to the host through the three setOnClick methods. trackView must come after setData,
 * because it reads the stored bean outside any try block and would throw a NullPointerException
 * before the bean is set.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.app.resource.widget.BorderTextView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAndShortVideoBean;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.Map;

public class ShortVideoTopView extends LinearLayout {
    ImageView mIvChannelIcon;
    TextView mTvChannelTitle;
    LinearLayout mLayoutLiveNotice;
    LinearLayout mLayoutLiveChannel;
    BorderTextView mTvLiveAttention;
    private LiveAndShortVideoBean.MultiMediaListBean.ChannelInfoBean channelInfoBean;
    private int videoId;

    public ShortVideoTopView(Context context) {
        super(context);
        init();
    }

    public ShortVideoTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShortVideoTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's views to this LinearLayout, so the
        // lookups below search that subtree; every constructor calls init, so the fields are set
        // whichever one the framework uses.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_short_video_top, this);
        mIvChannelIcon = (ImageView) inflate.findViewById(R.id.icon);
        mTvChannelTitle = (TextView) inflate.findViewById(R.id.live_channel_title);
        mLayoutLiveNotice = (LinearLayout) inflate.findViewById(R.id.ll_short_video_live_notice);
        mLayoutLiveChannel = (LinearLayout) inflate.findViewById(R.id.ll_live_channel);
        mTvLiveAttention = (BorderTextView) inflate.findViewById(R.id.tv_live_attention);
    }

    public void setData(LiveAndShortVideoBean.MultiMediaListBean.ChannelInfoBean channelInfoBean, int videoId) {

        this.channelInfoBean = channelInfoBean;
        this.videoId = videoId;
        // The channel icon loads through the shared image loader, with the app's live logo as
        // placeholder; channelInfoBean must be non-null from here on.
        ImageLoaderManager.getInstance().loadImage(channelInfoBean.getChannelIcon(), R.mipmap.xesapp_icon_live_logo, mIvChannelIcon);
        String channelName = channelInfoBean.getChannelName();
        if (!TextUtils.isEmpty(channelName)) {
            // Names longer than 8 characters keep their first 7 plus an ellipsis, so a
            // 10-character name shows as 7 characters and "...". An empty or null name leaves
            // whatever text the title already shows.
            if (channelName.length() > 8) {
                channelName = channelName.substring(0, 7) + "...";
            }
            mTvChannelTitle.setText(channelName);
        }
        //预告显示
        mLayoutLiveNotice.setVisibility(1 == channelInfoBean.getChannelPreview() ? VISIBLE : GONE);
        //是否关注 0-否 1-是
        setAttentionVisible(channelInfoBean.attentionFlag);

    }

    public void setOnClickLiveNotice(OnClickListener listener) {
        mLayoutLiveNotice.setOnClickListener(listener);
    }

    public void setOnClickLiveChannel(OnClickListener listener) {
        mLayoutLiveChannel.setOnClickListener(listener);
    }

    public void setOnClickAttention(OnClickListener listener) {
        mTvLiveAttention.setOnClickListener(listener);
    }

    /**
     * Only a flag of exactly 0 (not followed) shows the follow button; 1 or any other value hides
     * it.
     */
    public void setAttentionVisible(int isFocus) {
        //是否关注 0-否 1-是
        if (mTvLiveAttention != null)
            mTvLiveAttention.setVisibility(0 == isFocus ? VISIBLE : GONE);
    }

    /**
     * 渠道卡片预告的曝光点
     */
    private void track(String pageId, String action) {
        // Any exception while building or sending the event is caught and printed, so a tracking
        // failure does not reach the caller; the channel id comes from the bean stored by setData.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("channel_id", String.valueOf(channelInfoBean.getChannelId()));
            params.put("video_id", String.valueOf(videoId));
            TrackUtil.track(action, pageId, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackView() {
        //预告的曝光点
        if (1 == channelInfoBean.getChannelPreview()) {
            track("171-1938", "view");
        }
    }
}
