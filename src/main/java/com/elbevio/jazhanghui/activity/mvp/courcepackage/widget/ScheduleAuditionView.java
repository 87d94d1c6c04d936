/*
 * Shows one image from a ScheduleAuditionBean and reports taps through its own
 * OnScheduleClickListener. Taps are throttled to the first one per second. A tap is forwarded only
 * when both a bean and a listener are present. bindData stores the bean before checking it, so a
 * closed or incomplete bean still enables taps, even though its image is not loaded.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ScheduleAuditionBean;

import java.util.concurrent.TimeUnit;

public class ScheduleAuditionView extends FrameLayout {

    private ImageView ivScheduleAudition;
    private ScheduleAuditionBean bean;
    private OnScheduleClickListener onClickListener;

    public ScheduleAuditionView(@NonNull Context context) {
        // The constructors chain to the three-argument one, so initView runs once.
        this(context, null);
    }

    public ScheduleAuditionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleAuditionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.layout_schedule_audition, this);
        ivScheduleAudition = findViewById(R.id.ivScheduleAudition);
        initClick();
    }

    private void initClick() {
        // The subscription is made once in the constructor and lives for the whole view. Further
        // taps within one second of a forwarded tap are dropped.
        RxView.clicks(this)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (onClickListener != null && bean != null) {
                        onClickListener.onScheduleClick();
                    }
                });
    }


    public void bindData(ScheduleAuditionBean bean) {
        // The bean is stored before the null check, so passing null disables taps again.
        this.bean = bean;
        if (bean == null) {
            return;
        }

        // The image loads only when the bean is open and both URLs are non-empty. Otherwise the
        // image view is left unchanged.
        if (!bean.isOpen || TextUtils.isEmpty(bean.jumpUrl) || TextUtils.isEmpty(bean.imageUrl)) {
            return;
        }

        ImageLoaderManager.getInstance().loadImage(bean.imageUrl,
                R.drawable.xesapp_column_img_default_error,
                ivScheduleAudition);

    }

    /**
     * This overload takes a different type from View.setOnClickListener, so it doesn't replace the
     * click handling that RxView installed.
     */
    public void setOnClickListener(OnScheduleClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    public interface OnScheduleClickListener {
        void onScheduleClick();
    }
}
