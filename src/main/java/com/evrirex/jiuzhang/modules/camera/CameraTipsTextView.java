/*
 * Inflates the camera tip layout into this linear layout and fills the two secondary tip lines
 * from the SDK configuration, falling back to string resources. Three seconds later it hides the
 * first tip line and shows the two secondary ones. The delayed swap is posted before the
 * configuration check, so it runs even when no configuration is available.
 */
package com.evrirex.jiuzhang.modules.camera;

import app.util.MainThreadHolder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrirex.jiuzhang.modules.SdkConfigManager;
import com.evrirex.jiuzhang.modules.buss.domain.ConfigBean;
import com.evrirex.ubiqask.sdk.R;

public class CameraTipsTextView extends LinearLayout {

    private View rootView = null;

    public CameraTipsTextView(Context context) {
        super(context);
        init();
    }

    public CameraTipsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        // With attachToRoot true, inflate returns this layout itself, so rootView and this view
        // search the same children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.qa_camera_tips_text_view, this, true);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                changeTips();
            }
        };
        //3秒后切换引导文案
        MainThreadHolder.mainHandler.postDelayed(runnable, 3000L);
        // A null configuration leaves the layout's own text in both secondary tips.
        ConfigBean mConfig = SdkConfigManager.getInstance().getQaSdkConfig();
        if (rootView == null || mConfig == null) {
            return;
        }
        if (rootView.findViewById(R.id.tv_camera_tips1) != null) {
            String textTips = mConfig.getQuestionConfirmBoxDescText();
            // An empty or null configured text falls back to the bundled string resource.
            if (TextUtils.isEmpty(textTips)) {
                textTips = getResources().getString(R.string.qa_camera_rect_frame_tips1);
            }
            ((TextView) rootView.findViewById(R.id.tv_camera_tips1)).setText(textTips);
        }
        if (rootView.findViewById(R.id.tv_camera_tips2) != null) {
            String textTips = mConfig.getQuestionConfirmBoxSubjectText();
            if (TextUtils.isEmpty(textTips)) {
                textTips = getResources().getString(R.string.qa_camera_rect_frame_tips2);
            }
            ((TextView) rootView.findViewById(R.id.tv_camera_tips2)).setText(textTips);
        }
    }

    /**
     * 描述：引导文案-执行替换
     */
    private void changeTips() {
        // Each lookup is null-checked, so layouts lacking any of the three ids still work.
        if (rootView != null) {
            if (rootView.findViewById(R.id.tv_camera_tips) != null) {
                rootView.findViewById(R.id.tv_camera_tips).setVisibility(View.GONE);
            }
            if (rootView.findViewById(R.id.tv_camera_tips1) != null) {
                rootView.findViewById(R.id.tv_camera_tips1).setVisibility(View.VISIBLE);
            }
            if (rootView.findViewById(R.id.tv_camera_tips2) != null) {
                rootView.findViewById(R.id.tv_camera_tips2).setVisibility(View.VISIBLE);
            }
        }
    }
}
