/*
 * Builds the refund form from the two objects the caller passes as extras and sends one refund
 * request for all the classes listed. The stages data fills the class list, the tip texts, the
 * agreement title and the phone area; a missing stages object ends the screen at once. The reason
 * list is fetched from the presenter on the first tap, cached in reasonGroups and handed to the
 * reason screen, whose answer sets the chosen reason and the label shown. The presenter's
 * callbacks then drive the rest: a sent code starts the wait timer, and a taken refund leads to
 * the applied screen.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.RefundApplySuccActivity;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderRefundResult;
import com.elbevio.jazhanghui.activity.mvp.tuifei.adapter.StageMultiClassInfoAdapter;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.FreshRefundOtto;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.LoopRefundBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.RefundExpandReasonBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.SubmitRefund;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiV2StagesBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.presenter.TuifeiContract;
import com.elbevio.jazhanghui.activity.mvp.tuifei.presenter.TuifeiPresenter;
import com.elbevio.jazhanghui.activity.utils.TuifeiTimeCountUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The refund application (the paid orders' refund button, OrderPayFragment): the classes to refund
 * with their refund amounts per stage, the reason (two levels, chosen on TuifeiExpandReasonActivity
 * from the server's list), the SMS code sent to the account's phone, and the refund agreement, which
 * must be accepted before the commit. Committing sends the classes' registrations with the reason and
 * code (TuifeiPresenter polls the refund queue); once the refund is taken the order lists refresh
 * (FreshRefundOtto) and the applied screen opens. Written (it was missing) from its view binding
 * (TuifeiActivity_ViewBinding), contract and presenter and its caller.
 */
public class TuifeiActivity extends MvpActivity<TuifeiPresenter> implements TuifeiContract.View {

    /**
     * Request code checked in onActivityResult; results that come back under any other code are
     * ignored there.
     */
    private static final int REQUEST_REASON = 1001;
    /** The SMS code button's wait, as the app's other code buttons (60 s). */
    private static final long CODE_WAIT_MILLIS = 60 * 1000L;

    /**
     * These views are assigned by ButterKnife.bind(this) in onViewCreated; every later use of them
     * relies on that having run.
     */
    TextView btn_commit;
    /**
     * A view lying over the commit button: while it is visible, taps reach it and only show the
     * accept-the-agreement toast.
     */
    TextView btnCommitCover;
    LinearLayout layout_reason;
    TextView mTvMobile;
    TextView tv_reason;
    TextView tv_reason_required;
    CheckBox checkbox_aggrentment;
    NestedScrollView mScrollView;
    TextView mBtnGetcode;
    EditText yanzhengma;
    TextView tvAgreementDesc;
    TextView tv_aggrentment;
    LinearLayout layout_with_mobile;
    LinearLayout layout_without_mobile;
    MultipleStatusLayout multipleStatusLayout;
    TextView tvRefundOnlinePayDes;
    RecyclerView mRvTuifeiTotal;
    RecyclerView mRvTuifeiClass;
    TextView mRefundDesc;
    ConstraintLayout checkAggrentmentLayout;

    private OrderRefundResult orderRefundResult;
    /**
     * When null, initEventAndData toasts and finishes and setListener wires nothing, so the rest
     * of the screen never runs without it.
     */
    private TuifeiV2StagesBean stagesBean;
    /**
     * Empty until the first reason answer or the reason screen's returned list; while it is empty,
     * each tap on the reason row asks the server again.
     */
    private ArrayList<RefundExpandReasonBean> reasonGroups;
    /**
     * Null until the reason screen returns a second-level choice; commit refuses to send while it
     * is null.
     */
    private RefundExpandReasonBean chosenReason;
    /**
     * The first-level reason's name, looked up by the group id the reason screen returns; null
     * when no group matches.
     */
    private String chosenGroupName;
    private TuifeiTimeCountUtil codeCountDown;

    /**
     * Both objects go in as Serializable extras under the keys onPrepareIntent reads back.
     */
    public static void start(Context context, OrderRefundResult orderRefundResult, TuifeiV2StagesBean stagesBean) {
        Intent intent = new Intent(context, TuifeiActivity.class);
        intent.putExtra("orderRefundResult", orderRefundResult);
        intent.putExtra("stagesBean", stagesBean);
        context.startActivity(intent);
    }

