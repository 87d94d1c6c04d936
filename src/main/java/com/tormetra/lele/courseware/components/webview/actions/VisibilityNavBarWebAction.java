/*
 * Handles the visibilityNavBar message in introductory classes by writing the requested visibility
 * into forceNavBarVisibility on the activity-scoped ToOuterCommunicateViewModel, while every other
 * class type ignores the message.
 */
package com.tormetra.lele.courseware.components.webview.actions;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.courseware.components.webview.actions.mgr.FeAction;
import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.components.webview.api.IJsCallBack;
import com.tormetra.lele.courseware.service.ToOuterCommunicateViewModel;
import com.tormetra.lele.courseware.utils.ClassTypeUtil;

import org.json.JSONObject;

/**
 * 是否显示导航栏
 */
@FeAction(name = "visibilityNavBar")
public class VisibilityNavBarWebAction extends BizWebAction {

    private final String TAG = "VisibilityNavBarWebAction";

    private boolean isIntroductoryClass;//入门体验课标志

    public VisibilityNavBarWebAction(){
        isIntroductoryClass = ClassTypeUtil.isIntroductoryClass();
    }

    @Override
    public void onAction(CourseWareWebView webView, JSONObject args, IJsCallBack cb) {
        if (isIntroductoryClass) {
            // A message without a visibility key changes nothing, and optBoolean yields false for
            // a value it cannot read as a boolean.
            if (args.has("visibility")) {
                boolean visibility = args.optBoolean("visibility");
                // The context must be a FragmentActivity, and the view model comes from that
                // activity's scope, so callers within the same activity share one instance.
                ViewModelProviders.of((FragmentActivity) webView.getContext()).get(ToOuterCommunicateViewModel.class)
                        .forceNavBarVisibility.setValue(visibility);
            }
        }

    }
}
