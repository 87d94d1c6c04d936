/*
 * Screen where the user picks winter and spring classes for one scholarship, then hands the edited
 * scholarship back to the caller. Launch extras supply the already selected classes, every
 * scholarship, an isChange flag and the scholarship being edited. ScholarshipHelper prepares that
 * scholarship's selection state, and its class groups are flattened into one list: a winter title
 * row, the winter classes, a spring title row, then the spring classes. The list is shown through
 * ScholarshipClassAdapter under two header views. The confirm button checks the selection, updates
 * the scholarship, returns it under INTENT_SCHOLARSHIP_SELECT_CLASS_KEY and finishes.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.buycourse.adapter.ScholarshipClassAdapter;
import com.elbevio.jazhanghui.activity.mvp.buycourse.helper.ScholarshipHelper;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ClassInfoBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ScholarshipClassResponseBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ScholarshipResponseBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.presenter.ScholarshipSelectClassContract;
import com.elbevio.jazhanghui.activity.mvp.buycourse.presenter.ScholarshipSelectClassPresenter;
import com.elbevio.jazhanghui.activity.mvp.buycourse.view.ScholarshipHeaderCardView;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 奖学金选择班级
 */
public class ScholarshipSelectClassActivity extends MvpActivity<ScholarshipSelectClassPresenter> implements ScholarshipSelectClassContract.IView {

    /**
     * List and confirm button, looked up in initEventAndData before any other setup uses them.
     */
    RecyclerView classList;
    TextView sureUse;
    private boolean isChange = false;
    private ArrayList<ClassInfoBean> selectClassList;                   //获取课程编码的集合
    /**
     * Flattened rows shared with the adapter. Title rows and class rows share one bean type, told
     * apart by the title constructor with the true flag.
     */
    private ArrayList<ScholarshipClassResponseBean> mClassResponseBeanList = new ArrayList<>(); //赋值给adapter currentClassList

    private ArrayList<ScholarshipResponseBean> allScholarshipResponseBeanList; //所有奖学金集合
    /**
     * The scholarship being edited. The helper and the adapter change it in place, and it is what
     * the screen returns as its result.
     */
    private ScholarshipResponseBean changeScholarship; // 正在操作的奖学金 --- 一张
    private List<ScholarshipClassResponseBean> springClassResponseBeanList;
    private List<ScholarshipClassResponseBean> winterClassResponseBeanList;

