/*
 * Builds the lower overlay of a short-video page from an inflated layout holding a title, a
 * recommendation card and a channel header view. Callers fill it in through two setData overloads.
 * The one with a description and a recommendation bean drives the title and card, and the one with
 * channel info drives the header. The click, attention and trackView calls are passed on to those
 * child views.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAndShortVideoBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRecommendListBean;

public class ShortVideoBottomView extends LinearLayout {
    TextView mTvRecommendTitle;
    ShortVideoRecommendCardLayout mRecommendCardLayout;
    protected ShortVideoTopView shortVideoTopView;

    public ShortVideoBottomView(Context context) {
        super(context);
        init();
    }

    public ShortVideoBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Used by both constructors, so the three children are bound before any setter can run; the
     * setters below depend on them being non-null.
     */
    private void init(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_short_video_bottom, this);
        mTvRecommendTitle = view.findViewById(R.id.live_title);
        mRecommendCardLayout = view.findViewById(R.id.svrcl_short_video_recommend_course);
        shortVideoTopView = view.findViewById(R.id.svtv_short_video_channel);
    }

    public void setData(String videoDesc, LiveRecommendListBean listBean, int channelId, int videoId) {
        // A null recommendation hides the card completely instead of leaving old content on
        // screen; otherwise the card gets the bean together with the channel and video ids it
        // needs for tracking.
        if (listBean == null){
            mRecommendCardLayout.setVisibility(GONE);
        }else {
            mRecommendCardLayout.setVisibility(VISIBLE);
            mRecommendCardLayout.setRecommendListBean(listBean, channelId, videoId);
        }
        // An empty or null description leaves whatever title text was already shown.
        if(!TextUtils.isEmpty(videoDesc)) {
            mTvRecommendTitle.setText(videoDesc);
        }
    }

    public void setData(LiveAndShortVideoBean.MultiMediaListBean.ChannelInfoBean channelInfo, int mediaId) {
        shortVideoTopView.setData(channelInfo, mediaId);
    }

    /**
     * Reports exposure for the header view and then for the recommendation card, whether the card
     * is visible or not.
     */
    public void trackView(){
        shortVideoTopView.trackView();
        mRecommendCardLayout.trackViewResume();
    }

    public void setOnClickLiveNotice(OnClickListener onClickListener){
        shortVideoTopView.setOnClickLiveNotice(onClickListener);
    }

    public void setOnClickLiveChannel(OnClickListener onClickListener){
        shortVideoTopView.setOnClickLiveChannel(onClickListener);
    }

    public void setOnClickAttention(OnClickListener onClickListener) {
        shortVideoTopView.setOnClickAttention(onClickListener);
    }

    public void setAttention(int attention) {
        // Only this setter checks the header view for null; the others assume init found it.
        if (shortVideoTopView != null){
            shortVideoTopView.setAttentionVisible(attention);
        }
    }
}
