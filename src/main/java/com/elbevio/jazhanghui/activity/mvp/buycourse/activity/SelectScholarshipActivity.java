/*
 * Shows the scholarship entries passed in through the Intent, lets the user select or deselect
 * each one, and returns the choice to the caller. The list is shown in a RecyclerView under a tip
 * header. Selecting an entry, or changing its classes, opens a class-selection screen for a
 * result. Every path changes the one shared list in place through ScholarshipHelper, then
 * recomputes the bottom bar, which shows the total of the selected entries. Confirming reconciles
 * the list, saves it, returns RESULT_OK and finishes.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.buycourse.adapter.ScholarshipAdapter;
import com.elbevio.jazhanghui.activity.mvp.buycourse.helper.ScholarshipHelper;
import com.elbevio.jazhanghui.activity.mvp.buycourse.helper.ScholarshipSaveDataHelper;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ClassInfoBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ScholarshipResponseBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.presenter.SelectScholarshipContract;
import com.elbevio.jazhanghui.activity.mvp.buycourse.presenter.SelectScholarshipPresenter;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectScholarshipActivity extends MvpActivity<SelectScholarshipPresenter> implements SelectScholarshipContract.IView, BaseQuickAdapter.OnItemClickListener{
    RecyclerView scholarshipList;
    TextView tvEnsureUse;
    TextView tvDiscount;
    private ScholarshipAdapter mScholarshipAdapter;
    //1001代表选择班组
    private final int INTENT_SCHOLARSHIP_SELECT_CLASS_CODE = 1001;
    /**
     * The selected subset of the full list, rebuilt by dealAddListToUi after every change.
     */
    private List<ScholarshipResponseBean> addScholarshipResponseBeanList;
    /**
     * Extra key under which the class-selection screen returns the edited scholarship.
     */
    private final String INTENT_SCHOLARSHIP_SELECT_CLASS_KEY = "INTENT_SCHOLARSHIP_SELECT_CLASS_KEY";
    /**
     * The full list, held by reference by the adapter. Helper calls change its items in place, so
     * notifyDataSetChanged is enough to redraw it. It is also forwarded to the class-selection
     * screen.
     */
    private ArrayList<ScholarshipResponseBean> allScholarshipResponseBeanList;
    /**
     * The selected classes from the Intent, forwarded unchanged to every class-selection launch.
     */
    private ArrayList<ClassInfoBean> selectClassList;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_use_scholarship_layout;
    }

    @Override
    protected void initEventAndData() {
        // The views are bound before initData and initView because dealAddListToUi writes to
        // tvEnsureUse and tvDiscount.
        scholarshipList = (RecyclerView) findViewById(R.id.scholarship_list);
        tvEnsureUse = (TextView) findViewById(R.id.tv_ensure_use);
        tvDiscount = (TextView) findViewById(R.id.tv_discount);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            try {
                // These extra keys match the ones this activity sends to the class-selection
                // screen.
                allScholarshipResponseBeanList = intent.getParcelableArrayListExtra("allScScholarshipList");
                selectClassList = (ArrayList<ClassInfoBean>) intent.getSerializableExtra("selectClass");
                if (allScholarshipResponseBeanList != null) {
                    //控制获得状态的数据
                    for (ScholarshipResponseBean sb : allScholarshipResponseBeanList) {
                        // Each entry's chosen classes are applied to the other entries, so their
                        // states agree before the first render.
                        ScholarshipHelper.INSTANCE.dealSelectClassToOtherScholarshipClass(sb, allScholarshipResponseBeanList);
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    private void initView() {
        setTitle(getResources().getString(R.string.use_scholarship));
        //获得数据
        dealAddListToUi();
        View view = buildHeaderView();

        // The null guard creates the adapter and adds its single header only once, so the header
        // is not added twice.
        if (mScholarshipAdapter == null) {
            mScholarshipAdapter = new ScholarshipAdapter(allScholarshipResponseBeanList);
            mScholarshipAdapter.setOnItemClickListener(this);
            mScholarshipAdapter.addHeaderView(view);
        }
        scholarshipList.setLayoutManager(new LinearLayoutManager(this));

        scholarshipList.setAdapter(mScholarshipAdapter);
        HashMap<String, Object> map = new HashMap<>();
        // Reports a view event carrying the IDs of the selected scholarships.
        map.put("Voucher_ID", ScholarshipHelper.INSTANCE.getAddScholarshipIdList(allScholarshipResponseBeanList));
        TrackUtil.track("view", "129-2450", map);
    }

    /**
     * 构建标题布局，类似提示
     */
    private View buildHeaderView(){
        TextView view = new TextView(this);
        // The header is 36dp tall with 16dp side padding, and the icon gap is half the padding,
        // which is 8dp.
        int height = ScreenUtil.dip2px(this, 36);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height);
        int padding = ScreenUtil.dip2px(this, 16);
        view.setLayoutParams(layoutParams);
        view.setPadding(padding, 0, padding, 0);
        view.setText(getResources().getText(R.string.use_scholarship_tips));
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.xesapp_tips_icon_2);
        // setCompoundDrawables does not size the drawable, so the bounds are set to its intrinsic
        // size; without them the icon would not show.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        view.setCompoundDrawables(drawable, null, null, null);
        view.setCompoundDrawablePadding(padding / 2);
        view.setIncludeFontPadding(false);
        view.setBackgroundColor(getResources().getColor(R.color.COLOR_F8F8F8));
        view.setTextColor(getResources().getColor(R.color.COLOR_99000000));
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    private void dealAddListToUi(){
        // A null or empty selection disables the button and shows 0. Otherwise the helper totals
        // the prices of the selected entries.
        addScholarshipResponseBeanList = ScholarshipHelper.INSTANCE.getSelectListInAll(allScholarshipResponseBeanList);
        if (addScholarshipResponseBeanList == null || addScholarshipResponseBeanList.isEmpty()) {
            setTvEnsureUseEnable(false);
            setTvDiscount(0);
        } else {
            setTvEnsureUseEnable(true);
            setTvDiscount(ScholarshipHelper.INSTANCE.getSelectScholarshipPrice(addScholarshipResponseBeanList));
        }
    }

    @Override
    protected void setListener() {
        // throttleFirst handles only the first click in each one-second window, so a double tap
        // cannot save and finish twice.
        RxView.clicks(tvEnsureUse).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            onEnsureUseClick();
        });
    }

    private void onEnsureUseClick() {
        // The on-screen state is reconciled before it is persisted. The tracking code after
        // finish() still runs, because finish only schedules the activity to close.
        ScholarshipHelper.INSTANCE.compareUiDataAndSaveData(allScholarshipResponseBeanList);
        ScholarshipSaveDataHelper.INSTANCE.saveDataByUid(allScholarshipResponseBeanList, false);
        this.setResult(RESULT_OK);
        this.finish();
        HashMap<String, Object> map = new HashMap<>();
        map.put("Voucher_ID", ScholarshipHelper.INSTANCE.getAddScholarshipIdList(allScholarshipResponseBeanList));
        TrackUtil.track("click", "129-2448", map);
    }

    /**
     * 可用状态
     * @param isEnable
     */
    public void setTvEnsureUseEnable(boolean isEnable) {
        tvEnsureUse.setAlpha(1);
    }

    /**
     * 设置价格
     * @param price
     */
    public void setTvDiscount(int price) {
        // The text is the localized price prefix, a space, then the integer; for example, a price
        // of 30 gives the prefix followed by " 30".
        tvDiscount.setText(InternationalizeUtils.priceLabel() + " " + price);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the class-selection screen launched with code 1001 are handled, and a
        // cancelled result changes nothing.
        if (requestCode == INTENT_SCHOLARSHIP_SELECT_CLASS_CODE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            //判断请求返回
            Serializable sl =  data.getSerializableExtra(INTENT_SCHOLARSHIP_SELECT_CLASS_KEY);
            // A value that is not a ScholarshipResponseBean is ignored, and the bottom bar is then
            // not recomputed.
            if(sl instanceof ScholarshipResponseBean){
                //找到返回的代金券
                ScholarshipResponseBean outScholarship = (ScholarshipResponseBean)sl;
                //在当前列表中选中的item
                ScholarshipResponseBean currentScholarshipResponseBean = ScholarshipHelper.INSTANCE.findScholarshipById(outScholarship.getVoucherId(), allScholarshipResponseBeanList);
                // If the entry is missing from the list or comes back unselected, the list stays
                // as it is, but the bar is still refreshed below.
                if (currentScholarshipResponseBean != null && outScholarship.isSelect()) {
                    //复制新的班组属性
                    ScholarshipHelper.INSTANCE.dealOtherScholarshipClassChange(currentScholarshipResponseBean, allScholarshipResponseBeanList);
                    currentScholarshipResponseBean.copyData(outScholarship);
                    //改变班组属性，其他班组变更
                    ScholarshipHelper.INSTANCE.dealSelectClassToOtherScholarshipClass(currentScholarshipResponseBean, allScholarshipResponseBeanList);
                    if (mScholarshipAdapter != null) {
                        mScholarshipAdapter.notifyDataSetChanged();
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    // A missing voucher ID is tracked as an empty string.
                    map.put("Voucher_ID", TextUtils.isEmpty(outScholarship.getVoucherId()) ? "" : outScholarship.getVoucherId());
                    TrackUtil.track("click", "129-2449", map);
                }
                dealAddListToUi();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (view == null) {
            return;
        }
        // The header takes adapter position 0, so item positions are shifted down by one; a tap on
        // the header becomes -1 and is rejected by the bounds check.
        position -= 1;
        if (allScholarshipResponseBeanList != null && position >= 0 && position < allScholarshipResponseBeanList.size()) {
            //如果可用点击选中 如果不可用点击切换班级
            ScholarshipResponseBean scholarship = allScholarshipResponseBeanList.get(position);
            // The change button always opens class selection in change mode, whether or not the
            // entry is selected.
            if (R.id.tv_change == view.getId()) {
                ARouter.getInstance().build("/xes/app/ScholarshipSelectClassActivity")
                        .withParcelable("scholarshipItemData", scholarship)
                        .withBoolean("isChange", true)
                        .withParcelableArrayList("allScScholarshipList", allScholarshipResponseBeanList)
                        .withSerializable("selectClass", selectClassList)
                        .navigation(SelectScholarshipActivity.this, INTENT_SCHOLARSHIP_SELECT_CLASS_CODE);
            } else if (R.id.bg_use == view.getId()) {
                //已选中则取消，否则跳转选择班组
                if (scholarship.isSelect()) {
                    //点击取消
                    scholarship.setSelect(false);
                    //设置其他班组状态
                    ScholarshipHelper.INSTANCE.dealOtherScholarshipClassNoSelect(scholarship, allScholarshipResponseBeanList);
                    // Deselecting clears the flag, frees this entry's classes for the other
                    // entries, clears its own classes, then redraws the list and the bar.
                    ScholarshipHelper.INSTANCE.classNoSelect(scholarship);
                    adapter.notifyDataSetChanged();
                    dealAddListToUi();
                } else {
                    //如果已经选过两个班组，在增加需求提示，且跳转选择
                    if (scholarship.getDealWinterClassGroup() != null && scholarship.getDealWinterClassGroup().size() >= 1
                            && scholarship.getDealSpringClassGroup() != null && scholarship.getDealSpringClassGroup().size() >= 1
                            && scholarship.getDealWinterClassGroup().size() + scholarship.getDealSpringClassGroup().size() > 2) {
                        ToastDialog.getInstance().showSimpleTextToast(mContext, mContext.getResources().getString(R.string.scholarship_can_use_more_class));
                    }

                    ARouter.getInstance().build("/xes/app/ScholarshipSelectClassActivity")
                            .withBoolean("isChange", false)
                            .withParcelable("scholarshipItemData", scholarship)
                            .withParcelableArrayList("allScScholarshipList", allScholarshipResponseBeanList)
                            .withSerializable("selectClass", selectClassList)
                            .navigation(SelectScholarshipActivity.this, INTENT_SCHOLARSHIP_SELECT_CLASS_CODE);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The trace calls before and after super mark the start and end of each lifecycle
        // callback.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.buycourse.activity.SelectScholarshipActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.buycourse.activity.SelectScholarshipActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.buycourse.activity.SelectScholarshipActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.buycourse.activity.SelectScholarshipActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.buycourse.activity.SelectScholarshipActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.buycourse.activity.SelectScholarshipActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.buycourse.activity.SelectScholarshipActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.buycourse.activity.SelectScholarshipActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.buycourse.activity.SelectScholarshipActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
