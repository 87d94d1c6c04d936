package com.elbevio.jazhanghui.activity.mvp.live.view;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.message.model.LiveBackEvent;
import com.elbevio.cloudlearning.bcmpt.route.RouteManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveMainActivity;
import com.elbevio.jazhanghui.activity.mvp.live.model.LivePullState;
import com.elbevio.jazhanghui.activity.mvp.live.widget.gif.GifView;
import com.elbevio.jazhanghui.activity.utils.FloatWindowHelper;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * A floating mini window that a user can close or use to return to the live page. On each
 * construction it pins itself to the bottom-end of a FrameLayout parent, plays a 32dp gif and logs
 * a view track event. Tapping close hides the view, dismisses the float window and posts
 * LivePullState(true) on EventBus. Tapping the background image routes to the live detail page,
 * logs a click event and posts LiveBackEvent. Both tap streams are throttled to one event per
 * second.
 */
public class LiveSmallView extends ConstraintLayout {
    private TextView title;
    private ImageView close,bgImg;

    public LiveSmallView(Context context) {
        this(context,null);
    }

    public LiveSmallView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LiveSmallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (getContext() == null) return;
        // These params are set before inflation. Their gravity only takes effect when the parent
        // is a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM|Gravity.END;
        setLayoutParams(params);
        inflate(getContext(), R.layout.live_small_layout,this);
        title = findViewById(R.id.title);
        close = findViewById(R.id.close);
        bgImg = findViewById(R.id.bg_img);
        GifView anim = findViewById(R.id.anim);
        anim.setGifImageType(GifView.GifImageType.COVER);
        anim.setGifImage(R.drawable.xesapp_live_small_anim);
        // 32dp is converted to pixels so the gif keeps the same physical size at any screen
        // density.
        int animWidth = ScreenUtil.dip2px(getContext(),32);
        anim.setShowDimension(animWidth,animWidth);
        initClick();

        Map<String, String> startParameter = new HashMap<>();
        startParameter.put("service_name", LiveMainActivity.businessServiceType);
        // This runs in the constructor, so every new instance logs exactly one view event, whether
        // or not it is ever attached.
        TrackUtil.track("view","171-1108", startParameter);
    }

    private void initClick() {
        // throttleFirst passes the first tap and drops any further taps for one second, so a
        // double tap cannot dismiss or navigate twice.
        RxView.clicks(close).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> close());
        RxView.clicks(bgImg).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> backToLive());
    }

    /**
     * Hides this view before dismissing the float window. The LivePullState(true) event is posted
     * last, after both steps.
     */
    public void close() {
        setVisibility(GONE);
        FloatWindowHelper.INSTANCE.dismiss(getApplicationContext());
        EventBus.getDefault().post(new LivePullState(true));
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * Returns the view's context only when it is an Application instance, and null otherwise. That
     * result goes straight to FloatWindowHelper.dismiss.
     */
    private Application getApplicationContext() {
        return getContext() instanceof Application ? (Application) getContext() : null;
    }

    private void backToLive() {

        // Navigation is started first. The click event is then tracked and LiveBackEvent is posted
        // in that order.
        RouteManager.build("/liveStudio_c/livedetail").navigation(getContext());

        Map<String, String> startParameter = new HashMap<>();
        startParameter.put("service_name", LiveMainActivity.businessServiceType);
        TrackUtil.track("click","171-1107", startParameter);
        EventBus.getDefault().post(new LiveBackEvent());
    }
}
