/*
 * Lets the user type a coupon code and exchange it, closing the screen when the exchange succeeds.
 * initEventAndData finds the field and button and attaches a TextChangeUtil watcher that is given
 * both views and two backgrounds. A click sends the token and the typed code to the presenter,
 * which later calls addInfo. A status of 0 there shows a success toast, sets result code 0 and
 * finishes. The other CouponContract.View callbacks do nothing here, and each lifecycle override
 * wraps its super call in ActivityAgent trace markers.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.util.TextChangeUtil;
import com.garrora.xes.xeslogin.widget.XesEditText;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.classroom.mvp.room.model.InviteNewBean;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.TransfOrderDialogBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CouponBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PYCouponBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PYCouponDetail;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.CouponContract;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.CouponPresenter;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换优惠券
 */
public class CouponExchangeActivity extends MvpActivity<CouponPresenter> implements CouponContract.View {
    /**
     * Both views are looked up in initEventAndData and stay null until then.
     */
    XesEditText mEtExchange;
    Button mBtnExchange;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.xes_coupon_exchange_layout;
    }

    @Override
    protected void initEventAndData() {
        mEtExchange = findViewById(R.id.xes_coupon_eidt);
        mBtnExchange = findViewById(R.id.xes_coupon_button);
        setTitle(getString(R.string.exchange_coupon));

        ArrayList<EditText> textViewList = new ArrayList<>();
        textViewList.add(mEtExchange);
        // TextChangeUtil receives the one-field list, the submit button, two background drawables
        // and the EDIT_VIEW mode, and is registered on the field below so it hears every edit.
        TextChangeUtil gradeWatcher = new TextChangeUtil(textViewList, mBtnExchange, R.drawable.xes_border_line_disabled, R.drawable.xes_round_corner_blue, TextChangeUtil.TYPE.EDIT_VIEW);
        mEtExchange.addTextChangedListener(gradeWatcher);
        // mExchangeListener is an instance field initialised when the object is built, so it is
        // already non-null here even though it is declared further down.
        mBtnExchange.setOnClickListener(mExchangeListener);
    }

    private View.OnClickListener mExchangeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The click is reported to the instrumentation agent before any screen work starts.
            MethodAgent.onViewClicked(v);
            TrackUtil.track("14-010-002$0.0.2");
            showLoadingDialog();
            // Sends the stored token, the typed code exactly as entered with no trimming, and the
            // fixed value "3"; the reply arrives later through addInfo.
            mPresenter.addCoupon(PrefKey.getToken(), mEtExchange.getText().toString(), "3");
        }
    };

    @Override
    public void addInfo(BaseResponse infoBeen) {
        // Appending "" turns the status code into a string, so the test works whether the code is
        // a number or text. Any other status leaves the screen open with no message; a refused
        // exchange comes as null (the presenter's onFailed), after the server's message was shown.
        if (infoBeen != null && ("0").equals(infoBeen.getStatusCode() + "")) {
            ToastUtil.show(CouponExchangeActivity.this, getResources().getString(R.string.dui_huan_succ));
            // Result code 0 is the value of RESULT_CANCELED, so a caller waiting on this screen
            // has to test for 0 rather than RESULT_OK; the empty Intent carries no extras.
            setResult(0, new Intent());
            finish();
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * These callbacks are required by CouponContract.View but are not used by the exchange flow,
     * so each is left empty.
     */
    @Override
    public void couponListInfo(BaseResponse<List<CouponBean>> couponList) {

    }

    @Override
    public void getCouponDetailSuccess(PYCouponDetail detail) {

    }

    @Override
    public void getCouponDetailFiled() {

    }

    @Override
    public void getNewCouponList(BaseResponse<PYCouponBean> pyCouponBeanBaseResponse) {

    }

    @Override
    public void jumpToUseCoupon(String useType, String hwTeacherId) {

    }

    @Override
    public void getTransOrderDialogInfoCallBack(TransfOrderDialogBean transfOrderDialogBean) {

    }

    @Override
    public void inviteNewSuccess(InviteNewBean inviteNewBean) {

    }

    @Override
    public void onCreate(Bundle bundle) {
        // A true marker is sent before super.onCreate and a false marker after it, bracketing the
        // call with the class name and method name; the other lifecycle methods below follow the
        // same pattern.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponExchangeActivity",
                "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponExchangeActivity",
                "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponExchangeActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponExchangeActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponExchangeActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponExchangeActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponExchangeActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponExchangeActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the start marker is sent here; no false marker follows super.onWindowFocusChanged.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponExchangeActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
