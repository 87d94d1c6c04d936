/*
 * Shows the user's cross report success list, loaded through the presenter in two steps. First the
 * entrance response supplies report terms. Those terms are then turned into a list request, and
 * its result fills a RecyclerView adapter. The presenter callbacks write the shared fields
 * crossReportEntrance and classGroupsBeans, so the entrance data always exists before the list is
 * shown or reloaded. Expanding a group fetches its child courses and stores them on that group,
 * and re-crossing goes through two confirmation dialogs. Every exit this class handles sets result
 * code 1 before finishing.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.uservice.adapter.CrossListAdapter;
import com.elbevio.jazhanghui.activity.mvp.uservice.dialog.CrossCommonDialog;
import com.elbevio.jazhanghui.activity.mvp.uservice.dialog.XesFomerClassDialog;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.ClassGroupsBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CourseInfoBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossReportEntrance;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.KuabaoTermsBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.MyChildCourseBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.MyChildCourseResultBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.ReportItem;
import com.elbevio.jazhanghui.activity.mvp.uservice.presenter.CrossSuccessActivityContract;
import com.elbevio.jazhanghui.activity.mvp.uservice.presenter.CrossSuccessActivityPresenter;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.List;

public class CrossReportSuccessActivity extends MvpActivity<CrossSuccessActivityPresenter> implements CrossSuccessActivityContract.View{
    /**
     * Groups from the last non-empty list response. It is null until crossListResult stores them,
     * and is then changed in place when child courses are attached to or cleared from a group.
     */
    private List<ClassGroupsBean> classGroupsBeans;
    private CrossListAdapter crossListAdapter;
    /**
     * Entrance data kept so the second re-cross dialog can request the list again with the same
     * terms.
     */
    private CrossReportEntrance crossReportEntrance;
    private ClassGroupsBean sourceClass;
    RecyclerView xRecyclerView;
    @Override
    protected int getLayout() {
        return R.layout.activity_cross_success;
    }

    @Override
    protected void setListener() {
    }

    /**
     * Binds the list, sets the title and loading state, and builds an adapter before any data
     * exists. It then starts the entrance request; rows appear only when crossListResult calls
     * initAdapter again.
     */
    @Override
    protected void initEventAndData() {
        xRecyclerView = findViewById(R.id.cross_success_list);
        setToolbarLineVisibility(View.GONE);
        setTitle(getString(R.string.cross_success_record));
        stateLoading();
        initAdapter();
        mPresenter.getCrossReport(PrefKey.getToken());
    }

    /**
     * Each call creates a new success-mode adapter with a vertical layout and fresh callbacks,
     * replacing any earlier one. It runs once at start with no data and again on each non-empty
     * list result.
     */
    private void initAdapter() {
        crossListAdapter = new CrossListAdapter(this);
        crossListAdapter.setSuccess(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView .setLayoutManager(manager);
        xRecyclerView.setAdapter(crossListAdapter);
        crossListAdapter.setiCross(new CrossListAdapter.ICross() {
            @Override
            public void selected(ClassGroupsBean classGroupsBean) {

            }

            @Override
            public void delete(String groupId, String classId) {

            }

            @Override
            public void sourceCourse(ClassGroupsBean classGroupsBean) {
                //请求原班原课详情并弹框展示
                showLoadingDialog();
                // The group's registId selects the course whose details courseInfo later shows in
                // a dialog.
                mPresenter.getCourseInfo(PrefKey.getToken(), classGroupsBean.registId);
            }

            @Override
            public void childCourse(ClassGroupsBean bean, int position) {
                // A group with no class items has nothing to expand, so the tap is ignored.
                if (ListUtils.isEmpty(bean.classItems)) {
                    return;
                }
                sourceClass = bean;
                // isFold true means collapsed, so the child courses are requested.
                // myChildCourseList later matches its subjectName against each group's groupKey,
                // which is passed here.
                if (bean.isFold) {
                    //请求跨报课后弹框展示接口
                    showLoadingDialog();
                    MyChildCourseBean myChildCourseBean = new MyChildCourseBean();
                    myChildCourseBean.classParamList = bean.classItems;
                    mPresenter.getMyChildCourse(myChildCourseBean, bean.groupKey);
                } else {
                    // Collapsing only applies when children are present: it sets isFold back to
                    // true and empties the child list before the redraw.
                    if(!ListUtils.isEmpty(bean.childCourseResultBeans)){
                        bean.isFold = true;
                        bean.childCourseResultBeans.clear();
                    }
                    crossListAdapter.setGroupsBeanList(classGroupsBeans);
                    crossListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void addCourse(ClassGroupsBean classGroupsBean) {
                // Only opens the first confirmation; the re-cross request is sent only if the left
                // button is chosen.
                reCrossFirstSure(classGroupsBean.groupId);
                TrackUtil.track("129-1128");
            }

            @Override
            public void sortCourse(String groupId, String registId, String subjectName) {

            }
        });
          // On the first call from initEventAndData the list is still null, so rows are bound only
          // on the call from crossListResult.
          if(!ListUtils.isEmpty(classGroupsBeans)){
              crossListAdapter.setGroupsBeanList(classGroupsBeans);
              crossListAdapter.notifyDataSetChanged();
          }
    }

    /**
     * The left button confirms and sends the re-cross request for this group; the right button is
     * cancel and its handler does nothing.
     */
    private void reCrossFirstSure(final String groupId) {
        final CrossCommonDialog dialog = new CrossCommonDialog(this);
        dialog.setiDialog(new CrossCommonDialog.IDialog() {
            @Override
            public void left() {
                showLoadingDialog();
                mPresenter.reCross(groupId);

                TrackUtil.track("129-1127");
            }

            @Override
            public void right() {

            }
        });
        dialog.setContentText(getString(R.string.sure_to_re_cross));
        dialog.setLeftMsg(getString(R.string.re_cross_report));
        dialog.setRightMsg(getString(R.string.hk_cancel));
        dialog.setRightColor(getResources().getColor(R.color.COLOR_FFAA0A));
        dialog.show();
    }

    /**
     * Shown once the re-cross request returns, whatever its content. The left button reloads the
     * list with the stored terms, and the right button leaves the page with result 1.
     */
    private void reCrossSecondSure() {
        final CrossCommonDialog dialog = new CrossCommonDialog(this);
        dialog.setiDialog(new CrossCommonDialog.IDialog() {
            @Override
            public void left() {
                // A re-cross button exists only after the list was loaded, which needs
                // crossReportInfo to have stored the entrance first.
                if(!ListUtils.isEmpty(crossReportEntrance.getRt_kuabao_term())){
                    showLoadingDialog();
                    requestCorssList(crossReportEntrance.getRt_kuabao_term());
                }
            }

            @Override
            public void right() {
                finishPage();
            }
        });
        dialog.setContentText(getString(R.string.have_enter_to_corss_list));
        dialog.setLeftMsg(getString(R.string.close));
        dialog.setRightMsg(getString(R.string.back_to_cross_list));
        dialog.setRightColor(getResources().getColor(R.color.COLOR_FFAA0A));
        dialog.show();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void crossReportInfo(BaseResponse<CrossReportEntrance> crossReportEntranceBaseResponse) {
        if(crossReportEntranceBaseResponse == null || crossReportEntranceBaseResponse.getData() == null){
            stateMain();
            stateError();
            return;
        }
        crossReportEntrance = crossReportEntranceBaseResponse.getData();
        if(!ListUtils.isEmpty(crossReportEntrance.getRt_kuabao_term())){
            requestCorssList(crossReportEntrance.getRt_kuabao_term());
        }else{
            stateMain();
            emptyResult();
        }
    }

    private void emptyResult(){
        stateEmpty(getString(R.string.no_result_cross_success), R.mipmap.xesapp_base_empty_course_icon);
    }

    /**
     * Copies year and term id from each report item, in order, into termGroup and sends them with
     * the stored uid; for example, two report items give a two-entry termGroup.
     */
    private void requestCorssList(List<ReportItem> reportItems){
        CrossListRequestBean crossListRequestBean = new CrossListRequestBean();
        crossListRequestBean.studentUid = PreferenceUtil.getStr("uid");
        List<KuabaoTermsBean> termGroup = new ArrayList<>();
        for(int i = 0; i < reportItems.size(); i++){
            KuabaoTermsBean bean = new KuabaoTermsBean();
            bean.year = reportItems.get(i).rt_year;
            bean.termId = reportItems.get(i).rt_term_id;
            termGroup.add(bean);
        }
        crossListRequestBean.termGroup = termGroup;
        mPresenter.getCrossList(crossListRequestBean);
    }

    @Override
    public void courseInfo(BaseResponse<CourseInfoBean> response) {
        if(response.getData() == null){
            return;
        }
        // The dialog is given the course's class type and then the whole course bean before it is
        // shown.
        XesFomerClassDialog dialog = new XesFomerClassDialog(mContext, R.style.dialogStyle);
        dialog.setClassType(response.getData().cla_class_type);
        dialog.setCourseInfoBean(response.getData());
        dialog.show();
    }

    @Override
    public void crossListResult(BaseResponse<List<ClassGroupsBean>> classGroupsBeanBaseResponse) {
        stateMain();
        if(classGroupsBeanBaseResponse == null || classGroupsBeanBaseResponse.getData() == null){
            stateError();
            return;
        }
        if(!ListUtils.isEmpty(classGroupsBeanBaseResponse.getData())) {
            classGroupsBeans = classGroupsBeanBaseResponse.getData();
            initAdapter();
        }else{
            emptyResult();
        }
    }

    @Override
    public void myChildCourseList(BaseResponse<List<MyChildCourseResultBean>> response, String subjectName) {
        List<MyChildCourseResultBean> myChildCourseResultBeans = response.getData();
        for(int i = 0; i < myChildCourseResultBeans.size(); i++){
            // For example, three results get index 1, 2 and 3.
            myChildCourseResultBeans.get(i).index = i+1;
        }
        if(!ListUtils.isEmpty(classGroupsBeans)) {
            for (int i = 0; i < classGroupsBeans.size(); i++) {
                if(!TextUtils.isEmpty(classGroupsBeans.get(i).groupKey)) {
                    if(subjectName.equals(classGroupsBeans.get(i).groupKey)) {
                        String executeRes = "";
                        // The first class item with executeRes set wins. Its classId is compared
                        // with each child's claId, and only the first match is flagged.
                        for(int j = 0; j < classGroupsBeans.get(i).classItems.size(); j++){
                            if(classGroupsBeans.get(i).classItems.get(j).executeRes){
                                executeRes = classGroupsBeans.get(i).classItems.get(j).classId;
                                break;
                            }
                        }
                        if(!TextUtils.isEmpty(executeRes)) {
                            for (int k = 0; k < myChildCourseResultBeans.size(); k++) {
                                if (myChildCourseResultBeans.get(k).claId.equals(executeRes)) {
                                    myChildCourseResultBeans.get(k).executeRes = true;
                                    break;
                                }
                            }
                        }
                        // isFold false marks the group expanded, so the next tap takes the
                        // collapse branch.
                        classGroupsBeans.get(i).isFold = false;
                        classGroupsBeans.get(i).childCourseResultBeans = myChildCourseResultBeans;
                        break;
                    }
                }
            }
        }
        crossListAdapter.setGroupsBeanList(classGroupsBeans);
        crossListAdapter.notifyDataSetChanged();
    }

    @Override
    public void reCrossResult(BaseResponse baseResponse) {
        // The response content is not examined; the second confirmation dialog always follows.
        reCrossSecondSure();
    }

    @Override
    protected void doRetry() {
        super.doRetry();
        mPresenter.getCrossReport(PrefKey.getToken());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finishPage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, finishPage sets result 1 and finishes, and the event is still passed to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPage();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Result code 1 is set on every exit this class handles: the toolbar home button, the back key
     * and the second dialog's right button.
     */
    private void finishPage(){
        setResult(1);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportSuccessActivity",
                "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportSuccessActivity",
                "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportSuccessActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportSuccessActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportSuccessActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportSuccessActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportSuccessActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportSuccessActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportSuccessActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
