/*
 * Shows a service center's teacher list beneath a bar with grade and subject filter dropdowns. On
 * start it reads the center id from the launching intent, asks the presenter for filter options
 * and adds a TeacherListFragment to the fragment container. When onGetFilterSucc arrives, each
 * non-empty option list gets its own popup; picking an item closes the popup, updates the label
 * and calls resetData on the fragment. Grade picks are also written to SelectCouesePrefUtils,
 * which supplies the starting grade label and preselected grade; subject picks are not stored. Of
 * the shared contract's callbacks, only onGetFilterSucc does anything here.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.xeslogin.util.SelectCouesePrefUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseListResponseBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.PackageSubjectResponse;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter.ScFilterAdapter;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ConditionGroupBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.EvaluateBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.GoodCourceGroupBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ScFilterBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ScFilterListBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter.ServiceCenterDetialContract;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter.ServiceCenterDetialPresenter;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.widget.popupwindow.EasyPopup;

import java.util.List;

public class TeacherListActivity extends MvpActivity<ServiceCenterDetialPresenter> implements ServiceCenterDetialContract.View {

    TextView mTvFilterGrade;

    TextView mTvFilterSubject;

    LinearLayout mLayoutFilter;

    LinearLayout mLayoutFragment;

    RelativeLayout rlFilterGrade;

    ImageView ivFilterGrade;

    RelativeLayout rlFilterSubject;

    ImageView ivFilterSubject;

    /**
     * Built by generateGradePop and generateSubjectPop only when the matching option list is
     * non-empty; otherwise they stay null and their click handlers do nothing.
     */
    private EasyPopup mGradePopup;
    private EasyPopup mSubjectPopup;

    /**
     * Taken from the "id" extra; used for both the filter request and the fragment, so both refer
     * to the same center.
     */
    private String mServerCenterId;

    private TeacherListFragment mTeacherListFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_teacher_list;
    }

    @Override
    protected void setListener() {

    }


    /**
     * The "id" key used here must match the key read in initEventAndData.
     */
    public static void startItsSelf(Context context, String id) {
        Intent intent = new Intent(context, TeacherListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected void initEventAndData() {
        // Views are bound here, before any code below touches them, including the popup builders
        // that run later from onGetFilterSucc.
        mTvFilterGrade = (TextView) findViewById(R.id.tv_filter_grade);
        mTvFilterSubject = (TextView) findViewById(R.id.tv_filter_subject);
        mLayoutFilter = (LinearLayout) findViewById(R.id.layout_filter);
        mLayoutFragment = (LinearLayout) findViewById(R.id.layout_fragment);
        rlFilterGrade = (RelativeLayout) findViewById(R.id.rl_filter_grade);
        ivFilterGrade = (ImageView) findViewById(R.id.iv_filter_grade);
        rlFilterSubject = (RelativeLayout) findViewById(R.id.rl_filter_subject);
        ivFilterSubject = (ImageView) findViewById(R.id.iv_filter_subject);

        setTitle(getString(R.string.sc_teacher_list));
        setToolbarLineVisibility(View.GONE);

        mServerCenterId = getIntent().getStringExtra("id");
        // Shows the grade stored from an earlier pick before any filter options have loaded.
        mTvFilterGrade.setText(SelectCouesePrefUtils.getPYSelectcourceGradeName());

        // Filter options come back through onGetFilterSucc, which builds the popups.
        mPresenter.getFilter(mServerCenterId,true);

        mTeacherListFragment = TeacherListFragment.newInstance(false, mServerCenterId,true);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.layout_fragment, mTeacherListFragment);
        // commitAllowingStateLoss does not throw if the activity's state has already been saved.
        fragmentTransaction.commitAllowingStateLoss();

        mTeacherListFragment.hidView();

    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onGetFilterSucc(ScFilterListBean data) {
        // On a null response the filter bar keeps its layout visibility and no popups are built.
        if (data == null) {
            return;
        }
        mLayoutFilter.setVisibility(View.VISIBLE);
        // The two lists are handled separately; an empty one hides only its own control, and
        // INVISIBLE keeps its space so the other control stays in place.
        generateGradePop(data.grades);
        generateSubjectPop(data.subjects);
    }

    private void generateGradePop(List<ScFilterBean> list) {
        if (ListUtils.isEmpty(list)) {
            rlFilterGrade.setVisibility(View.INVISIBLE);
            return;
        }
        // Marks only the first option whose id equals the stored grade id, so the adapter shows it
        // as chosen; options with empty ids are skipped, and if none match nothing is marked.
        for(ScFilterBean item : list) {
            if(!TextUtils.isEmpty(item.id) && item.id.equals(SelectCouesePrefUtils.getPYSelectcourceGradeid())) {
                item.isSelected = true;
                break;
            }
        }
        // The listener reads mGradePopup when tapped, so it finds the popup built just below; the
        // arrow set here is swapped back by the dismiss listener.
        rlFilterGrade.setOnClickListener(v -> {
            TrackUtil.track("12-010-002$0.0.2");
            if (mGradePopup != null) {
                ivFilterGrade.setImageResource(R.mipmap.xesapp_screen_arrow_2_service_center);
                mGradePopup.showAsDropDown(mLayoutFilter);
            }
        });
        // Full-width popup that dims the fragment area under the filter bar; outside taps close
        // it.
        mGradePopup = new EasyPopup(this).setContentView(R.layout.sc_filter_dialog,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                .setDimView(mLayoutFragment)
                .createPopup();

        mGradePopup.setOnDismissListener(() -> {
            ivFilterGrade.setImageResource(R.mipmap.xesapp_arrow_cervice_center);
        });
        // Both popups inflate the same layout, so each list is found under the same view id.
        RecyclerView mRcOrg = (RecyclerView) mGradePopup.getView(R.id.recylerView);
        mRcOrg.setLayoutManager(new LinearLayoutManager(this));
        ScFilterAdapter mOrgAdapter = new ScFilterAdapter(this, list);
        // The grade is saved to preferences first, so later launches and the preselection loop use
        // it; the fragment then reloads with the grade id as the first argument and an empty
        // second one.
        mOrgAdapter.setOnItemClicked((ScFilterBean data) -> {
            SelectCouesePrefUtils.setSelectCourseGradeId(data.id);
            SelectCouesePrefUtils.setSelectCourseGradeName(data.name);
            mGradePopup.dismiss();
            mTvFilterGrade.setText(data.name);
            mTeacherListFragment.resetData(data.id,"");
        });
        mRcOrg.setAdapter(mOrgAdapter);
    }

    /**
     * Raw List; the adapter callback below receives its items as ScFilterBean. Unlike grades, no
     * subject is preselected.
     */
    private void generateSubjectPop(List list) {
        if (ListUtils.isEmpty(list)) {
            rlFilterSubject.setVisibility(View.INVISIBLE);
            return;
        }
        rlFilterSubject.setOnClickListener(v -> {
            TrackUtil.track("12-010-003$0.0.2");
            if (mSubjectPopup != null) {
                ivFilterSubject.setImageResource(R.mipmap.xesapp_screen_arrow_2_service_center);
                mSubjectPopup.showAsDropDown(mLayoutFilter);
            }
        });
        mSubjectPopup = new EasyPopup(this).setContentView(R.layout.sc_filter_dialog,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                .setDimView(mLayoutFragment)
                .createPopup();

        mSubjectPopup.setOnDismissListener(() -> {
            ivFilterSubject.setImageResource(R.mipmap.xesapp_arrow_cervice_center);
        });
        RecyclerView mRcSorce = (RecyclerView) mSubjectPopup.getView(R.id.recylerView);
        mRcSorce.setLayoutManager(new LinearLayoutManager(this));
        ScFilterAdapter mSorceAdapter = new ScFilterAdapter(this, list);
        // The subject pick is not persisted; the fragment reloads with an empty first argument and
        // the subject id as the second.
        mSorceAdapter.setOnItemClicked((ScFilterBean data) -> {
            mSubjectPopup.dismiss();
            mTvFilterSubject.setText(data.name);
            mTeacherListFragment.resetData("",data.id);
        });
        mRcSorce.setAdapter(mSorceAdapter);
    }

    /**
     * This and the callbacks below are required by the shared contract, but this screen takes no
     * action on them.
     */
    @Override
    public void onQueryClassListSuc(ConditionGroupBean groupBean) {

    }

    @Override
    public void onQueryClassListNetError() {

    }

    @Override
    public void onQueryClassListDataError() {

    }

    @Override
    public void onQueryCourseList(List<CourseListResponseBean> data, String start, String end) {

    }

    @Override
    public void onQueryCourseListFaile(int code, String start, String end) {

    }

    @Override
    public void getEvaluateListSuc(EvaluateBean data) {

    }

    @Override
    public void getEvaluateListFail(int code, String message) {

    }

    @Override
    public void onGetServiceCenterDetialSucc(ServiceCenterBean data, String organizationName) {

    }

    @Override
    public void onGetServiceCenterDetialFail(int errorCode, String errorMessage) {

    }

    @Override
    public void onGetGoodCourseSucc(List<GoodCourceGroupBean> data) {

    }

    @Override
    public void onGetGoodCourseFail(int errorCode, String errorMsg) {

    }

    @Override
    public void onGetSubjectByTerm(List<PackageSubjectResponse> response) {

    }

    @Override
    public void onGetSubjectByTermFaile(final int returnCode, final String returnMsg) {

    }


}
