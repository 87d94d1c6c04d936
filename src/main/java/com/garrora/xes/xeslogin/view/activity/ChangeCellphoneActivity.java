/*
 * A screen that binds a phone number to an account, changes the bound number, or binds a phone
 * after WeChat login. The mode comes from intent extras: a non-empty unionId selects the WeChat
 * flow, a bind value of "change" selects a number change, and anything else is a plain bind. The
 * user picks a prefix (+86 or +852) and types a number. The user then asks the presenter for an
 * SMS code, which starts a 60-second countdown on success. The bind button then sends either the
 * WeChat profile with the plain number and code, or RSA-encrypted numbers and code. Result
 * callbacks update the saved number, show toasts or dialogs and finish the screen. The chosen
 * prefix is kept as the tag of mTvCityNumber, and every request turns it into a national code.
 */
package com.garrora.xes.xeslogin.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.saas.corebusiness.utils.EventBusAidl;
import com.garrora.xes.app.common.utils.JNIUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.ecryption.RSA;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BaseMvpActivity;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.xeslogin.LoginIn;
import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.XesLogin;
import com.garrora.xes.xeslogin.model.CellphoneBean;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.model.UserBean;
import com.garrora.xes.xeslogin.model.WeixinInfoBean;
import com.garrora.xes.xeslogin.util.CodeLoginMatcherUtil;
import com.garrora.xes.xeslogin.util.MatcherType;
import com.garrora.xes.xeslogin.util.TimeCountUtil;
import com.garrora.xes.xeslogin.view.dialog.TxtCustomDialog;
import com.garrora.xes.xeslogin.view.dialog.XesCallServiceDialog;
import com.garrora.xes.xeslogin.view.presenter.ChangeCellphoneContract;
import com.garrora.xes.xeslogin.view.presenter.ChangeCellphonePresenter;
import com.garrora.xes.xeslogin.widget.EmptyEdittext;
import com.garrora.xes.xeslogin.widget.PopCity;
import com.garrora.xes.xeslogin.widget.RequestFocus;
import com.garrora.xes.xeslogin.widget.XesEditText;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.checklogin.BindPhoneSubscriber;
import com.elbevio.business.dialog.KickoutPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 *  通用页面 更换手机 -> 手机绑定账号、第三方登录绑定手机、更换手机 使用场景
 */
