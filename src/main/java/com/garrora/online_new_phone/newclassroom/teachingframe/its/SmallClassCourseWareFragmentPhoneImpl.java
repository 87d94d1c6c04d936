/*
 * Phone courseware fragment that hosts a CourseWareWebView inside the binding's courseWeb
 * container and forwards taps on it as a click event on the activity's LiveClassVM. It also shows
 * a dialog offering to recover the web view when webGLRecoverWebView is called. initView attaches
 * the web view and the loading view, and onDestroyView clears the click listener and dismisses any
 * dialog before the parent tears the view down.
 */
package com.garrora.online_new_phone.newclassroom.teachingframe.its;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallclassCoursewareBinding;
import com.garrora.online_new_phone.ldclassroom.LiveClassVM;
import com.garrora.online_new_phone.newclassroom.wiget.PhoneCustomDialog;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.utility.CustomDialog;
import com.garrora.xol.online.courseware.view.SmallClassCourseWareFragment;
import com.garrora.xol.online.courseware.viewmodel.SmallClassCourseWareViewModel;
import com.garrora.xol.online.courseware.webview.CourseWareWebView;

import java.util.Objects;

public class SmallClassCourseWareFragmentPhoneImpl extends SmallClassCourseWareFragment<OnlineXolscPhoneSmallclassCoursewareBinding,SmallClassCourseWareViewModel> {

    private static final String TAG = "SmallClassCourseWareFragmentPhoneImpl";


    /**
     * Holds the latest recovery dialog, so that a showing one blocks a second prompt and can be
     * dismissed on destroy.
     */
    private CustomDialog dialog;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initView() {
        initWebView();
        loadingView = binding.loading;
        courseWareWebViewWrapper.setClickListener(() -> {
            // Throws NullPointerException if the fragment has no activity when the tap arrives;
            // null is posted only as a signal with no payload.
            Objects.requireNonNull(getActivity());
            ViewModelProviders.of(getActivity()).get(LiveClassVM.class).getClickEvent().setValue(null);
        });
    }

    private void initWebView() {
        // The wrapper may survive view recreation, so it is detached from any old parent first,
        // because adding a child that still has a parent throws IllegalStateException.
        if(courseWareWebViewWrapper == null) courseWareWebViewWrapper = new CourseWareWebView(getContext());
        if(courseWareWebViewWrapper.getParent() instanceof ViewGroup) ((ViewGroup) courseWareWebViewWrapper.getParent()).removeView(courseWareWebViewWrapper);
        // -1 is MATCH_PARENT for width and height, so the web view fills courseWeb.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1,-1);
        binding.courseWeb.addView(courseWareWebViewWrapper,layoutParams);
    }

    @Override
    protected OnlineXolscPhoneSmallclassCoursewareBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        LogUtil.d(TAG,()->"getViewBinding");
        return OnlineXolscPhoneSmallclassCoursewareBinding.inflate(inflater,container,false);
    }

    @Override
    public void onDestroyView() {
        // The web view can be reused by initWebView, so its listener, a lambda that refers to this
        // fragment, is dropped here.
        if (binding != null && courseWareWebViewWrapper != null) {
            courseWareWebViewWrapper.setClickListener(null);
        }
        if (dialog != null) dialog.dismiss();
        super.onDestroyView();

    }

    @Override
    protected void webGLRecoverWebView() {
        // A showing dialog means a prompt is already up, so the repeated request is ignored.
        if(dialog != null && dialog.isShowing()) return;
        dialog = new PhoneCustomDialog.Builder(getContext())
                .setTitle(getString(R.string.online_xolsc_refresh_webview_title))
                .setMessage(getString(R.string.online_xolsc_refresh_webview_content))
                .setMessageTextGravity(Gravity.LEFT)
                .setPositiveButton(getString(R.string.online_xolsc_refresh_recovery_webview), (dialog, which) -> {

                    // Hands the current wrapper to the inherited recoverCourseWareWebView; the
                    // negative button only dismisses.
                    recoverCourseWareWebView(courseWareWebViewWrapper);
                }).setNegativeButton(getString(R.string.online_xolsc_refresh_nothing_webview), (dialog, which) -> {
                    dialog.dismiss();
                }).setCanceledOnTouchOutside(false).create();
        dialog.show();
    }

    @Override
    protected void initClick() {
        // Installs the same tap forwarding as initView.
        courseWareWebViewWrapper.setClickListener(() -> {
            Objects.requireNonNull(getActivity());
            ViewModelProviders.of(getActivity()).get(LiveClassVM.class).getClickEvent().setValue(null);});
    }
}