    @Override
    protected void onPrepareIntent(Intent intent) {
        super.onPrepareIntent(intent);
        // A missing extra gives null here; only a null stagesBean stops the screen, while a null
        // orderRefundResult falls back to empty ids later.
        orderRefundResult = (OrderRefundResult) intent.getSerializableExtra("orderRefundResult");
        stagesBean = (TuifeiV2StagesBean) intent.getSerializableExtra("stagesBean");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tuifei;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        ButterKnife.bind(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle(getString(R.string.tuifei_apply_title));
        // Returning right after finish keeps the code below from touching stagesBean.
        if (stagesBean == null) {
            ToastUtil.show(this, getString(R.string.history_detial_data_null));
            finish();
            return;
        }
        mRvTuifeiClass.setLayoutManager(new LinearLayoutManager(this));
        mRvTuifeiClass.setNestedScrollingEnabled(false);
        mRvTuifeiClass.setAdapter(new StageMultiClassInfoAdapter(this, stagesBean.list, 0, stagesBean.extendClassRefundState));
        // The classes' rows carry each class's refund amounts; no separate total list.
        mRvTuifeiTotal.setVisibility(View.GONE);
        // Each tip view hides itself when its text is null or empty, so the layout closes up
        // around the missing tips.
        showText(mRefundDesc, stagesBean.scholarshipRefundDesc);
        showText(tvRefundOnlinePayDes, stagesBean.giftFeeTips);
        showText(tvAgreementDesc, stagesBean.refundTips);
        // Falls back to the app's own notice title when the server sends none.
        tv_aggrentment.setText(TextUtils.isEmpty(stagesBean.refundProtocolTitle) ? getString(R.string.tuifei_notice) : stagesBean.refundProtocolTitle);
        // With no bound phone the code row is hidden, and commit then does not ask for a code.
        if (TextUtils.isEmpty(stagesBean.phoneNo)) {
            layout_with_mobile.setVisibility(View.GONE);
            layout_without_mobile.setVisibility(View.VISIBLE);
        } else {
            layout_with_mobile.setVisibility(View.VISIBLE);
            layout_without_mobile.setVisibility(View.GONE);
            mTvMobile.setText(stagesBean.phoneNo);
        }
        // Sets the cover from the checkbox's starting state; the change listener keeps it in step
        // afterwards.
        updateCommitCover();
    }

    private static void showText(TextView view, String text) {
        // The text is set even when the view is hidden, so showing the view later needs no second
        // call.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }

    @Override
    protected void setListener() {
        // The same guard as initEventAndData, since that one only finishes the activity and does
        // not stop this method from being called.
        if (stagesBean == null) {
            return;
        }
        layout_reason.setOnClickListener(v -> {
            // The reasons are loaded lazily: the first tap fetches them, and getRefundReasonSucc
            // opens the reason screen once they arrive.
            if (ListUtils.isEmpty(reasonGroups)) {
                mPresenter.getRefundReason(mainRegistId());
            } else {
                openReasons();
            }
        });
        // The code is asked for with the main class's registration only, even when several classes
        // are refunded.
        mBtnGetcode.setOnClickListener(v -> mPresenter.getCode(mainRegistId()));
        checkbox_aggrentment.setOnCheckedChangeListener((buttonView, isChecked) -> updateCommitCover());
        btnCommitCover.setOnClickListener(v -> ToastUtil.show(this, getString(R.string.tuifei_agree_protocol)));
        tv_aggrentment.setOnClickListener(v -> {
            // With no agreement URL a tap does nothing; the page title may be null.
            if (!TextUtils.isEmpty(stagesBean.refundProtocolUrl)) {
                ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                        .withString("url", stagesBean.refundProtocolUrl)
                        .withString("title", stagesBean.refundProtocolJumpTitle)
                        .navigation(this);
            }
        });
        btn_commit.setOnClickListener(v -> commit());
    }

    /** The cover over the commit button stands while the agreement is not accepted. */
    private void updateCommitCover() {
        btnCommitCover.setVisibility(checkbox_aggrentment.isChecked() ? View.GONE : View.VISIBLE);
    }

    /** The registration of the class the refund was asked for (the main one), else the first class's. */
    private String mainRegistId() {
        // Example: classes A (mainClass "0") and B (mainClass "1") give B's registId; with no
        // class marked "1" the first class's id comes back; with a null or empty list it is the
        // order's reg id, or "" when that object is missing too.
        if (stagesBean != null && !ListUtils.isEmpty(stagesBean.list)) {
            for (TuifeiV2StagesBean.ClassBean classBean : stagesBean.list) {
                if ("1".equals(classBean.mainClass)) {
                    return classBean.registId;
                }
            }
            return stagesBean.list.get(0).registId;
        }
        return orderRefundResult == null ? "" : orderRefundResult.getReg_id();
    }

    private void openReasons() {
        Intent intent = new Intent(this, TuifeiExpandReasonActivity.class);
        // The cached groups go to the reason screen, which sends a list back under the same key;
        // onActivityResult reads it there.
        intent.putExtra(TuifeiExpandReasonActivity.TUIFEI_EXPAND_REASON_LIST, reasonGroups);
        startActivityForResult(intent, REQUEST_REASON);
    }

    private void commit() {
        // The checks run in order, reason, then code, then agreement, and the first one that fails
        // shows its toast and stops the commit.
        if (chosenReason == null) {
            ToastUtil.show(this, getString(R.string.tuifei_choose_reason));
            return;
        }
        String code = yanzhengma.getText().toString().trim();
        // Only emptiness is checked here, after trimming spaces, and only when a phone is bound.
        if (!TextUtils.isEmpty(stagesBean.phoneNo) && TextUtils.isEmpty(code)) {
            ToastUtil.show(this, getString(R.string.please_enter_six_code));
            return;
        }
        if (!checkbox_aggrentment.isChecked()) {
            ToastUtil.show(this, getString(R.string.tuifei_agree_protocol));
            return;
        }
        // One entry per class, marked main where mainClass is "1" and all sharing the screen-wide
        // extendClassRefundState; a null class list sends an empty list.
        List<SubmitRefund.ClassInfo> registList = new ArrayList<>();
        if (stagesBean.list != null) {
            for (TuifeiV2StagesBean.ClassBean classBean : stagesBean.list) {
                registList.add(new SubmitRefund.ClassInfo(classBean.registId, "1".equals(classBean.mainClass),
                        classBean.promotionId, classBean.promotionName, classBean.promotionType,
                        classBean.promotionTypeName, stagesBean.extendClassRefundState));
            }
        }
        // The chosen second-level reason supplies both the id and the text; the code is "" when
        // there is no phone.
        mPresenter.commitTuifei(new SubmitRefund(chosenReason.getId(), chosenReason.getReason(), code, registList));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled reason screen and a missing result Intent, so the
        // earlier choice stays.
        if (requestCode != REQUEST_REASON || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Object list = data.getSerializableExtra(TuifeiExpandReasonActivity.TUIFEI_EXPAND_REASON_LIST);
        // The instanceof check also skips a missing list, which keeps the earlier cache rather
        // than clearing it.
        if (list instanceof ArrayList) {
            reasonGroups = (ArrayList<RefundExpandReasonBean>) list;
        }
        // May be null when the extra is missing; the label below is then left unchanged.
        chosenReason = (RefundExpandReasonBean) data.getSerializableExtra(TuifeiExpandReasonActivity.TUIFEI_EXPAND_REASON_REASONBEAN);
        String groupId = data.getStringExtra(TuifeiExpandReasonActivity.TUIFEI_EXPAND_REASON_GROUPID);
        // Reset first, so a group name from an earlier choice is not kept when the new group id
        // matches nothing.
        chosenGroupName = null;
        if (reasonGroups != null) {
            // The loop does not break, so if several groups share the id the last one's name wins.
            for (RefundExpandReasonBean group : reasonGroups) {
                if (TextUtils.equals(group.getId(), groupId)) {
                    chosenGroupName = group.getReason();
                }
            }
        }
        if (chosenReason != null) {
            // Example: group "Schedule" with reason "Time conflict" shows "Schedule - Time
            // conflict"; with no group name, or one equal to the reason, only the reason shows.
            tv_reason.setText(chosenGroupName == null || TextUtils.equals(chosenGroupName, chosenReason.getReason())
                    ? chosenReason.getReason() : chosenGroupName + " - " + chosenReason.getReason());
        }
    }

    @Override
    public void getRefundReasonSucc(List<RefundExpandReasonBean> data) {
        // An empty answer opens nothing and leaves the cache empty, so the next tap on the reason
        // row asks again.
        if (ListUtils.isEmpty(data)) {
            return;
        }
        // Copied into an ArrayList because the reason screen's extra is put as a Serializable
        // ArrayList.
        reasonGroups = new ArrayList<>(data);
        openReasons();
    }

    @Override
    public void onCodeGeted(BaseResponse object) {
        ToastUtil.show(this, getString(R.string.sms_have_sned));
        // The running timer is cancelled first, so two timers never drive the code button at once.
        if (codeCountDown != null) {
            codeCountDown.cancel();
        }
        // Each sent code starts a fresh timer from the full CODE_WAIT_MILLIS.
        codeCountDown = new TuifeiTimeCountUtil(CODE_WAIT_MILLIS, 1000, mBtnGetcode);
        codeCountDown.start();
    }

    @Override
    public void onSubmitSucc(LoopRefundBean object) {
        // The loading dialog goes first; the order lists then refresh through the event, and the
        // applied screen gets the class id, the group name and the reason text.
        hideLoadingDialog();
        EventBus.getDefault().post(new FreshRefundOtto());
        String classId = orderRefundResult == null ? "" : orderRefundResult.getClass_id();
        RefundApplySuccActivity.start(this, classId, chosenGroupName, chosenReason == null ? "" : chosenReason.getReason());
        // Finishing here means Back from the applied screen does not return to a form that has
        // already been sent.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before the activity goes, so it no longer updates the button of a
        // destroyed screen.
        if (codeCountDown != null) {
            codeCountDown.cancel();
        }
        super.onDestroy();
    }
}