public class ChangeCellphoneActivity extends BaseMvpActivity<ChangeCellphonePresenter>
        implements  ChangeCellphoneContract.View {
    /**
     * Filled from the "isOther" extra in initEventAndData. When true, a successful bind returns
     * result 10 and sends a login-success event instead of opening LoginActivity.
     */
    public boolean others = false; //说明第三方登录过来
    /**
     * The value "change" selects the change-number request and the SMS mode "updateBindPhone". Any
     * other value, including "bind" from startWxBindCellphone, takes the bind branches.
     */
    public String bind;
 
    ConstraintLayout mLlRoot;
    TextView mTvGetCode;
    XesEditText mEtCellphone, mEtCode;
    Button mBtnBind;
    /**
     * Counts get-code taps that passed the empty-number check, for the life of this screen. Taps 1
     * to 3 request a code directly. From tap 4 on, a service dialog appears first and only its
     * call button sends the request.
     */
    private int i = 0;
    /**
     * Created once in changeBtnStatus (60000 ms total, 1000 ms ticks, drawn on mTvGetCode). It is
     * started in code() and cancelled in onDestroy.
     */
    private TimeCountUtil mTimerToGetCode;
    TextView mTvCityNumber;
    private String from;
    private int loginType = 0;
    /**
     * Non-empty means the WeChat flow. It wins over bind when choosing the SMS mode, and it routes
     * the bind button to bindWx.
     */
    private String unionId;
    /**
     * Set only when unionId is non-empty. It supplies the openid, unionid and profile fields for
     * every bindWx request.
     */
    private WeixinInfoBean weixinInfoBean;
    private TextView mTvUnbind;
    /**
     * Built on the first changeBtnStatus call. Later calls only swap its field list, so one
     * instance serves both edit texts.
     */
    private CodeLoginMatcherUtil codeLoginTextChangeUtil;

    private String fromPage;
    private String businessChannel;

    @Override
    protected int getLayout() {
        return R.layout.activity_wx_bind_cellphone;
    }

    /**
     * Every other setup step dereferences these views, so this must run first in initEventAndData.
     */
    private void findView() {
        mLlRoot = (ConstraintLayout) findViewById(R.id.register_root);
        mTvGetCode = (TextView) findViewById(R.id.xes_bind_get_code_textview);
        mEtCellphone = (XesEditText) findViewById(R.id.xes_bind_cellphone_edittext);
        mEtCode = (XesEditText) findViewById(R.id.xes_bind_code_edittext);
        mBtnBind = (Button) findViewById(R.id.xes_bind_button);

        mTvCityNumber = (TextView) findViewById(R.id.city_number);

    }

    @Override
    protected void initEventAndData() {
        findView();
        // Both fields are assigned again here from the intent. The flag comes from the "isOther"
        // extra and defaults to false.
        bind = getIntent().getStringExtra("bind");
        others = getIntent().getBooleanExtra("isOther", false);

        from = getIntent().getStringExtra("from");
        fromPage = getIntent().getStringExtra("fromPage");
        loginType = getIntent().getIntExtra("loginType", 0);
        unionId = getIntent().getStringExtra("unionId"); //微信绑定手机用
        businessChannel = getIntent().getStringExtra("businessChannel");
        // The parcelable profile is read only in the WeChat flow. Otherwise weixinInfoBean stays
        // null, and the paths that read it all sit behind a non-empty unionId.
        if (!TextUtils.isEmpty(unionId)) {
            weixinInfoBean = getIntent().getParcelableExtra("wxInfo");
        }
      
        invalidateOptionsMenu();
        setNavigationIcon(getResources().getDrawable(R.mipmap.xeslogin_bind_phone_close));
        // Creates the countdown timer and the input matcher under the mainland rules (country 0)
        // before the saved city below picks the real rules.
        changeBtnStatus(0);
        // 禁止输入空格
        EmptyEdittext.setEditTextInhibitInputSpace(mEtCellphone);


        // 手机号清除
        mEtCellphone.setRightPicOnclickListener(() -> {
            // Clearing the number also clears the code, so an old code is never sent with a new
            // number.
            mEtCellphone.setText("");
            mEtCode.setText("");
        });

        mBtnBind.setEnabled(false);


        // 点击事件
        mEtCellphone.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            XesLogin.getInstance().getiTracker().track("10-002-001");

        });

        mEtCode.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            XesLogin.getInstance().getiTracker().track("10-002-003");
        });



        // The saved city code "00852" gives prefix +852, an 8-digit limit and country 1. Any other
        // code, or an empty one, gives +86, an 11-digit limit and country 0. The tag set here is
        // what the requests later read.
        if (!TextUtils.isEmpty(XesCityUtils.getUserCity().getCityCode())) {
            if (XesCityUtils.getUserCity().getCityCode().equals("00852")) {
                mTvCityNumber.setText("+852");
                mTvCityNumber.setTag("+852");
                mEtCellphone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                changeBtnStatus(1);
            } else {
                mTvCityNumber.setText("+86");
                mTvCityNumber.setTag("+86");
                mEtCellphone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                changeBtnStatus(0);
            }
        } else {
            mTvCityNumber.setText("+86");
            mTvCityNumber.setTag("+86");
            changeBtnStatus(0);
            mEtCellphone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }
    }

    /**
     * Builds the WeChat bind intent. Because it sets a unionId, initEventAndData will read
     * "wxInfo". weixinInfoBean must not be null, since its union id is read here.
     */
    public static void startWxBindCellphone(Activity activity, WeixinInfoBean weixinInfoBean, String businessChannel, String fromPage) {
        Intent intent = new Intent(activity, ChangeCellphoneActivity.class);
        intent.putExtra("bind", "bind");
        intent.putExtra("from", "wx");
        intent.putExtra("fromPage", fromPage);
        intent.putExtra("unionId", weixinInfoBean.getUnionid());
        intent.putExtra("businessChannel", businessChannel);
        intent.putExtra("wxInfo", weixinInfoBean);
        activity.startActivity(intent);
    }

    /**
     * Each stream uses throttleFirst(1000 ms): the first tap passes and further taps in the next
     * second are dropped. Errors in a handler go to LogUtil.e.
     */
    @Override
    protected void setListener() {
        // 1、获取验证码
        RxView.clicks(mTvGetCode).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
            XesLogin.getInstance().getiTracker().track("10-002-006");
            // An empty number returns before ++i, so that tap does not count toward the dialog
            // limit.
            if (TextUtils.isEmpty(mEtCellphone.getText().toString())) {
                ToastUtil.show(this, getString(R.string.please_edit_tel));
                return;
            }

            // Created outside the branch so the dialog's click lambda can fill it later.
            CellphoneBean cellphoneBean = new CellphoneBean();

            // Trace: taps 1, 2 and 3 make i 1, 2 and 3 and go to the direct request. The fourth
            // tap makes i 4, which is greater than 3, so the dialog is shown.
            if (++i > 3) {
                XesCallServiceDialog dialog = new XesCallServiceDialog(this, R.style.dialogStyle);
                dialog.show();
                dialog.setCancelText(getString(R.string.i_got_it));
                dialog.setCallText(getString(R.string.call_service));
                dialog.setTitleText(getResources().getString(R.string.no_etcode_hk));
                // Clicking the dialog's call item sends the same code request as the direct
                // branch.
                dialog.setiItemClick(() -> {
                    // Guards against a missing prefix tag, since the national code is derived from
                    // it.
                    if (mEtCellphone == null || mTvCityNumber == null || mTvCityNumber.getTag() == null) {
                        return;
                    }
                    cellphoneBean.setPhone(mEtCellphone.getText().toString());
                    // The checks run in order, so unionId wins. For example, a WeChat flow with
                    // bind "bind" gets mode "authorizeCode".
                    if (!TextUtils.isEmpty(unionId)) {
                        cellphoneBean.setMode("authorizeCode");
                    } else if ("change".equals(bind)) {
                        cellphoneBean.setMode("updateBindPhone");
                    } else {
                        cellphoneBean.setMode("bindCode");
                    }
                    // The "+" becomes "00", so a "+86" tag gives "0086" and a "+852" tag gives
                    // "00852".
                    cellphoneBean.setNationalCode(mTvCityNumber.getTag().toString().replace("+", "00"));
                    mPresenter.getCellphoneCode(cellphoneBean);
                    RequestFocus.focus(ChangeCellphoneActivity.this, mEtCode);
                    // The get-code view stays disabled until the presenter calls code(), which
                    // starts the countdown, or codeFail(), which enables it again.
                    mTvGetCode.setEnabled(false);
                });
                // This WeChat tracking event is sent only on the dialog path, not on direct
                // requests.
                if (!TextUtils.isEmpty(unionId)) {
                    HashMap map = new HashMap<>();
                    map.put("wechat_sms_code", "微信注册获取验证码");
                    XesLogin.getInstance().getiTracker().sensorTrackMap("AppGetWechatSMSCode", map);
                }
            } else {
                if (mEtCellphone == null || mTvCityNumber == null || mTvCityNumber.getTag() == null) {
                    return;
                }
                cellphoneBean.setPhone(mEtCellphone.getText().toString());
                if (!TextUtils.isEmpty(unionId)) {
                    cellphoneBean.setMode("authorizeCode");
                } else if ("change".equals(bind)) {
                    cellphoneBean.setMode("updateBindPhone");
                } else {
                    cellphoneBean.setMode("bindCode");
                }
                cellphoneBean.setNationalCode(mTvCityNumber.getTag().toString().replace("+", "00"));
                mPresenter.getCellphoneCode(cellphoneBean);
                RequestFocus.focus(ChangeCellphoneActivity.this, mEtCode);
                mTvGetCode.setEnabled(false);
            }

        }, LogUtil::e);

        // 2、绑定
        RxView.clicks(mBtnBind).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
            XesLogin.getInstance().getiTracker().sensorTrackMapButton("Me_account_login_account_change_phone_number_confirm");
            XesLogin.getInstance().getiTracker().track("10-002-007");
            // Only the number and prefix are checked here. The code length is enforced by the
            // matcher, which enables mBtnBind.
            if (TextUtils.isEmpty(mEtCellphone.getText().toString()) || mTvCityNumber == null || mTvCityNumber.getTag() == null) {
                ToastUtil.show(this, getString(R.string.please_edit_tel));
                return;
            }

            showLoadingDialog();
            // The WeChat path sends the number and code unencrypted, with the prefix in phoneCode,
            // along with the profile fields and business channel.
            if (!TextUtils.isEmpty(unionId)) {
                CellphoneBean cellphoneBean = new CellphoneBean();
                cellphoneBean.setPhone(mEtCellphone.getText().toString());
                cellphoneBean.phoneCode = mTvCityNumber.getTag().toString().replace("+", "00");
                cellphoneBean.openId = weixinInfoBean.getOpenid();
                cellphoneBean.setCode(mEtCode.getText().toString());
                cellphoneBean.unionId = weixinInfoBean.getUnionid();
                cellphoneBean.nickName = weixinInfoBean.getName();
                cellphoneBean.sex = weixinInfoBean.getGender();
                cellphoneBean.headImgUrl = weixinInfoBean.getIconurl();
                cellphoneBean.country = weixinInfoBean.getCountry();
                cellphoneBean.province = weixinInfoBean.getProvince();
                cellphoneBean.city = weixinInfoBean.getCity();
                cellphoneBean.businessChannel = businessChannel;
                mPresenter.bindWx(cellphoneBean);
                HashMap map = new HashMap<>();
                map.put("clickBlindphone", "点击绑定按钮");
                XesLogin.getInstance().getiTracker().sensorTrackMap("clickBlindphone", map);

            } else {
                CellphoneBean cellphoneBean = new CellphoneBean();
                // The new number, the old number from the "user_cellphone" preference and the code
                // are each RSA-encrypted with the key from JNIUtil. Both national codes go in
                // plain form.
                cellphoneBean.setPhone(RSA.encryptByPublic(mEtCellphone.getText().toString(), JNIUtil.getRsaKey()));
                cellphoneBean.setOld_phone(RSA.encryptByPublic(PreferenceUtil.getStr("user_cellphone"), JNIUtil.getRsaKey()));
                cellphoneBean.setCode(RSA.encryptByPublic(mEtCode.getText().toString(), JNIUtil.getRsaKey()));
                cellphoneBean.setNationalCode(mTvCityNumber.getTag().toString().replace("+", "00"));
                cellphoneBean.old_nationalCode = PreferenceUtil.getStr("national_code");
                // "change" calls changeCellphone; any other bind value calls bindCellphone with
                // the same bean.
                if ("change".equals(bind)) {
                    mPresenter.changeCellphone(cellphoneBean);
                } else {
                    mPresenter.bindCellphone(cellphoneBean);
                }
            }

        }, LogUtil::e);

        // 3、选择国家
        RxView.clicks(mTvCityNumber).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> new PopCity(mEtCellphone, mTvCityNumber, this, mLlRoot).setiCode(new PopCity.ICode() {
            // PopCity reports 1 for the 8-digit rule and 0 for the 11-digit rule. Any other value
            // changes nothing. Both cases expect a 6-character code. For example, choosing 1 with
            // 11 digits typed disables mTvGetCode, because the length is not 8.
            @Override
            public void country(int country) {
                switch (country) {
                    case 1:
                        changeCodeVerifyBtn(8, 6);
                        changeBtnStatus(1);
                        mEtCellphone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                        break;
                    case 0:
                        changeCodeVerifyBtn(11, 6);
                        changeBtnStatus(0);
                        mEtCellphone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void dismiss() {
            }
        }), LogUtil::e);
    }



    // 绑定
    @Override
    public void getBindCellphoneInfo(BaseResponse response) {
        // The status code is compared as text, so a numeric 0 counts as success. On success
        // without others, the method does not return, so the 17009 check and the message toast
        // below still run.
        if ("0".equals("" + response.getStatusCode())) {
            if ("change".equals(bind)) {

                XesLogin.getInstance().getiTracker().sensorTrackMapPage("Me_account_login_account_change_phone_number");
            }
            HashMap map = new HashMap<>();
            map.put("toast_value", "绑定成功");
            XesLogin.getInstance().getiTracker().track("10-002-004", map);
            ToastUtil.show(this, getString(R.string.bind_succ));
            // The plain typed number is saved, not the encrypted one sent in the request.
            PreferenceUtil.put("user_cellphone", mEtCellphone.getText().toString());
            PreferenceUtil.put("user_local_cellphone", mEtCellphone.getText().toString());
            if (others) {
                GuestBean.initUserCenterUser(null);
                // Returns result code 10 to the caller, then finishes before the login-success
                // event is posted.
                setResult(10, new Intent());
                finish();
                EventBusAidl.sendEventLoginSuccess("绑定手机号", 1);
                return;
            } else {
                startActivity(new Intent(this, LoginActivity.class));//用户绑定完手机号跳转登录页面
            }
        }
        // 17009 is read from getStatus(), a different field from the getStatusCode() success check
        // above.
        if ("17009".equals("" + response.getStatus())) {
            cellphoneHaveBind();
        } else {
            if (!TextUtils.isEmpty(response.getMsg())) {
                ToastUtil.show(this, response.getMsg());
            }
        }
    }



    //更换手机
    @Override
    public void getChangeCellphoneInfo(BaseResponse response) {
        // On success, the saved number and the user-center user are refreshed, and the screen
        // always finishes.
        if ("0".equals("" + response.getStatusCode())) {
            ToastUtil.show(this, getString(R.string.change_succ));
            PreferenceUtil.put("user_cellphone", mEtCellphone.getText().toString());
            PreferenceUtil.put("user_local_cellphone", mEtCellphone.getText().toString());
            GuestBean.initUserCenterUser(null);
            finish();
            return;
        }

        if ("17009".equals("" + response.getStatus())) {
            cellphoneHaveBind();//该号码已经绑定过 弹窗提示
        } else {
            if (!TextUtils.isEmpty(response.getMsg())) {
                ToastUtil.show(this, response.getMsg());
            }
            // The failure page event is tracked for every non-17009 failure, with or without a
            // message.
            XesLogin.getInstance().getiTracker().sensorTrackMapAlert("Me_account_login_account_change_phone_number_failed");//埋点

        }
    }

    // 该号码已经绑定过 弹窗提示
    private void cellphoneHaveBind() {
        // A single-button notice. Both the ok and cancel callbacks track the same event id and
        // differ only in the Y/N value.
        TxtCustomDialog dialog = new TxtCustomDialog(this);
        dialog.setTitle(getString(R.string.phone_binded));
        dialog.setContent(getResources().getString(R.string.have_bind_tips));
        dialog.setHasCancel(false);
        dialog.setItemClick(new TxtCustomDialog.ItemClick() {
            @Override
            public void ok() {
                HashMap map = new HashMap<>();
                map.put("Y/N", "Y");
                XesLogin.getInstance().getiTracker().track("10-002-005$0.0.2", map);
            }

            @Override
            public void cancel() {
                HashMap map = new HashMap<>();
                map.put("Y/N", "N");
                XesLogin.getInstance().getiTracker().track("10-002-005$0.0.2", map);
            }
        });
        dialog.show();
        // This is set after show(), so back presses and outside touches cannot dismiss the notice.
        dialog.setCancelable(false);
        dialog.setOnlyBtnText(getString(R.string.i_got_it));
    }


    /**
     * wx登录成功
     *
     * @param response 回参
     */
    @Override
    public void onWxBind(BaseResponse<UserBean> response) {

        // A response without data is ignored: no token, no login and no tracking.
        UserBean data = response.getData();
        if (data != null) {
            TalUserCenterManger.getInstance().getTalAccSessionApi().setModifiedToken(data.tal_token);
            LoginIn.loginInfo(data,true,this, 0, fromPage, "");
            HashMap map = new HashMap<>();
            map.put("toast_value", response.getMsg());
            map.put("login_way", "微信登录");
            map.put("isNew", data.isNew);
            // An empty business channel is tracked as "xesappandroid".
            map.put("business_channel", TextUtils.isEmpty(businessChannel) ? "xesappandroid" : businessChannel);
            XesLogin.getInstance().getiTracker().track("10-001-006", map);
        }

    }

    @Override
    public void onWxBindError(int code, String message) {
        // Code 30005 opens a confirm pop. OK rebuilds the bindWx request from the current fields
        // and sends it again, and cancel logs the session out. Any other code only shows the
        // message as a toast.
        if (30005 == code) {
            KickoutPop pop = new KickoutPop(this);
            pop.setTitle(getString(R.string.sure_to_login) + "？");
            pop.setMsg(message);
            pop.setStrN(getString(R.string.hk_cancel));
            pop.setStrY(getString(R.string.btn_ok_str));
            pop.setImg(R.mipmap.xeslogin_popup_pic_tips);

            pop.setOnOkListener(view -> {
                MethodAgent.onViewClicked(view);
                showLoadingDialog();
                CellphoneBean cellphoneBean = new CellphoneBean();
                cellphoneBean.setPhone(mEtCellphone.getText().toString());
                cellphoneBean.phoneCode = mTvCityNumber.getTag().toString().replace("+", "00");
                cellphoneBean.openId = weixinInfoBean.getOpenid();
                cellphoneBean.setCode(mEtCode.getText().toString());
                cellphoneBean.unionId = weixinInfoBean.getUnionid();
                cellphoneBean.nickName = weixinInfoBean.getName();
                cellphoneBean.sex = weixinInfoBean.getGender();
                cellphoneBean.headImgUrl = weixinInfoBean.getIconurl();
                cellphoneBean.country = weixinInfoBean.getCountry();
                cellphoneBean.province = weixinInfoBean.getProvince();
                cellphoneBean.city = weixinInfoBean.getCity();
                cellphoneBean.businessChannel = businessChannel;
                mPresenter.bindWx(cellphoneBean);
            });
            pop.setOnCancelListener(view -> {
                MethodAgent.onViewClicked(view);
                TalUserCenterManger.getInstance().getTalAccSessionApi().logout(0);
            });
            pop.show();
        } else {
            ToastUtil.show(this, message);
        }
    }


    @Override
    public void code(BaseResponse response) {
        // The response is not inspected. If both the view and the timer exist, the view is
        // disabled and greyed, and the 60-second countdown starts.
        if (null != mTvGetCode && null != mTimerToGetCode) {
            mTvGetCode.setEnabled(false);
            mTvGetCode.setTextColor(getResources().getColor(R.color.COLOR_C2C6D0));
            mTimerToGetCode.start();
        }

    }
    @Override
    public void codeFail() {
        // Re-enables the view that was disabled when the request was sent, so the user can try
        // again.
        if (null != mTvGetCode) {
            mTvGetCode.setEnabled(true);
        }

    }
    @Override
    public void haveRegisterInfo(BaseResponse response) {

    }

   
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The start and end trace marks wrap the super call.
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ChangeCellphoneActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ChangeCellphoneActivity", "onCreate", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either condition finishes the screen. With requestCode 0, it finishes whatever the
        // result code is.
        if (resultCode == 5 || requestCode == 0) {
            finish();
        }
    }

    /**
     * 页面销毁时发送 BindPhoneSubscriber 事件
     */
    @Override
    protected void onDestroy() {
        // The countdown is cancelled before the screen is torn down. BindPhoneSubscriber is posted
        // on the default EventBus after super.onDestroy.
        if (mTimerToGetCode != null) {
            mTimerToGetCode.cancel();
        }
        super.onDestroy();
        EventBus.getDefault().post(new BindPhoneSubscriber());
    }

    @Override
    protected ChangeCellphonePresenter initInject() {
        // The presenter gets this screen as its view and reports results through the callbacks
        // above.
        return new ChangeCellphonePresenter(this);
    }
  
    // 国内86、国外   分2种情况，国内、外验证
    private void changeBtnStatus(int country) {
        // Only enables mTvGetCode, and only when the typed length matches the rule: 8 for country
        // 1, 11 for country 0. It never disables it.
        if (country == 1 && mEtCellphone.length() == 8) {
            mTvGetCode.setTextColor(getResources().getColor(R.color.COLOR_FF6F0C));
            mTvGetCode.setEnabled(true);
        }
        if (country == 0 && mEtCellphone.length() == 11) {
            mTvGetCode.setTextColor(getResources().getColor(R.color.COLOR_FF6F0C));
            mTvGetCode.setEnabled(true);
        }
        // Created only once, so later country switches reuse the same countdown.
        if (null == mTimerToGetCode) {
            mTimerToGetCode = new TimeCountUtil(60000L, 1000L, mTvGetCode, true, this);
        }
        // 提交按钮有效性检验
        ArrayList<MatcherType> mTextList = new ArrayList<>();
        // The number field is checked with the country rule, and the code field with rule 2. The
        // matcher also drives mBtnBind, mTvGetCode and the timer.
        mTextList.add(new MatcherType(mEtCellphone, country));
        mTextList.add(new MatcherType(mEtCode, 2));
        if (codeLoginTextChangeUtil == null) {
            codeLoginTextChangeUtil = new CodeLoginMatcherUtil(mTextList, mBtnBind, mTvGetCode, mTimerToGetCode, this);
        } else {
            codeLoginTextChangeUtil.setmTextList(mTextList);
        }
        // Runs on every call, and each call adds the shared matcher to both fields again.
        mEtCellphone.addTextChangedListener(codeLoginTextChangeUtil);
        mEtCode.addTextChangedListener(codeLoginTextChangeUtil);
    }


    // 可点击提交登录按钮的有效性验证
    private void changeCodeVerifyBtn(int cellphoneLength, int codeLength) {
        // The bind button is enabled only when both lengths match exactly, for example 11 digits
        // and a 6-character code under the mainland rules.
        if (mEtCellphone.getText().length() == cellphoneLength && mEtCode.getText().length() == codeLength) {
            mBtnBind.setBackgroundResource(R.drawable.xeslogin_bg_radius_24_ffaa0a);
            mBtnBind.setEnabled(true);
            mBtnBind.setTextColor(getResources().getColor(R.color.COLOR_FFFFFF));
        } else {
            mBtnBind.setBackgroundResource(R.drawable.xeslogin_bg_radius_24_ffe6b6);
            mTvGetCode.setTextColor(getResources().getColor(R.color.COLOR_C2C6D0));
            mBtnBind.setEnabled(false);
        }
        // This runs after the branch above, so the final state and color of mTvGetCode depend only
        // on the number length.
        if (mEtCellphone.getText().length() == cellphoneLength) {
            mTvGetCode.setEnabled(true);
            mTvGetCode.setTextColor(getResources().getColor(R.color.COLOR_FF6F0C));
        } else {
            mTvGetCode.setEnabled(false);
            mTvGetCode.setTextColor(getResources().getColor(R.color.COLOR_C2C6D0));
        }
    }

    @Override
    public void onRestart() {
        // The start and end trace marks wrap super.onRestart.
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ChangeCellphoneActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ChangeCellphoneActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        // The start and end trace marks wrap super.onResume.
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ChangeCellphoneActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ChangeCellphoneActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        // The start and end trace marks wrap super.onStart.
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ChangeCellphoneActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ChangeCellphoneActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the start mark is sent here, before super.onWindowFocusChanged.
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ChangeCellphoneActivity", "onWindowFocusChanged",
                true);
        super.onWindowFocusChanged(hasFocus);
    }
}
