package com.elbevio.jazhanghui.activity.mvp.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.elbevio.business.abtet.ABTestConfig;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveMainActivity;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRecommendListBean;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.utils.FloatWindowHelper;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A tappable card for one recommended course, showing an icon and a text line from a
 * LiveRecommendListBean. setRecommendListBean fills the card and logs a view event. A tap does
 * nothing until a bean is set. After that, it notifies the click listener, marks the float window
 * to show, opens a scheme route (type 1) or a web page (type 2), and logs a click event.
 * Subclasses can swap the layout, click handling and tracking through the protected hooks.
 */
public class RecommendCardLayout  extends FrameLayout {

    protected LiveRecommendListBean recommendListBean;
    private ImageView ivCard;
    private TextView tvCard;
    private RequestOptions options;
    protected OnRecommendCardClick mOnRecommendCardClick;
    protected ConstraintLayout recommedCardLayout;


    public RecommendCardLayout(Context context) {
        this(context, null);
    }

    public RecommendCardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (getContext() == null) return;
        // The same default icon serves as both the placeholder and the error image for URL loads.
        options = RequestOptions.placeholderOf(R.mipmap.xesapp_icon_live_subject_default)
                .error(R.mipmap.xesapp_icon_live_subject_default);
        // getLayoutResId is called from the constructor, before any subclass fields are
        // initialised. An override must not depend on them, and its layout must contain the three
        // ids looked up below.
        View.inflate(getContext(),getLayoutResId(),this);
        recommedCardLayout =  findViewById(R.id.recommed_card_layout);
        ivCard = findViewById(R.id.iv_live_recommend_card);
        tvCard = findViewById(R.id.tv_live_recommend_card);
        // This is also called from the constructor. The subscription reads recommendListBean and
        // the listener only at tap time, so values set later are used.
        initClicks();
    }

    protected int getLayoutResId(){
        return R.layout.live_recommend_card_layout;
    }

    protected void initClicks() {
        // Only the first tap in any one-second window is handled.
        RxView.clicks(recommedCardLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (recommendListBean != null) {
                if (mOnRecommendCardClick != null) {
                    mOnRecommendCardClick.onRecommendCardClick();
                }

                // Set for every tap with a bean, including types other than 1 and 2, which open
                // nothing.
                FloatWindowHelper.INSTANCE.setShow(true);
                int courseType = recommendListBean.getType();
                if (courseType == 1){
                    String conditionStr = recommendListBean.getConditionStr();

                    // 策略状态为0时不跳转
                    if (ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() != 0){
                        // A non-null routeUrlNewSearch always wins over getRouteUrl, even when it
                        // is empty.
                        if (recommendListBean.routeUrlNewSearch == null){
                            String route = recommendListBean.getRouteUrl();
                            SchemeManagerActivity.startScheme(getContext(),route);
                        }else{
                            SchemeManagerActivity.startScheme(getContext(),recommendListBean.routeUrlNewSearch);
                        }
                    }

                }else if (courseType == 2) {
                    String jumpUrl = recommendListBean.getJumpUrl();
                    // Opens the jump URL with an empty title.
                    AppWebViewActivity.startWebView(getContext(),"",jumpUrl);
                }

                /**埋点*/
                trackClick();
            }
        });
    }

    public void setRecommendListBean(LiveRecommendListBean recommendListBean) {
        this.recommendListBean = recommendListBean;
        // A null bean is still stored, which makes taps no-ops. The image and text keep their
        // previous content, and no view event is logged.
        if (recommendListBean == null){
            return;
        }
        /** 图片*/
        String iconUrl = recommendListBean.getIconUrl();
        /** 文字描述*/
        String courseConditionName = recommendListBean.getCourseConditionName();

        if (!TextUtils.isEmpty(iconUrl)){
            // The RequestOptions are applied only on the URL path; the fallback loads the default
            // resource directly.
            Glide.with(getContext()).asBitmap().apply(options).load(iconUrl).into(ivCard);
        }else {
            Glide.with(getContext()).asBitmap().load(R.mipmap.xesapp_icon_live_subject_default).into(ivCard);
        }
        tvCard.setText(courseConditionName);

        /** 埋点*/
        trackView();
    }


    /**
     * Any exception while building or sending the event is printed and swallowed, so tracking
     * cannot interrupt the click flow.
     */
    protected void trackClick(){
        try {
            Map<String, String> startParameter = new HashMap<>();
            startParameter.put("card_id", recommendListBean.getCourseId());
            startParameter.put("service_name", LiveMainActivity.businessServiceType);
            startParameter.put("type", getCourseType());
            startParameter.put("live_id", recommendListBean.getLiveId());
            TrackUtil.track("click","171-1149", startParameter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uses the same parameters as trackClick but sends a view event, and swallows failures in the
     * same way.
     */
    protected void trackView(){
        try {
            Map<String, String> startParameter = new HashMap<>();
            startParameter.put("card_id", recommendListBean.getCourseId());
            startParameter.put("service_name", LiveMainActivity.businessServiceType);
            startParameter.put("type", getCourseType());
            startParameter.put("live_id", recommendListBean.getLiveId());
            TrackUtil.track("view","171-1150", startParameter);
        }catch (Exception e){
            e.printStackTrace();
        }
        
    }

    public void setOnRecommendCardClick(OnRecommendCardClick mOnRecommendCardClick) {
        this.mOnRecommendCardClick = mOnRecommendCardClick;
    }

    /**
     * Maps type 1 to "课程", type 2 to "H5" and any other value to an empty string. It needs a
     * non-null recommendListBean; its callers invoke it inside their try blocks.
     */
    private String getCourseType() {
        int type = recommendListBean.getType();
        if (type == 1) {
            return "课程";
        } else if (type == 2) {
            return "H5";
        } else return "";
    }

    public interface OnRecommendCardClick {
        void onRecommendCardClick();
    }
}