    /**
     * Result key for the edited scholarship. The activity that started this screen reads the
     * result under the same string.
     */
    private final String INTENT_SCHOLARSHIP_SELECT_CLASS_KEY = "INTENT_SCHOLARSHIP_SELECT_CLASS_KEY";
    private ScholarshipClassAdapter mClassAdapter;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scholarship_select_class_layout;
    }

    @Override
    protected void initEventAndData() {
        classList = (RecyclerView) findViewById(R.id.list_class);
        sureUse = (TextView) findViewById(R.id.btn_sure);

        // initData must run first: initView builds the adapter from the lists and scholarship that
        // initData fills in.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // If reading any extra throws, the exception is dropped and the fields keep whatever
            // values were set before the failure, so later steps can see nulls.
            try {
                selectClassList = (ArrayList<ClassInfoBean>) intent.getSerializableExtra("selectClass");
                allScholarshipResponseBeanList = intent.getParcelableArrayListExtra("allScScholarshipList");
                isChange = intent.getBooleanExtra("isChange", false);

                Parcelable scholarshipObj = intent.getParcelableExtra("scholarshipItemData");
                if (scholarshipObj instanceof ScholarshipResponseBean) {
                    changeScholarship = (ScholarshipResponseBean) scholarshipObj;
                }
                // Without a scholarship both class groups stay null, and the list gets only the
                // two title rows.
                if (changeScholarship != null) {
                    springClassResponseBeanList = changeScholarship.getDealSpringClassGroup();
                    winterClassResponseBeanList = changeScholarship.getDealWinterClassGroup();
                }
            } catch (Exception e) {
            }
            //判断该奖学金是否要查找其他奖学金
            ScholarshipHelper.INSTANCE.dealSearchCurClassInOtherScholarshipSelect(changeScholarship, allScholarshipResponseBeanList);

            // Only on first entry (isChange false): when the helper reports a selectable class, it
            // makes a default choice and applies the add logic, so the screen opens with a valid
            // selection.
            if (!isChange) {
                //如果是第一次进入
                if (ScholarshipHelper.INSTANCE.isScholarshipHaveOneCanSelect(changeScholarship)) {
                    //判断该奖学金冬季和春季是否都没有选择，一期必须要随便选一上
                    ScholarshipHelper.INSTANCE.classNoSelect(changeScholarship);

                    //处理奖学金逻辑
                    ScholarshipHelper.INSTANCE.dealScholarshipOneAdd(changeScholarship);
                }
            }

            // Replaces the list the field started with. When the intent is null this block never
            // runs and the adapter gets that empty initial list.
            mClassResponseBeanList = new ArrayList<>();

            //添加一个冬季
            mClassResponseBeanList.add(new ScholarshipClassResponseBean(getResources().getString(R.string.scholarship_winter), true));
            //添加所有的冬季数据
            if (winterClassResponseBeanList != null) {
                mClassResponseBeanList.addAll(winterClassResponseBeanList);
            }
            //添加一个春季班级
            mClassResponseBeanList.add(new ScholarshipClassResponseBean(getResources().getString(R.string.scholarship_spring), true));
            //添加所有的春季数据
            if (springClassResponseBeanList != null) {
                mClassResponseBeanList.addAll(springClassResponseBeanList);
            }

        }
    }

    /**
     * Sets up the list and adapter, then sends a page view event carrying the scholarship's
     * voucher id.
     */
    private void initView() {
        setTitle(getResources().getString(R.string.scholarship_select_class_title));
        classList.setLayoutManager(new LinearLayoutManager(this));

        View headerView = buildHeaderView();

        // The adapter and its headers are created only once. Headers appear in the order added:
        // the tips text first, then the scholarship card.
        if (mClassAdapter == null) {
            ScholarshipHeaderCardView headerCardView = new ScholarshipHeaderCardView(this);
            headerCardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            headerCardView.setData(changeScholarship);

            mClassAdapter = new ScholarshipClassAdapter(selectClassList, changeScholarship, mClassResponseBeanList);
            mClassAdapter.addHeaderView(headerView);
            mClassAdapter.addHeaderView(headerCardView);
        }

        classList.setAdapter(mClassAdapter);


        HashMap map = new HashMap<>();
        // A missing scholarship sends an empty voucher id instead of throwing.
        map.put("Voucher_ID", changeScholarship == null ? "" : changeScholarship.getVoucherId());
        TrackUtil.track("view", "129-2447", map);

    }

    /**
     * 构建头布局，显示提示数据
     */
    private View buildHeaderView() {
        TextView tipsView = new TextView(this);
        // Row is 36dp tall with 16dp side padding. The icon sits 8dp (16 / 2) from the text.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(this, 36));
        int dip2px = ScreenUtil.dip2px(this, 16);
        tipsView.setLayoutParams(layoutParams);
        tipsView.setPadding(dip2px, 0, dip2px, 0);
        tipsView.setText(getResources().getText(R.string.scholarship_use_one_spring_winter));
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.xesapp_tips_icon_3);
        // setCompoundDrawables uses the drawable's current bounds, so they must be set to its
        // intrinsic size or the icon will not be drawn.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tipsView.setCompoundDrawables(drawable, null, null, null);
        tipsView.setCompoundDrawablePadding(dip2px / 2);
        tipsView.setIncludeFontPadding(false);
        tipsView.setBackgroundColor(getResources().getColor(R.color.COLOR_FFFAE6));
        tipsView.setTextColor(getResources().getColor(R.color.COLOR_FF7925));
        tipsView.setGravity(Gravity.CENTER_VERTICAL);

        return tipsView;
    }

    @Override
    protected void setListener() {
        // throttleFirst ignores taps within one second of an accepted tap, so a double tap cannot
        // set the result or call finish twice.
        RxView.clicks(sureUse).throttleFirst(1, TimeUnit.SECONDS).subscribe(clickEvent -> onEnsureClick());
    }

    private void onEnsureClick() {
        HashMap trackMap = new HashMap<>();


        // Confirming with no class selected shows the tips message, logs the event with no class
        // ids and keeps the screen open.
        if (!ScholarshipHelper.INSTANCE.isScholarshipClassSelect(changeScholarship)) {
            //必须要选择
            ToastUtil.show(this, getResources().getString(R.string.scholarship_use_one_spring_winter));
            TrackUtil.track("129-2445", trackMap);
            return;
        }
        //判断该奖学金使用状态是否要切换，是否可以使用
        ScholarshipHelper.INSTANCE.judgeScholarshipIsSelect(changeScholarship);

        Intent intent = new Intent();
        // The cast throws ClassCastException unless ScholarshipResponseBean also implements
        // Serializable, even though it arrived as a Parcelable.
        intent.putExtra(INTENT_SCHOLARSHIP_SELECT_CLASS_KEY, (Serializable) changeScholarship);
        setResult(Activity.RESULT_OK, intent);
        finish();


        // finish only schedules the close, so this tracking still runs and records the selected
        // class ids.
        trackMap.put("cla_id", ScholarshipHelper.INSTANCE.getAddClassIdList(changeScholarship));
        TrackUtil.track("129-2445", trackMap);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override reports a start marker (true) before calling super and, in every
        // override except onWindowFocusChanged, an end marker (false) after it.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.buycourse.activity.ScholarshipSelectClassActivity",
                "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.buycourse.activity.ScholarshipSelectClassActivity",
                "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.buycourse.activity.ScholarshipSelectClassActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.buycourse.activity.ScholarshipSelectClassActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.buycourse.activity.ScholarshipSelectClassActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.buycourse.activity.ScholarshipSelectClassActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.buycourse.activity.ScholarshipSelectClassActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.buycourse.activity.ScholarshipSelectClassActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.buycourse.activity.ScholarshipSelectClassActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
