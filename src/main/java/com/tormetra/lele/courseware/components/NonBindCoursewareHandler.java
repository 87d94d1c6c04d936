/*
 * Shows or hides a NoneBindCoursewareComponent inside a container in response to
 * noneBindCoursewareEvent on the activity's SmallClassCourseWareViewModel. startMonit registers
 * the observer, and each call adds another one. The container's context has to be a
 * FragmentActivity, because the cast fails otherwise.
 */
package com.tormetra.lele.courseware.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.courseware.components.view.NoneBindCoursewareComponent;
import com.tormetra.lele.courseware.components.viewmodel.SmallClassCourseWareViewModel;
import com.tormetra.lele.courseware.utils.ViewUtils;

public class NonBindCoursewareHandler {
    private ViewGroup container;

    public NonBindCoursewareHandler(ViewGroup container){
        this.container = container;
    }

    public void startMonit(){
        if(container == null){
            return;
        }
        FragmentActivity activity = (FragmentActivity) container.getContext();
        SmallClassCourseWareViewModel viewModel = ViewModelProviders.of(activity).get(SmallClassCourseWareViewModel.class);
        // The observer is tied to the activity lifecycle, so it stops receiving events once the
        // activity is destroyed.
        viewModel.noneBindCoursewareEvent.observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // 隐藏
                if(!aBoolean){
                    // A false event removes only the first component of that type found in the
                    // container.
                    View noneBindIds = ViewUtils.findView(container, NoneBindCoursewareComponent.class);
                    if(noneBindIds != null){
                        container.removeView(noneBindIds);
                    }
                }else{
                    handleNoneBindCoursewareView();
                }
            }
        });
    }

    public void handleNoneBindCoursewareView(){
        if(container == null){
            return;
        }
        // Repeated true events don't stack components, because an existing one is detected here
        // and nothing is added.
        if(ViewUtils.containsViewType(container, NoneBindCoursewareComponent.class)){
            return;
        }
        container.addView(new NoneBindCoursewareComponent(container.getContext()),new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
