/*
 * Shows the user's list of followed classes and lets them unfollow classes, toggle class reminders
 * and open a class's detail page. Each list load goes through the presenter with the stored token
 * and student id, and the result comes back to concernList. That method keeps the returned list in
 * concernClassBeen and hands it to the adapter. The adapter calls back into mConcernCancel for
 * unfollow, pay and reminder actions, and the presenter answers through cancelInfo and
 * onNoticeStateChanged. Those two either patch the adapter in place or reload the whole list. Edit
 * mode has no flag of its own: the text of the toolbar's right-hand button is the mode and is
 * compared against string resources.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.ktx.utils.CustomerServiceManager;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.resource.dialog.CommonPictureDialog;
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.abstraction.feedback.IAPPEvaluationGuidanceManager;
import com.elbevio.business.spi.ISPIExtKt;
import com.elbevio.business.util.SceneStackManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter.UnCancelableDialog;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassStateResponse;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.BuyClassTypeDialog;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PaySuccessActivity;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.ucenter.adapter.MyConcernListAdapter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.ClassConfig;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.ConcernClassBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.MyConcernContract;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.MyConcernPresenter;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.utils.AppPermissionUtil;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.utils.helper.ImmediatePayHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyConcernClassActivity extends MvpActivity<MyConcernPresenter> implements MyConcernContract.View {
    /**
     * Views looked up by id in initEventAndData; everything that touches them must run after that
     * method.
     */
    XRecyclerView mRvCourseList;
    LinearLayout mLlCancelConcern;
    ImageView mIvCheckAll;
    TextView mTvCancelConcern;
    private MyConcernListAdapter myConcernListAdapter;
    /**
     * Same list object last handed to the adapter in concernList; stays null until the first
     * successful non-empty load, which is why the edit click and exposure tracking test it first.
     */
    private List<ConcernClassBean> concernClassBeen;
    /**
     * Created in onCreateOptionsMenu rather than initEventAndData, so every use of it checks for
     * null first.
     */
    private TextView mTvEdite;
    private BuyClassTypeDialog mBuyClassTypeDialog;
    /**
     * Holds the most recent dialog returned by getUnCancelableDialog, so dismissUnCancelableDialog
     * can close that same instance.
     */
    private CommonDialog unCancelableDialog = null;
    TextView mTvCheckedAll;
    EmptyView emptyView;
    ImageView mIvCustomerService;
    ImageView mIvCustomerServiceError;
    /**
     * Bridges the shared pay helper to this screen: network disposables go to the presenter, and
     * loading dialogs use the activity's own.
     */
    private ImmediatePayHelper.DefaultImmediatePayCallBack immediatePayCallback = new ImmediatePayHelper.DefaultImmediatePayCallBack() {

        @Override
        public void onNetRequest(Disposable disposable) {
            mPresenter.onRequestNet(disposable);
        }

        @Override
        public void showLoadingDialog() {
            MyConcernClassActivity.this.showLoadingDialog();
        }

        @Override
        public void hideLoadingDialog() {
            MyConcernClassActivity.this.hideLoadingDialog();
        }

        @Override
        public CommonDialog getUnCancelableDialog() {
            // A new dialog is built on each call, replacing the stored reference; only the latest
            // one can be dismissed later.
            unCancelableDialog = new UnCancelableDialog(mContext);
            return unCancelableDialog;
        }

        @Override
        public void dismissUnCancelableDialog() {
            if (unCancelableDialog != null && unCancelableDialog.isShowing()) {
                unCancelableDialog.dismiss();
            }
        }

        @Override
        public void toPaySuccessActivity(CreateOrderResult orderResult, String classId) {
            // Opens the success page as a zero-amount payment and passes along the ids from the
            // order result plus the class id.
            Intent intent = new Intent(MyConcernClassActivity.this, PaySuccessActivity.class);
            intent.putExtra("fromWhereType", ValueMap.PayFromWhere.ZERO_PAY_SUCCEED);
            intent.putExtra("registId", orderResult.registId);
            intent.putExtra("orderId", orderResult.getOrderId());
            intent.putExtra("orderNo", orderResult.getOrderNo());
            intent.putExtra("classId", classId);
            startActivity(intent);
        }
    };

    /**
     * Toggles select-all for the edit-mode list and swaps the check icon to match. When
     * MethodAgent.trackSwitch is set, the click is only reported to the agent and the selection is
     * left unchanged.
     */
    private View.OnClickListener mCheckedAllListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MethodAgent.onViewClicked(view);
            MethodAgent.visualizedOnViewClicked(view);
            if (MethodAgent.trackSwitch) {
                return;
            }
            if (myConcernListAdapter.ismCheckedAll()) {
                mIvCheckAll.setBackgroundResource(R.mipmap.crossreport_list_choose_unchecked);
                myConcernListAdapter.setmCheckedAll(false);
            } else {
                mIvCheckAll.setBackgroundResource(R.mipmap.crossreport_list_choose_checked);
                myConcernListAdapter.setmCheckedAll(true);
            }
            // The whole list is redrawn because select-all changes the checked state of every row.
            myConcernListAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Receives row actions from the adapter. Every server call is made through the presenter,
     * whose answer later arrives in cancelInfo or onNoticeStateChanged.
     */
    private MyConcernListAdapter.IConcernOpeCallback mConcernCancel = new MyConcernListAdapter.IConcernOpeCallback() {
        @Override
        public void onConcernCancel(ConcernClassBean classInfoEntity, int position) {
            if (classInfoEntity == null) {
                return;
            }
            // If the class has reminders turned on, the user must confirm first, because
            // unfollowing drops the reminder too; otherwise the request is sent at once.
            if (classInfoEntity.isClass_notice_state()) {
                showCancelConcernAndRemindDialog(classInfoEntity.getCla_id(), view -> {
                    mPresenter.cancelConcern(PrefKey.getToken(), PreferenceUtil.getStr("student_id"), classInfoEntity.getCla_id(), position);
                });
            } else {
                mPresenter.cancelConcern(PrefKey.getToken(), PreferenceUtil.getStr("student_id"), classInfoEntity.getCla_id(), position);
            }
        }

        // Builds two forms of the checked ids: a comma-joined string for tracking and a list for
        // the request. For example, checked rows a and c give "a,c" and [a, c].
        @Override
        public void onMultipleCancel(List<ConcernClassBean> classInfoEntities) {
            List<String> ids = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            boolean hasNotice = false;
            for (ConcernClassBean cl : classInfoEntities) {
                // hasNotice is set by any row in the list with reminders on, checked or not, and
                // decides whether the confirm dialog appears.
                if (cl.isClass_notice_state()) hasNotice = true;
                if (cl.isChecked()) {
                    if (sb.length() > 0) sb.append(",");
                    sb.append(cl.getCla_id());
                    ids.add(cl.getCla_id());
                }
            }
            if (hasNotice) {
                showCancelConcernAndRemindDialog(sb.toString(), view -> {
                    mPresenter.cancelConcernBatch(PrefKey.getToken(), ids);
                });
            } else mPresenter.cancelConcernBatch(PrefKey.getToken(), ids);
        }

        @Override
        public void onImmediatePayClick(String button_name, ConcernClassBean classInfoEntity, int position) {
            sendItemButtonTrack(button_name, classInfoEntity.getCla_id(), classInfoEntity.getSubject_id());
            // Only the city code "00852" opens the native detail screen; any other city opens the
            // class's jump URL through the scheme handler.
            String cityCode = XesCityUtils.getUserCity().getCityCode();
            if ("00852".equals(cityCode)) {
                // For class type "1", the second argument is cs_subject_id; for other types, the
                // class id is passed twice. Both branches parse the type with Integer.parseInt, so
                // it must be a numeric string.
                if ("1".equals(classInfoEntity.getCla_class_type())) {
                    IntentUtil.toPYDetial(mContext, classInfoEntity.getCla_id(), classInfoEntity.getCs_subject_id(), Integer.parseInt(classInfoEntity.getCla_class_type()), "", false, "");
                } else {
                    IntentUtil.toPYDetial(mContext, classInfoEntity.getCla_id(), classInfoEntity.getCla_id(), Integer.parseInt(classInfoEntity.getCla_class_type()), "", false, "");
                }
            } else {
                SchemeManagerActivity.startScheme(mContext, classInfoEntity.getClassDetailJumpUrl());
            }
        }

        @Override
        public void onRemindNoClick(String button_name, ConcernClassBean classInfoEntity, int position) {
            sendItemButtonTrack(button_name, classInfoEntity.getCla_id(), classInfoEntity.getSubject_id());
            // The loading dialog shown here is hidden by onNoticeStateChanged once the presenter
            // answers.
            showLoadingDialog();
            // The last flag is true here and false in onRemindCancelClick; that difference is what
            // tells the presenter to switch the reminder on or off.
            mPresenter.changeConcernNoticeState(classInfoEntity.getCla_id(), position, true, true);
        }

        @Override
        public void onRemindCancelClick(String button_name, ConcernClassBean classInfoEntity, int position) {
            sendItemButtonTrack(button_name, classInfoEntity.getCla_id(), classInfoEntity.getSubject_id());
            CommonDialog confirmDialog = new CommonDialog(mContext, R.style.dialogStyle);
            confirmDialog.setTitle(getString(R.string.pkg_notice_cancel_title));
            confirmDialog.setContent(getString(R.string.pkg_notice_cancel_content));
            // On this dialog the negative button carries out the cancellation, while the positive
            // ("continue") button only reports the click.
            confirmDialog.setNegativeButton(getString(R.string.pkg_notice_cancel), view -> {
                showLoadingDialog();
                mPresenter.changeConcernNoticeState(classInfoEntity.getCla_id(), position, true, false);
            });
            confirmDialog.setPositiveButton(getString(R.string.pkg_notice_continue), view -> MethodAgent.onViewClicked(view));
            confirmDialog.show();
        }
    };
    /**
     * Pull-to-refresh reloads the full list. Load-more is disabled in initEventAndData, so
     * onLoadMore only resets the footer state.
     */
    private XRecyclerView.LoadingListener mLoadDataListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            mPresenter.getConcernList(PrefKey.getToken(), PreferenceUtil.getStr("student_id"));
        }

        @Override
        public void onLoadMore() {
            mRvCourseList.loadMoreComplete();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyConcernClassActivity",
                "onCreate", true);
        super.onCreate(savedInstanceState);
        setHasToolBar(true);
        // Pushes this screen's scene code; onDestroy pops it, so the two calls stay paired.
        SceneStackManager.push("010");
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyConcernClassActivity",
                "onCreate", false);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.xes_my_concern_class_layout;
    }

    @Override
    protected void initEventAndData() {
        mRvCourseList = findViewById(R.id.xes_my_concern_class_list);
        mLlCancelConcern = findViewById(R.id.xes_ll_cancel_concern);
        mTvCancelConcern = findViewById(R.id.xes_cancel_concern);
        mIvCheckAll = findViewById(R.id.xes_checked_all);
        mTvCheckedAll = findViewById(R.id.xes_checked_all_text);
        emptyView = findViewById(R.id.my_concern_errorView);
        mIvCustomerService = findViewById(R.id.ivCustomerService);
        mIvCustomerServiceError = findViewById(R.id.ivCustomerServiceError);
        // Puts the page in its loading state until concernList calls stateMain or stateError.
        stateLoading();
        setTitle(getString(R.string.user_center_class_fav));
        mIvCheckAll.setOnClickListener(mCheckedAllListener);
        mRvCourseList.setLoadingListener(mLoadDataListener);
        // The customer-service icons appear only when the stored int equals 1. Both the normal and
        // error-view icons open the same customer-service channel.
        if(PreferenceUtil.getInt("customerServiceControl-53") == 1){
            mIvCustomerService.setVisibility(View.VISIBLE);
            mIvCustomerServiceError.setVisibility(View.VISIBLE);
            mIvCustomerService.setOnClickListener(v->{
                MethodAgent.onViewClicked(v);
                CustomerServiceManager.getCustomerUrl(this,CustomerServiceManager.CustomerChannel.OTHER,"","53");
            });
            mIvCustomerServiceError.setOnClickListener(v->{
                MethodAgent.onViewClicked(v);
                CustomerServiceManager.getCustomerUrl(this,CustomerServiceManager.CustomerChannel.OTHER,"","53");
            });
        }else {
            mIvCustomerService.setVisibility(View.GONE);
            mIvCustomerServiceError.setVisibility(View.GONE);
        }
        // Load-more stays disabled because each request returns the whole followed-class list.
        mRvCourseList.setLoadingMoreEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCourseList.setLayoutManager(layoutManager);
        myConcernListAdapter = new MyConcernListAdapter(this);
        mRvCourseList.setAdapter(myConcernListAdapter);
        // The adapter gets the select-all icon and the cancel button so it can update them itself
        // when rows are checked.
        myConcernListAdapter.setmIvCheckAll(mIvCheckAll);
        myConcernListAdapter.setCancelConcern(mTvCancelConcern);
        myConcernListAdapter.setConcernOpeCallback(mConcernCancel);
        myConcernListAdapter.setiCourseInfo(item -> {
        });
        // Reports an exposure event for each row that becomes visible. The first position that is
        // out of range, or whose row or class id is missing, stops reporting for the rest of that
        // batch.
        RecyclerTrackHelper.addRecyclerShowListener(mRvCourseList, value -> {

            for (Integer position : value) {
                if (position < 0 || ListUtils.isEmpty(concernClassBeen) || position >= concernClassBeen.size() || concernClassBeen.get(position) == null || TextUtils.isEmpty(concernClassBeen.get(position).getCla_id())) {
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("concrete_id", concernClassBeen.get(position).getCla_id());
                params.put("content_type", "课程");
                // The row position goes in as a string: position 3 is sent as "3".
                params.put("location_id", position + "");
                params.put("method", "");
                params.put("page", "MyConcernClassActivity");
                TrackUtil.track("view", "14-026-006", params);
            }
        });
        TrackUtil.track("view", "129-1573", null);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        MenuItem editeItem = menu.findItem(R.id.menu_save);
        View editeItemView = editeItem.getActionView();
        // The menu item's action view supplies the text button. Its label doubles as the edit-mode
        // state read by this click handler and by onKeyDown.
        mTvEdite = editeItemView.findViewById(R.id.tv_top_bar_right_text);
        mTvEdite.setText(getString(R.string.edit));
        mTvEdite.setTextColor(getResources().getColor(R.color.COLOR_000000));
        mTvEdite.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            // Does nothing until a list has loaded, because the loop below walks concernClassBeen.
            if (concernClassBeen == null) return;
            // Edit mode shows the bottom cancel bar, turns off swipe-to-cancel and shows
            // checkboxes. Pressing the button again reverses all three.
            if (getString(R.string.edit).equals(mTvEdite.getText().toString())) {
                mLlCancelConcern.setVisibility(View.VISIBLE);
                myConcernListAdapter.setCanSwipeCancel(false);
                myConcernListAdapter.setmChecked(true);
                mTvEdite.setText(getString(R.string.hk_completed));
                TrackUtil.track("14-026-001$0.0.4");
            } else if (getString(R.string.hk_completed).equals(mTvEdite.getText().toString())) {
                mLlCancelConcern.setVisibility(View.GONE);
                myConcernListAdapter.setCanSwipeCancel(true);
                myConcernListAdapter.setmChecked(false);
                mTvEdite.setText(getString(R.string.edit));
            }

            // Both directions clear every row's checked flag, so each edit session starts with
            // nothing selected.
            for (int i = 0; i < concernClassBeen.size(); i++) {
                concernClassBeen.get(i).setChecked(false);// 反选列表选中状态
            }

            myConcernListAdapter.notifyDataSetChanged();

        });
        return true;

    }

    @Override
    protected void setListener() {
    }

    /**
     * Called from the error view's retry button; it reloads the list under a loading dialog.
     */
    @Override
    protected void doRetry() {
        super.doRetry();
        showLoadingDialog();
        mPresenter.getConcernList(PrefKey.getToken(), PreferenceUtil.getStr("student_id"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void concernList(BaseResponse<List<ConcernClassBean>> baseResponse) {
        // The page leaves its loading state and the refresh header stops before the response is
        // checked, so the spinner ends whatever the outcome.
        stateMain();
        mRvCourseList.refreshComplete();
        // A null response counts as a connection failure; a response with a nonzero status counts
        // as a server error and also shows its message, or a fallback message when it has none.
        if (baseResponse != null) {
            // The status code is turned into a string before comparing, so a numeric 0 and a
            // string "0" are treated the same.
            if ("0".equals("" + baseResponse.getStatusCode())) {
                // A successful but empty or null list shows the empty view instead of the list.
                if (baseResponse.getData() == null || baseResponse.getData().size() <= 0) {// 收藏列表为空
                    onConcernListNull();
                } else {
                    //为列表中的课程添加埋点
                    String clas_id = "";
                    for (int i = 0; i < baseResponse.getData().size(); i++) {
                        clas_id += baseResponse.getData().get(i).getCla_id() + ",";
                    }
                    Map<String, Object> params = new HashMap<>();
                    // Drops the trailing comma: ids a and b build "a,b,", and "a,b" is sent. The
                    // list is known to be non-empty here, so the string has at least one
                    // character.
                    params.put("cla_id", clas_id.substring(0,clas_id.length()-1));
                    TrackUtil.track("14-026-004$0.0.4",params);
                    if (mTvEdite != null) {
                        mTvEdite.setVisibility(View.VISIBLE);
                    }
                    // The field and the adapter are given the same list, so checked flags that the
                    // loops here reset are the ones the adapter draws.
                    concernClassBeen = baseResponse.getData();
                    myConcernListAdapter.setClassInfoEntities(baseResponse.getData());
                    myConcernListAdapter.notifyDataSetChanged();

                }
            } else {
                if (mTvEdite != null) {
                    mTvEdite.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(baseResponse.getMsg())) {
                    ToastUtil.show(MyConcernClassActivity.this, baseResponse.getMsg());
                } else {
                    ToastUtil.show(MyConcernClassActivity.this, getResources().getString(R.string.network_service_error));
                }
                stateError(getResources().getString(R.string.network_service_error), R.mipmap.xesapp_common_error_no_network, getString(R.string.retry_again));
            }
        } else {
            stateError(XesApplicationUtil.application.getString(R.string.network_connect_error), R.mipmap.xesapp_common_error_no_network, getString(R.string.retry_again));
        }
    }




    /**
     * Shows the empty view with a hint and one button whose click goes to onClickListener, with
     * the empty view passed as the view. txtColorId is the button's style and the text color is
     * fixed to white. Does nothing if the empty view was not found.
     */
    public void showErrorView(String noDataHint, int txtColorId,String bt, final View.OnClickListener onClickListener) {
        if (emptyView != null) {
            emptyView.setClickStyle(txtColorId, R.color.COLOR_WHITE);
            emptyView.setNoDataView(noDataHint,bt);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setErrorClickListener(new EmptyView.ErrorClickListener() {

                @Override
                public void onErrorClick(int flag) {
                    onClickListener.onClick(emptyView);
                }
            });
        }
    }

    /**
     * 收藏列表接口返回数据为空
     */
    private void onConcernListNull() {
        // The edit button is hidden because there is nothing to edit.
        if(mTvEdite!=null) {
            mTvEdite.setVisibility(View.GONE);
        }
        showErrorView(getString(R.string.no_concern_class), R.drawable.crossreport_bg_radius_4_ff4b4b,getString(R.string.go_to_class), new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                TrackUtil.track("14-026-005$0.0.4");
                // The button goes to the subject list route when ClassConfig enables the new
                // course entry, and to the home page otherwise.
                if (ClassConfig.isShowNewCourse()) {
                    ARouter.getInstance().build("/course/SubjectsActivity")
                            .withString("scene_source","6").navigation();
                } else {
                    IntentUtil.toHomePage(MyConcernClassActivity.this);
                }
            }
        });
    }

    /**
     * The single-argument form always reloads the whole list after a successful cancel.
     */
    @Override
    public void cancelInfo(BaseResponse baseResponse) {
        cancelInfo(baseResponse, true,null,0);
    }

    /**
     * Handles unfollow results. With needUpdateFromNet false, the row matching class_id and
     * position is removed locally. If the adapter cannot find it and returns false, the list is
     * reloaded from the server instead. A failed status only shows a toast, and a null response
     * shows nothing.
     */
    @Override
    public void cancelInfo(BaseResponse baseResponse, boolean needUpdateFromNet, String class_id, int position) {
        // Hides a loading dialog if one was shown before the request.
        hideLoadingDialog();
        if (baseResponse != null) {
            if ("0".equals("" + baseResponse.getStatusCode())) {
                ToastUtil.showCustomToastGravity(this, getString(R.string.hk_cancel_guanzhui_succ), Gravity.NO_GRAVITY, Gravity.CENTER, 0, 0);
                if(needUpdateFromNet){
                    mPresenter.getConcernList(PrefKey.getToken(), PreferenceUtil.getStr("student_id"));
                }else {
                    if(!myConcernListAdapter.removeConcernItem(class_id,position)) {
                        mPresenter.getConcernList(PrefKey.getToken(), PreferenceUtil.getStr("student_id"));
                    }
                }
            } else {
                if (!TextUtils.isEmpty(baseResponse.getMsg())) {
                    ToastUtil.show(MyConcernClassActivity.this, baseResponse.getMsg());
                } else {
                    ToastUtil.show(MyConcernClassActivity.this, getResources().getString(R.string.network_service_error));
                }
            }
        }
    }

    /**
     * Handles reminder toggle results. A success without data reloads the list. Otherwise a dialog
     * follows only when the new state is on, and the row is patched in place, with a full reload
     * when the adapter reports no match.
     */
    @Override
    public void onNoticeStateChanged(BaseResponse<ClassStateResponse> baseResponse, String class_id, int position) {
        hideLoadingDialog();
        if (baseResponse != null) {
            if ("0".equals("" + baseResponse.getStatusCode())) {
                ClassStateResponse stateResponse = baseResponse.getData();
                if(stateResponse==null){
                    mPresenter.getConcernList(PrefKey.getToken(), PreferenceUtil.getStr("student_id"));
                }else {
                    if(stateResponse.classNoticeState){
                        showNoticeChangeSuccessDialog();
                    }
                    if(!myConcernListAdapter.changeItemNoticeState(class_id,position,stateResponse)){
                        mPresenter.getConcernList(PrefKey.getToken(), PreferenceUtil.getStr("student_id"));
                    }
                }
            } else {
                if (!TextUtils.isEmpty(baseResponse.getMsg())) {
                    ToastUtil.show(MyConcernClassActivity.this, baseResponse.getMsg());
                } else {
                    ToastUtil.show(MyConcernClassActivity.this, getResources().getString(R.string.network_service_error));
                }
            }
        }
    }

    /**
     * Sends the row-button click event with the class id, subject id and button label.
     */
    private void sendItemButtonTrack(String button, String cla_id, String subject_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("subject_id", subject_id);
        map.put("cla_id", cla_id);
        map.put("button_name", button);
        TrackUtil.track("129-1572", map);
    }

    /**
     * Shared confirm dialog for single and batch unfollow. It logs that it was shown, and each
     * button logs Y or N with the same class ids. Only the negative button runs l, and a null l
     * just logs.
     */
    private void showCancelConcernAndRemindDialog(String classIds, View.OnClickListener l) {
        CommonDialog confirmDialog = new CommonDialog(mContext, R.style.dialogStyle);
        confirmDialog.setTitle(getString(R.string.cancel_concern));
        confirmDialog.setContent(getString(R.string.pkg_attention_cancel_content));
        Map<String, Object> map = new HashMap<>();
        map.put("cla_id", classIds);
        TrackUtil.track("14-026-002$0.0.4", map);
        confirmDialog.setNegativeButton(getString(R.string.pkg_attention_cancel), view -> {
            if (l != null) l.onClick(view);
            Map<String, Object> neMap = new HashMap<>();
            neMap.put("cla_id", classIds);
            neMap.put("Y/N", "Y");
            TrackUtil.track("14-026-003$0.0.4", neMap);
        });
        confirmDialog.setPositiveButton(getString(R.string.pkg_attention_continue), view -> {
            Map<String, Object> posMap = new HashMap<>();
            posMap.put("cla_id", classIds);
            posMap.put("Y/N", "N");
            TrackUtil.track("14-026-003$0.0.4", posMap);
        });
        confirmDialog.show();
    }

    /**
     * When notifications are enabled, it shows a plain dialog with only a confirm button.
     * Otherwise it shows an image dialog whose main button opens the notification settings.
     */
    private void showNoticeChangeSuccessDialog() {
        if(AppPermissionUtil.areNotificationsEnabled(this)) {
            final CommonDialog commonDialog = new CommonDialog(this);
            //设置标题
            commonDialog.setTitle(getString(R.string.pkg_notice_title));
            //设置内容
            commonDialog.setContent(getString(R.string.pkg_notice_content));
            commonDialog.setPositiveButton(getString(R.string.pkg_notice_know), view -> MethodAgent.onViewClicked(view));
            //设置不显示第二个按钮
            commonDialog.setNegativeButton(null, null);
            commonDialog.show();
        }else {
            CommonPictureDialog commonDialog = new CommonPictureDialog(this);
            commonDialog.setTitle(getString(R.string.pkg_notice_title));
            commonDialog.setContent(getString(R.string.have_subscribed_quota_remind_without_permission_remark));
            commonDialog.setPositiveButton(getString(R.string.hk_open_immediately), view -> {
                MethodAgent.onViewClicked(view);
                AppPermissionUtil.toSetNotificationPermission(this);
            });
            commonDialog.setNegativeButton(getString(R.string.close), view -> MethodAgent.onViewClicked(view));
            commonDialog.show();
            // The image and close icon are set after show(), so the dialog is already created when
            // they are applied.
            commonDialog.setImageResource(R.mipmap.xesapp_xiaoxi_img);
            commonDialog.setCloseVisibility(View.GONE);
        }
    }

    /**
     * While the button reads as "completed", a key press leaves edit mode the same way the button
     * does and is consumed. In any other state the key falls through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mTvEdite != null && getString(R.string.hk_completed).equals(mTvEdite.getText().toString())) {
            mLlCancelConcern.setVisibility(View.GONE);
            myConcernListAdapter.setCanSwipeCancel(true);
            myConcernListAdapter.setmChecked(false);
            mTvEdite.setText(getString(R.string.edit));
            for (int i = 0; i < concernClassBeen.size(); i++) {
                concernClassBeen.get(i).setChecked(false);
            }
            myConcernListAdapter.notifyDataSetChanged();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyConcernClassActivity",
                "onResume", true);
        super.onResume();
        // The list is requested on every resume, so changes made on pages opened from here show up
        // when the user returns.
        mPresenter.getConcernList(PrefKey.getToken(), PreferenceUtil.getStr("student_id"));
        // Looks up the evaluation-guidance implementation through the SPI helper and lets it
        // decide whether to prompt on this screen.
        ISPIExtKt.getImplementation(IAPPEvaluationGuidanceManager.class).tryShowAPPEvaluationGuidance(this);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyConcernClassActivity",
                "onResume", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the push in onCreate so the scene stack stays balanced.
        SceneStackManager.pop();
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyConcernClassActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyConcernClassActivity",
                "onRestart", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyConcernClassActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyConcernClassActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyConcernClassActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
