/*
 * Builds the navigation bar for a screen by inflating a layout into the container passed in, and
 * hands the bar a listener for refresh and exit. Refresh broadcasts to every service registered
 * with ServiceProvider that implements ICommon. Exit is refused while the courseware or stage
 * service reports correction mode, and otherwise finishes the activity. The handle methods forward
 * titles, progress, thumb image and visibility to the bar. handlePracticeType stores the class
 * type that handleNavLevelTitle later checks, so it must be called first for the level tag to
 * appear.
 */
package com.tormetra.lele.enlighten.nav;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.init.vm.EnlightenMiddleClassType;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.enlighten.track.EnlightenTrackReportLogic;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.synenix.services.api.abs.ICommon;
import com.synenix.services.api.enlighten.IEnlightenCoursewareService;
import com.synenix.services.api.enlighten.IEnlightenNavService;
import com.synenix.services.api.enlighten.IEnlightenStageService;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;

public class EnlightenNavService extends AbsService implements IEnlightenNavService {

    private ViewGroup container;
    private FragmentActivity activity;
    private EnlightenNavBarView navBarView;
    private String curClassType = "";

    public EnlightenNavService(ViewGroup viewGroup){
        this.container = viewGroup;
        // The container's context must be a FragmentActivity, otherwise the cast throws; the
        // activity is later finished on exit.
        this.activity = (FragmentActivity) viewGroup.getContext();
        init();
    }
    private void init(){
        // 动态加载布局
        View navbarView = LayoutInflater.from(activity)
                .inflate(R.layout.lele_enlighten_system_nav, container, false);
        container.addView(navbarView);
        // 初始化控件
        navBarView = navbarView.findViewById(R.id.nav_bar_view);
        navBarView.setListener(new EnlightenNavBarView.NavigationListener() {

            @Override
            public void onRefresh() {
                // Sends the same source label to every service that implements ICommon, so each
                // one decides on its own how to refresh.
                for(AbsService service:ServiceProvider.getInstance().getAllServices()){
                    if(service instanceof ICommon){
                        ((ICommon) service).handleRefresh("启蒙中班导航栏");
                    }
                }
            }

            @Override
            public void onExit() {
                // 退出逻辑
                // 纠错模式不能退出
                IEnlightenCoursewareService enlightenCoursewareService = findService(IEnlightenCoursewareService.class);
                // Courseware correction mode is checked first, so the exit-click tracking flag is
                // true for courseware and false only for the stage case.
                if(enlightenCoursewareService!=null&&enlightenCoursewareService.isCorrectionMode()){
                    EnlightenTrackReportLogic.enlightenAnswerPageExitCorrectionClickTrack(true);
                    EnlightenLog.logD("EnlightenNavService","当前是纠错模式，不能退出");
                    return;
                }
                IEnlightenStageService enlightenStageService= findService(IEnlightenStageService.class);
                if(enlightenStageService!=null&&enlightenStageService.isCorrectionMode()){
                    EnlightenTrackReportLogic.enlightenAnswerPageExitCorrectionClickTrack(false);
                    EnlightenLog.logD("EnlightenNavService","当前是阶段闯关纠错模式，不能退出");
                    return;
                }
                EnlightenTrackReportLogic.enlightenAnswerPageExitClickTrack();
                // 结束当前页面
                if(activity!=null && ! activity.isFinishing()){
                    activity.finish();
                }
            }
        });
        // The bar starts hidden; only handleNavVisible or handleAllNavVisible shows it.
        navBarView.setVisibility(View.GONE);
    }

    @Override
    public void handleAutoNav() {
        if(navBarView!=null)
        navBarView.setAutoNavigationBar();

    }

    /**
     * 更新总进度
     * @param curQ 当前题序
     * @param totalQ  总题数
     */
    @Override
    public void handleUpdateProcess(int curQ, int totalQ) {
        if(navBarView!=null)
        navBarView.actionUpdateProcess(curQ,totalQ);
    }

    @Override
    public void handleNavTitle(String title) {
        if(navBarView!=null){
            navBarView.setTitleTV(title);
        }
    }

    /**
     * 根据练习类型设置进度条滑块图标
     * @param classType 练习类型
     */
    @Override
    public void handlePracticeType(String classType) {

        EnlightenLog.logD("handlePracticeType","当前练习类型: "+classType);
        // Kept so handleNavLevelTitle can show the level tag only for "gradedPractice"; before any
        // call it is empty, which hides the tag.
        curClassType = classType;
        EnlightenMiddleClassType practiceType = EnlightenMiddleClassType.getEnlightenType(classType);

        AppGlobal.getInstance().isPhoneDevice();

        int resId;
        // Each known practice type has its own thumb image; any other type falls back to the
        // graded-practice image.
        switch (practiceType) {
            case GRADED_PRACTICE:
                resId = R.drawable.lele_enlighten_nav_seek_thumb_base;
                break;
            case STAGE_CHALLENGE:
                resId = R.drawable.lele_enlighten_nav_seek_thumb_stage;
                break;
            case ALL_PRACTICE_QUESTIONS:
                resId = R.drawable.lele_enlighten_nav_seek_thumb_advance;
                break;
            default:
                resId = R.drawable.lele_enlighten_nav_seek_thumb_base;
        }
        navBarView.setThumbResource(resId);
    }

    @Override
    public void handleNavVisible(boolean visible) {
        if(navBarView!=null){
            // The bar is always made visible here; the flag only controls the seek bar inside it.
            navBarView.setVisibility(View.VISIBLE);
            navBarView.setSeekBarVisible(visible);
        }
    }

    @Override
    public void handleNavLevelTitle(int level,String levelTitle) {
        EnlightenLog.logD("handleNavLevelTitle","level: "+level +"levelName: "+levelTitle);
        // Only graded practice shows the level title and tag; every other type hides the tag and
        // keeps any earlier title text.
        if("gradedPractice".equals(curClassType)){
            if(navBarView!=null){
                navBarView.setLevelTitle(level,levelTitle);
                navBarView.setLeveTagVisible(true);
            }
        }else{
            if(navBarView!=null){
                navBarView.setLeveTagVisible(false);
            }
        }
    }

    @Override
    public void handleAllNavVisible(boolean visible) {
        if(navBarView!=null){
            navBarView.setVisibility(visible?View.VISIBLE:View.GONE);
        }
    }
}
