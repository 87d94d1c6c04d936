/*
 * Course-rating prompt whose image comes from a stored url. Both buttons send the same tracking
 * event id, told apart by the button_name value, and both dismiss the dialog afterwards. The
 * invite button also opens the stored class_banner_url in the app web view through an ARouter
 * route, but only when that preference is non-empty.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.HashMap;
import java.util.List;

public class ScoreDialog extends BaseDialog {
    TextView close, please;
    ImageView mIvCourseAssess;

    public ScoreDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutWidth() {
        return 1;
    }

    @Override
    public int getLayoutHeight() {
        return 0;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_score;
    }

    @Override
    public int getAnimations() {
        return 0;
    }


    @Override
    public void initView() {
        close = view.findViewById(R.id.text_close);
        please = view.findViewById(R.id.text_please);
        mIvCourseAssess = view.findViewById(R.id.iv_course_assess);

        close.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);

            HashMap<String, Object> trackParams = new HashMap<>();
            // This label is the value sent to tracking, not text shown on screen, so changing it
            // changes what the event records.
            trackParams.put("button_name", "关闭");

            TrackUtil.track("12-007-004$0.0.5", trackParams);

            dismiss();

        });
        please.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);

            // An empty or absent url skips only the navigation; tracking and dismissal below still
            // run. The preference is read twice, once for the check and once for the route
            // argument.
            if (!TextUtils.isEmpty(PreferenceUtil.getStr("class_banner_url"))) {
                ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                        .withString("url", PreferenceUtil.getStr("class_banner_url")).navigation();
            }

            HashMap<String, Object> trackParams = new HashMap<>();
            trackParams.put("button_name", "邀请好友");

            TrackUtil.track("12-007-004$0.0.5", trackParams);

            dismiss();
        });

        // Loaded after the handlers are wired; an empty url is passed to the loader unchanged.
        String classToastImg = PreferenceUtil.getStr("comment_class_toast_img");
        ImageLoaderManager.getInstance().loadImage(classToastImg, mIvCourseAssess);

    }

    /**
     * This dialog provides no eye-protection views.
     */
    @Override
    public List<View> getEyeProtectionView() {
        return null;
    }

}
