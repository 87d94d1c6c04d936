/*
 * Recommendation card for the short-video page. It swaps the base card's layout and click handling
 * and reports its own view and click events. setRecommendListBean records the channel and video
 * ids before handing the bean to the base class, and track sends those ids with the course id.
 * Exposure is sent only when trackViewResume is called from outside, since the base trackView hook
 * is overridden to do nothing. Throttled card clicks notify an optional listener, route by card
 * type, and then send the click event.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jakewharton.rxbinding2.view.RxView;
import com.elbevio.business.abtet.ABTestConfig;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRecommendListBean;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 短视频页的推荐卡片，使用单独的埋点
 */
public class ShortVideoRecommendCardLayout extends RecommendCardLayout {
    public ShortVideoRecommendCardLayout(Context context) {
        super(context);
    }

    public ShortVideoRecommendCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShortVideoRecommendCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.short_video_recommend_card_layout;
    }

    /**
     * Both ids are stored only by setRecommendListBean and read by every later tracking event.
     */
    private int channelId;
    public int videoId;
    /**
     * The ids are stored before the base setter runs, so any tracking from then on carries the
     * current channel and video.
     */
    public void setRecommendListBean(LiveRecommendListBean listBean, int channelId, int videoId) {
        this.channelId = channelId;
        this.videoId = videoId;
        super.setRecommendListBean(listBean);
    }

    /**
     * Reached through the bottom view's trackView, so the exposure event is sent when the page
     * asks for it.
     */
    public void trackViewResume() {
        track("view", "171-1940");
    }

    @Override
    protected void trackView() {
        // 曝光埋点由 trackViewResume 上报
    }

    @Override
    protected void trackClick() {
        track("click", "171-1939");
    }

    /**
     * Every event carries the channel id, video id and course id as strings; an exception while
     * building or sending it is printed and swallowed, so tracking can't break the view.
     */
    private void track(String event_type, String sa_event_code) {
        try {
            HashMap<String, String> sData = new HashMap<>();
            sData.put("channel_id", String.valueOf(channelId));
            sData.put("video_id", String.valueOf(videoId));
            sData.put("card_id", String.valueOf(recommendListBean.getCourseId()));
            TrackUtil.track(event_type,sa_event_code,sData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initClicks() {
        // throttleFirst keeps only the first click in each one-second window; two taps 300 ms
        // apart open the target once and track once.
        RxView.clicks(recommedCardLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Without a bean the click neither notifies the listener nor routes nor
                    // tracks.
                    if (recommendListBean == null) {
                        return;
                    }

                    if (mOnRecommendCardClick != null) {
                        mOnRecommendCardClick.onRecommendCardClick();
                    }

                    // Type 1 routes through a scheme and type 2 opens a web page; other types only
                    // notify the listener and track the click.
                    int cardType = recommendListBean.getType();
                    if (cardType == 1) {//课程卡片类型 1 跳到推荐位 2 跳url

                        recommendListBean.getConditionStr();
                        // A type 1 card navigates only when the strategy status is non-zero; with
                        // status 0 nothing opens, yet the click is still tracked below.
                        if (ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() != 0){
                            //存在新搜索策略，使用新策略路由跳转
                            if (recommendListBean.routeUrlNewSearch == null){
                                // With no new-search route on the bean, the normal route URL is
                                // used instead.
                                String routeUrl = recommendListBean.getRouteUrl();
                                SchemeManagerActivity.startScheme(getContext(), routeUrl);
                            }else {
                                SchemeManagerActivity.startScheme(getContext(), recommendListBean.routeUrlNewSearch);
                            }
                        }

                    } else if (cardType == 2) {
                        String url = recommendListBean.getJumpUrl();
                        // The web page is opened with an empty title and the bean's jump URL.
                        AppWebViewActivity.startWebView(getContext(),"",url);
                    }
                    // Runs for every non-null bean, after any navigation has been started.
                    trackClick();
                });

    }
}
