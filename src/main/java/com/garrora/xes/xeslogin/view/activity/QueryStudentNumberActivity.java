/*
 * Runs the screen where a user looks up a student number from a city, a phone and an SMS code, and
 * acts as the view for QueryStudentNumberPresenter. initEventAndData binds the views, fills
 * cityBean from the stored location, attaches the watchers that enable the query button and the
 * get-code label, and prefills the phone and dialling code from intent extras. Throttled RxView
 * clicks request a code (mode stuCardsCode), open the city picker, send the encrypted query, or
 * open the dialling-code popup. The presenter answers through code(), which starts the resend
 * countdown, and through getUserCard(), which opens QueryStudentResultActivity or shows the server
 * message. Each request reads the dialling code from mTvCityNumber's tag, with + replaced by 00.
 */
package com.garrora.xes.xeslogin.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.utils.JNIUtil;
import com.garrora.xes.app.common.utils.KeyboardUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PatternUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.ecryption.RSA;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BaseMvpActivity;
import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.XesLogin;
import com.garrora.xes.xeslogin.model.CellphoneBean;
import com.garrora.xes.xeslogin.model.CityBean;
import com.garrora.xes.xeslogin.model.UserCardBean;
import com.garrora.xes.xeslogin.util.TextChangeUtil;
import com.garrora.xes.xeslogin.util.TimeCountUtil;
import com.garrora.xes.xeslogin.view.dialog.XesCallServiceDialog;
import com.garrora.xes.xeslogin.view.presenter.QueryStudentNumberContract;
import com.garrora.xes.xeslogin.view.presenter.QueryStudentNumberPresenter;
import com.garrora.xes.xeslogin.widget.PopCity;
import com.garrora.xes.xeslogin.widget.RequestFocus;
import com.elbevio.business.spi.login.ILoginMonitor;
import com.elbevio.business.spi.login.LoginSpiManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QueryStudentNumberActivity extends BaseMvpActivity<QueryStudentNumberPresenter> implements QueryStudentNumberContract.View {


    EditText mEtCitySelect;

    EditText mEtCellphone;

    EditText mEtCode;

    Button mBtnQuery;

    TextView mTvGetCode;

    ScrollView scrollView;

    LinearLayout mLlRoot;

    /**
     * Shows the dialling code. Requests send its tag, not its text, and the get-code and query
     * taps send nothing while the tag is null.
     */
    TextView mTvCityNumber;

    // 倒计时
    private TimeCountUtil mTimerToGetCode;

    /**
     * The selected city. It starts empty, gets localCityId and localCity from preferences through
     * the location callback, and is replaced by the picker result in onActivityResult. Its areaId
     * is the area code sent with the query.
     */
    private CityBean cityBean;

    /**
     * Kept so that onDestroy can remove the same listener instance that doScroll registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    /**
     * Counts taps that pass the non-empty phone check. The fourth and later taps open the
     * call-service dialog instead of requesting directly.
     */
    private int clickCount = 0; // 验证码点击次数

    @Override
    protected int getLayout() {
        return R.layout.xes_query_student_number;
    }

    private void initView() {
        mLlRoot = ((LinearLayout) findViewById(R.id.register_root));
        mEtCitySelect = ((EditText) findViewById(R.id.xes_query_student_number_city_eidttext));
        mEtCellphone = ((EditText) findViewById(R.id.xes_query_student_number_cellphone_edittext));
        mEtCode = ((EditText) findViewById(R.id.xes_query_student_number_code_edittext));
        mBtnQuery = ((Button) findViewById(R.id.xes_query_student_number_button));
        mTvGetCode = ((TextView) findViewById(R.id.xes_query_student_number_get_code_textview));
        scrollView = ((ScrollView) findViewById(R.id.scrol_view));
        mTvCityNumber = ((TextView) findViewById(R.id.city_number));
    }

    @Override
    protected void initEventAndData() {
        setTitle(getResources().getString(R.string.select_student_number));
        initView();
        cityBean = new CityBean();
        // 查询学号页面加载
        XesLogin.getInstance().getiTracker().sensorTrackMapPage("search_student_No");

        // The stored city fills only the cityBean fields, not the city field's text, so the user
        // still has to pick a city before querying.
        getLocationPermission();


        ArrayList<EditText> selectViewList = new ArrayList<>();
        ArrayList<EditText> editViewList = new ArrayList<>();
        editViewList.add(mEtCitySelect);
        editViewList.add(mEtCellphone);
        editViewList.add(mEtCode);

        // Watcher over the three fields and the query button, given a disabled and an enabled
        // background. One instance is shared by all three fields below.
        TextChangeUtil selectTextChangeUtil = new TextChangeUtil(editViewList, mBtnQuery, R.drawable.xeslogin_button_blue_disabled_30,
                R.drawable.xeslogin_button_press_status, TextChangeUtil.TYPE.EDIT_VIEW);

        mEtCitySelect.addTextChangedListener(selectTextChangeUtil);
        mEtCellphone.addTextChangedListener(selectTextChangeUtil);
        mEtCode.addTextChangedListener(selectTextChangeUtil);

        // Countdown for the get-code label, given 60000 ms in total and 1000 ms steps. It is
        // started only from code().
        mTimerToGetCode = new TimeCountUtil(60000L, 1000L, mTvGetCode, false,this);


        // 键盘弹出时，滚动布局使查询按钮可见
        doScroll();

        selectViewList.add(mEtCellphone);

        // This watcher covers only the phone field and receives mTimerToGetCode, so the timer has
        // to be created before this line.
        TextChangeUtil selectTextChangeGetCodeUtil = new TextChangeUtil(selectViewList, mTvGetCode, R.drawable.xeslogin_gray_gradient_shape_radius_17,
                R.drawable.xeslogin_border_line_blue, TextChangeUtil.TYPE.EDIT_VIEW, mTimerToGetCode);

        mEtCellphone.addTextChangedListener(selectTextChangeGetCodeUtil);

        if (!TextUtils.isEmpty(getIntent().getStringExtra("cellphone"))) {
            mEtCellphone.setText(getIntent().getStringExtra("cellphone"));
        }
        // Only +86 and +852 change the label. Any other code leaves the layout's default text,
        // which then becomes the tag below.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("code"))) {
            if (getIntent().getStringExtra("code").equals("+86")) {
                mTvCityNumber.setText(getResources().getString(R.string.national_86));
            }
            if (getIntent().getStringExtra("code").equals("+852")) {
                mTvCityNumber.setText(getResources().getString(R.string.national_852));
            }
        }
        // the requests read the dialling code from the label's tag (the city popup sets both), as the forgotten-password screen does
        mTvCityNumber.setTag(mTvCityNumber.getText().toString());
    }

    /**
     * Sends the login SPI a location operation with two Runnables. The first copies the stored
     * city code and name into cityBean; the second is empty. This also runs again from
     * onActivityResult when the picker returns no city.
     */
    private void getLocationPermission() {
        // 获取位置信息
        LoginSpiManager.Companion.getInstance().notifyOtherOpe(ILoginMonitor.OpeType.TYPE_GET_LOCATION, this, (Runnable) () -> {
            cityBean.localCityId = PreferenceUtil.getStr("user_location_city_code");
            cityBean.localCity = PreferenceUtil.getStr("user_location_city_name");
        }, (Runnable) () -> {});
    }

    private void doScroll() {
        // On each global layout pass while the keyboard height is positive, this scrolls just far
        // enough to lift the query button's bottom edge above the keyboard. Example: screen height
        // 2000 and keyboard 800 give visibleBottom 1200. A button bottom at 1300 gives
        // distanceToBottom 100 and a 100 px smooth scroll; a bottom at or above 1200 causes no
        // scroll.
        mOnGlobalLayoutListener = () -> {
            int heightDiff = KeyboardUtil.getKeyboardHeight(QueryStudentNumberActivity.this);
            if (heightDiff > 0) {
                int distanceToBottom = 0;
                if (mBtnQuery != null) {
                    int[] location = new int[2];
                    mBtnQuery.getLocationOnScreen(location);
                    int viewBottom = location[1] + mBtnQuery.getHeight();
                    int visibleBottom = ScreenUtil.getScreenHeight(QueryStudentNumberActivity.this) - heightDiff;
                    distanceToBottom = viewBottom - visibleBottom;
                }
                if (distanceToBottom > 0) {
                    if (scrollView != null) {
                        scrollView.smoothScrollBy(0, distanceToBottom);
                    }
                }
            }
        };
        Window window = getWindow();
        if(window != null) {
            // Registered on the decor view's observer and removed again in onDestroy.
            window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
    }

    @Override
    protected void setListener() {

        // throttleFirst passes the first tap and drops any further taps within the next 1000 ms,
        // so a double tap sends one request.
        RxView.clicks(mTvGetCode)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // 手机号非空才能获取验证码
                    if (!TextUtils.isEmpty(mEtCellphone.getText().toString())) {
                        // The bean is created before the count check so that the dialog's callback
                        // can fill and send this same object later.
                        CellphoneBean cellphoneBean = new CellphoneBean();
                        // 多次获取验证码后提示联系客服
                        if (++clickCount > 3) {
                            XesCallServiceDialog callServiceDialog = new XesCallServiceDialog(this, R.style.dialogStyle);
                            callServiceDialog.show();
                            callServiceDialog.setCancelText(getResources().getString(R.string.i_got_it));
                            callServiceDialog.setCallText(getResources().getString(R.string.call_service));
                            callServiceDialog.setTitleText(getResources().getString(R.string.no_etcode_hk));
                            callServiceDialog.setiItemClick(() -> {
                                if (mTvCityNumber != null && mTvCityNumber.getTag() != null) {
                                    cellphoneBean.setPhone(mEtCellphone.getText().toString());
                                    cellphoneBean.setMode("stuCardsCode");
                                    // Example: a tag of +852 is sent as 00852.
                                    cellphoneBean.setNationalCode(mTvCityNumber.getTag().toString().replace("+", "00"));
                                    mPresenter.getCellphoneCode(cellphoneBean);
                                    //输入框焦点定位到输入验证码
                                    RequestFocus.focus(this, mEtCode);
                                }

                            });
                            // Returning here skips the direct request, so one tap never sends the
                            // code twice.
                            return;
                        }

                        // With a null tag nothing is sent and no message is shown.
                        if (mTvCityNumber != null && mTvCityNumber.getTag() != null) {
                            cellphoneBean.setPhone(mEtCellphone.getText().toString());
                            cellphoneBean.setMode("stuCardsCode");
                            cellphoneBean.setNationalCode(mTvCityNumber.getTag().toString().replace("+","00"));
                            mPresenter.getCellphoneCode(cellphoneBean);
                            //输入框焦点定位到输入验证码
                            RequestFocus.focus(this, mEtCode);
                        }

                    } else {
                        ToastUtil.show(this, getResources().getString(R.string.please_edit_tel));
                    }
                }, LogUtil::e);

        RxView.clicks(mEtCitySelect)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // Passes the current cityBean to the picker. The choice comes back in
                    // onActivityResult under request code 0.
                    Intent intent = new Intent(this, CompleteCityActivity.class);
                    intent.putExtra("city", cityBean);
                    startActivityForResult(intent, 0);
                }, LogUtil::e);



        RxView.clicks(mBtnQuery)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // 查询学号点击查询
                    XesLogin.getInstance().getiTracker().sensorTrackMapButton("login_search_student_No_start");

                    // The checks run in the order city, phone, code, and each stops at the first
                    // failure with its own toast. PatternUtil.isCode decides what counts as a
                    // valid code.
                    if (TextUtils.isEmpty(mEtCitySelect.getText().toString())) {
                        ToastUtil.show(this, getResources().getString(R.string.please_select_city));
                        return;
                    }

                    if (TextUtils.isEmpty(mEtCellphone.getText().toString())) {
                        ToastUtil.show(this, getResources().getString(R.string.please_edit_tel));
                        return;
                    }

                    if (!PatternUtil.isCode(mEtCode.getText().toString())) {
                        ToastUtil.show(this, getResources().getString(R.string.please_enter_six_code));
                        return;
                    }

                    if (!TextUtils.isEmpty(mEtCitySelect.getText())
                            && !TextUtils.isEmpty(mEtCellphone.getText().toString())
                            && !TextUtils.isEmpty(mEtCode.getText().toString())) {
                        // Without a dialling-code tag the tap does nothing, and no loading dialog
                        // appears.
                        if (mTvCityNumber != null && mTvCityNumber.getTag() != null) {
                            showLoadingDialog();
                            UserCardBean userCardBean = new UserCardBean();
                            userCardBean.setAreaCode(cityBean.areaId);
                            // Phone and code are encrypted with RSA.encryptByPublic using the key
                            // from JNIUtil.getRsaKey. The area code and national code are sent as
                            // plain values. The answer arrives in getUserCard.
                            userCardBean.setPhone(RSA.encryptByPublic(mEtCellphone.getText().toString(),JNIUtil.getRsaKey()));
                            userCardBean.setCode(RSA.encryptByPublic(mEtCode.getText().toString(),JNIUtil.getRsaKey()));
                            userCardBean.setNationalCode(mTvCityNumber.getTag().toString().replace("+", "00"));
                            mPresenter.queryStudentNum(userCardBean);
                        }
                    }
                }, LogUtil::e);

        RxView.clicks(mTvCityNumber)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // The popup receives the label and the root layout. No reference to it is kept
                    // here.
                    new PopCity(mTvCityNumber, this, mLlRoot);
                }, LogUtil::e);
    }

    /**
     * City list responses are ignored on this screen.
     */
    @Override
    public void cityData(BaseResponse<List<CityBean>> response) {


    }

    @Override
    public void code(BaseResponse response) {
        mTvGetCode.setEnabled(false);
        mTvGetCode.setTextColor(Color.parseColor("#999999"));

        mTimerToGetCode.start();
    }

    @Override
    public void getUserCard(BaseResponse<List<UserCardBean>> data) {
        // A null response does nothing. statusCode is compared as text through "" +, so a number
        // and a string compare the same way. Status 0 opens the results with the phone and the
        // full response. Status 20030 opens the result screen without extras, which then shows its
        // empty state. Any other status toasts the server message when there is one.
        if (data != null) {
            if ("0".equals("" + data.getStatusCode())) {
                // 查询学号结果页面展示
                XesLogin.getInstance().getiTracker().sensorTrackMapPage("login_search_student_No_succeed");

                Intent intent = new Intent(this, QueryStudentResultActivity.class);
                // The plain phone from the field is passed on, not the encrypted form used in the
                // request.
                intent.putExtra("phone", mEtCellphone.getText().toString());
                intent.putExtra("data", data);
                startActivity(intent);

            } else if ("20030".equals("" + data.getStatusCode())) {
                startActivity(new Intent(this, QueryStudentResultActivity.class));
            } else {
                if (!TextUtils.isEmpty(data.getMsg())) {
                    ToastUtil.show(this, data.getMsg());
                }
                // 查询学号结果校验失败弹窗
                XesLogin.getInstance().getiTracker().sensorTrackMapAlert("login_search_student_No_failed");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent != null) {
            CityBean city = ((CityBean) intent.getSerializableExtra("city"));
            if (city != null) {
                cityBean = city;
                // Showing localCity here also fills the first of the three fields the query button
                // depends on.
                mEtCitySelect.setText(cityBean.localCity);
            } else {
                getLocationPermission();
            }
        }
    }

    @Override
    protected QueryStudentNumberPresenter initInject() {
        return new QueryStudentNumberPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled so it stops with the screen. The layout listener removed
        // after super is the instance saved by doScroll.
        if (mTimerToGetCode != null) {
            mTimerToGetCode.cancel();
        }
        super.onDestroy();
        Window window = getWindow();
        if (window != null && mOnGlobalLayoutListener != null) {
            window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // onTrace with true and then false brackets the super call so that its duration can be
        // measured. The other lifecycle overrides follow the same pattern.
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.QueryStudentNumberActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.QueryStudentNumberActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.QueryStudentNumberActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.QueryStudentNumberActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.QueryStudentNumberActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.QueryStudentNumberActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.QueryStudentNumberActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.QueryStudentNumberActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.QueryStudentNumberActivity", "onWindowFocusChanged",
                true);
        super.onWindowFocusChanged(hasFocus);
    }
}
