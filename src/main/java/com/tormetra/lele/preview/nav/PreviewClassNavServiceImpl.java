/*
 * Builds the preview-class navigation bar inside the given container and connects its buttons to
 * other services. The constructor casts the container's context to FragmentActivity, so the
 * container must sit in one. It then inflates the layout, adds it to the container and installs a
 * listener: refresh is forwarded to IPreviewCoursewareService, exit logs and finishes the
 * activity. The public methods pass straight through to the bar view, each guarded against a null
 * view.
 */
package com.tormetra.lele.preview.nav;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.basic_business.online.utility.ActivityFinishUtil;
import com.tormetra.lele.preview.R;
import com.tormetra.lele.preview.log.PreviewClassLog;
import com.tormetra.lele.preview.nav.view.PreviewClassNavBarView;
import com.synenix.services.api.preview.IPreviewClassNavService;
import com.synenix.services.api.preview.IPreviewCoursewareService;
import com.garrora.service_provider.AbsService;

public class PreviewClassNavServiceImpl extends AbsService implements IPreviewClassNavService {

    private ViewGroup container;
    private PreviewClassNavBarView navBarView;
    private FragmentActivity activity;

    public PreviewClassNavServiceImpl(ViewGroup container){
        this.container = container;
        this.activity = (FragmentActivity) this.container.getContext();
        init();

    }

    private void init(){
        // Inflated with attachToRoot false and added by hand on the next line, so the view is
        // added only once.
        View view = LayoutInflater.from(activity).inflate(R.layout.lele_preview_class_system_nav_layout,this.container,false);
        this.container.addView(view);
        navBarView = view.findViewById(R.id.nav_bar_view);
        navBarView.setListener(new PreviewClassNavBarView.NavigationListener() {
            @Override
            public void onRefresh() {
                // The courseware service is looked up on each click rather than cached; if none is
                // found, refresh does nothing beyond the bar's own spin.
                IPreviewCoursewareService iCoursewareService = findService(IPreviewCoursewareService.class);
                if(null != iCoursewareService){
                    iCoursewareService.handleRefresh("预习课导航栏");
                }
            }

            @Override
            public void onExit() {
                PreviewClassLog.logD("PreviewClassNavServiceImpl","预习课导航栏 ---- 退出 ");
                ActivityFinishUtil.finishActivity(activity);
            }
        });
    }

    @Override
    public void handleAutoNavVisible() {
        if(null != navBarView){
            navBarView.setAutoNavigationBar();
        }
    }

    @Override
    public void enableRefreshFunction(boolean enable) {
        if(null != navBarView){
            navBarView.setViewRefreshVisibility(enable);
        }
    }

    @Override
    public void release() {
        super.release();
        // Dropping the listener means later taps still run inside the bar view but reach neither
        // the courseware service nor the activity.
        if(null != navBarView){
            navBarView.clearListener();
        }
    }
}
