/*
 * Debug settings screen that lets a tester pick the backend and H5 hosts, flip locally stored
 * switches, inject a login or guest token, and trigger test crashes, hangs and log uploads.
 * initEventAndData binds the views and copies stored flags into paired check boxes. setListener
 * wires each pair so that checking one box clears its partner and writes a preference right away.
 * The spinner callback keeps mode, currentEvoir and currentH5Env in step with the chosen item. The
 * save button then runs changeEvr, which persists these values, sets the current servers, and
 * after a delay restarts from StartActivity and ends the process.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.KeyboardUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.hotfix.TinkerManager;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.env.LeduEnvConfigManager;
import com.garrora.xes.app.netbusiness.env.LeduNetworkEnvironment;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.xesapm.TalApm;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.abtet.ABTestConfig;
import com.elbevio.business.model.ChangeServers;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.base.XesBaseActivity;
import com.elbevio.jazhanghui.activity.common.http.Urls;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.login.loginout.LoginOut;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.QuitTokenParams;
import com.elbevio.jazhanghui.activity.mvp.start.StartActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.ClassConfig;
import com.elbevio.jazhanghui.activity.performance.PerformanceLoadManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 切换服务端
 */

public class ChangeServersActivity extends XesBaseActivity {

    /**
     * Every view field is looked up in initEventAndData, so none of them may be touched before
     * that method has run.
     */
    EditText mTvH5Url;
    TextView mTvH5Dire;
    Spinner mEnvoirment;
    Button mSave;
    CheckBox payOn;
    CheckBox payOff;
    CheckBox webviewOn;
    CheckBox webviewOff;
    CheckBox webviewSslOn;
    CheckBox webviewSslOff;
    CheckBox mUser;
    CheckBox mGuest;
    CheckBox mTrackOn;
    CheckBox mTrackOff;
    CheckBox mOldOn;
    CheckBox mPatternOn;
    CheckBox mDifficultOn;
    CheckBox mABTestNet;
    CheckBox mABTestLocal;
    CheckBox cbNewHome;
    CheckBox cbOldHome;
    CheckBox cbServerHome;
    CheckBox cbServerEncrypt;
    Button btnQuitGuest;
    Button btnCrash;
    Button btnAnr;
    EditText editxtCrashCount;
    EditText editxt_token_id;
    Button btnCacheFile;

    /**
     * Spinner labels: index 0 is the test environment and index 1 the release environment,
     * matching the position checks in the selection callback and in getRealCurrentPosition.
     */
    private String[] envoirmentArrays = {"测试环境", "正式环境"};
    /**
     * Environment mode that changeEvr persists. It starts as the configured mode and each spinner
     * selection overwrites it, e.g. picking index 1 sets it to RELEASE.mode.
     */
    private int mode = LeduEnvConfigManager.getInstance().getCurrentConfig().getCurrentEnvMode().mode;
    private ArrayAdapter<String> adapter;
    /**
     * Host strings set only by the spinner selection callback. changeEvr calls trim on both, so a
     * selection must have been delivered before save is pressed.
     */
    private String currentH5Env;
    private String currentEvoir;
    Button btnFileReport;
    Button btnFileInput;
    Button btnRealtimeReport;
    TextView tvPerformanceType;
    CheckBox mTrackEncrypt;
    TextView tvCurrentBranch;
    TextView tvJenkinsBuild;
    TextView tvLeduVersion;
    TextView tvLeleVersion;
    TextView tvLxVersion;
    private TextView tvTinkerTest;
    private TextView tvTinkerLoad;


    @Override
    protected int getLayout() {
        return R.layout.activity_change_servers;
    }

    @Override
    protected void initEventAndData() {
        // Binds every view from the layout first, because the state restoration below reads these
        // fields.
        editxt_token_id = findViewById(R.id.editxt_token_id);
        mTvH5Dire = findViewById(R.id.h5_direct);
        mTvH5Url = findViewById(R.id.h5_address);
        mEnvoirment = findViewById(R.id.envoirment_spinner);
        mSave = findViewById(R.id.btn_save_enr);
        payOn = findViewById(R.id.rb_sandbox_on);
        payOff = findViewById(R.id.rb_sandbox_off);
        webviewOn = findViewById(R.id.rb_webview_on);
        webviewOff = findViewById(R.id.rb_webview_off);
        webviewSslOn = findViewById(R.id.rb_webview_ssl_on);
        webviewSslOff = findViewById(R.id.rb_webview_ssl_off);
        mUser = findViewById(R.id.rdp_user);
        mGuest = findViewById(R.id.rdp_guest);
        mTrackOn = findViewById(R.id.rb_track_on);
        mTrackOff = findViewById(R.id.rb_track_off);
        mOldOn = findViewById(R.id.rb_old_on);
        mPatternOn = findViewById(R.id.rb_pattern_on);
        mDifficultOn = findViewById(R.id.rb_difficult_on);
        mABTestNet = findViewById(R.id.rb_ab_test_net);
        mABTestLocal = findViewById(R.id.rb_ab_test_local);
        cbNewHome = findViewById(R.id.cb_home_8);
        cbOldHome = findViewById(R.id.cb_home_7);
        cbServerHome = findViewById(R.id.cb_home_9);
        cbServerEncrypt = findViewById(R.id.cb_home_10);
        btnQuitGuest = findViewById(R.id.quit_guest);
        editxtCrashCount = findViewById(R.id.editxt_crash_count);
        btnCrash = findViewById(R.id.btn_crash);
        btnAnr = findViewById(R.id.btn_anr);
        btnFileReport = findViewById(R.id.btn_file_report);
        btnFileInput = findViewById(R.id.btn_file_input);
        btnRealtimeReport = findViewById(R.id.btn_realtime_report);
        tvPerformanceType = findViewById(R.id.tvPerformanceType);
        mTrackEncrypt = findViewById(R.id.rb_track_encrypt);
        tvCurrentBranch = findViewById(R.id.tv_current_branch);
        tvJenkinsBuild = findViewById(R.id.tv_jenkins_build);
        btnCacheFile = findViewById(R.id.btn_cache_file);
        tvLeduVersion = findViewById(R.id.tv_ledu_version);
        tvLeleVersion = findViewById(R.id.tv_lele_version);
        tvLxVersion = findViewById(R.id.tv_lx_version);
        tvTinkerTest = findViewById(R.id.tv_tinker_test);
        tvTinkerLoad = findViewById(R.id.tv_tinker_load);


        setTitle(getResources().getString(R.string.hk_change_service));
        initEnvirment();

        // Each paired block mirrors one stored boolean: the first box is checked when the flag is
        // set and its partner otherwise, so exactly one box of the pair starts checked.
        if (PreferenceUtil.getBoolTrue("webview_ssl_onoff_local")) {
            webviewOn.setChecked(true);
            webviewOff.setChecked(false);
        } else {
            webviewOn.setChecked(false);
            webviewOff.setChecked(true);
        }

        if (PreferenceUtil.getBoolTrue("web_ssl_config")) {
            webviewSslOn.setChecked(true);
            webviewSslOff.setChecked(false);
        } else {
            webviewSslOn.setChecked(false);
            webviewSslOff.setChecked(true);
        }
        if (PreferenceUtil.getBoolFalse("ALIPAY_SANDBOX")) {
            payOn.setChecked(true);
            payOff.setChecked(false);
        } else {
            payOn.setChecked(false);
            payOff.setChecked(true);
        }
        if (PreferenceUtil.getBoolFalse("trackervisualizedsdk")) {
            mTrackOn.setChecked(true);
            mTrackOff.setChecked(false);
        } else {
            mTrackOn.setChecked(false);
            mTrackOff.setChecked(true);
        }
        // Status 0 checks the old-strategy box, 1 the pattern box, and any other value, for
        // example 2, the difficult box.
        if (ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == 0) {
            mOldOn.setChecked(true);
            mPatternOn.setChecked(false);
            mDifficultOn.setChecked(false);
        } else if (ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == 1) {
            mOldOn.setChecked(false);
            mPatternOn.setChecked(true);
            mDifficultOn.setChecked(false);
        } else {
            mOldOn.setChecked(false);
            mPatternOn.setChecked(false);
            mDifficultOn.setChecked(true);
        }
        if (PreferenceUtil.getBoolFalse("TEST_AB_TEST_SET")) {
            mABTestLocal.setChecked(true);
            mABTestNet.setChecked(false);
        } else {
            mABTestLocal.setChecked(false);
            mABTestNet.setChecked(true);
        }
        if (PreferenceUtil.getBoolTrue("track_encrypt_switch")) {
            mTrackEncrypt.setChecked(true);
        } else {
            mTrackEncrypt.setChecked(false);
        }

        // The mapping is inverted: the box is checked when local_interface_encrypt is false, which
        // matches its listener, since that stores the opposite of the box state.
        if (PreferenceUtil.getBoolTrue("local_interface_encrypt")) {
            cbServerEncrypt.setChecked(false);
        } else {
            cbServerEncrypt.setChecked(true);
        }
        String loadType = PerformanceLoadManager.INSTANCE.getLoadType();
        SpannableStringBuilder builder = new SpannableStringBuilder("当前性能监控 : " + loadType);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        // The prefix has nine characters: six before the separator and three for space, colon,
        // space. The red span therefore covers exactly the load type; a four-character type spans
        // indices 9 to 13.
        builder.setSpan(redSpan, 9, loadType.length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPerformanceType.setText(builder);

        // An empty value or the literal text "null" falls back to the local label, e.g. an empty
        // build number shows 本地 instead of a number.
        if (!TextUtils.isEmpty(XesApplicationUtil.INSTANCE.getJENKINS_BUILD_NUMBER()) && !XesApplicationUtil.INSTANCE.getJENKINS_BUILD_NUMBER().equals("null")) {
            tvJenkinsBuild.setText("当前Build号：" + XesApplicationUtil.INSTANCE.getJENKINS_BUILD_NUMBER());
        } else {
            tvJenkinsBuild.setText("当前Build号：本地");
        }
        if (!TextUtils.isEmpty(XesApplicationUtil.INSTANCE.getJENKINS_BRANCH_NAME()) && !XesApplicationUtil.INSTANCE.getJENKINS_BRANCH_NAME().equals("null")) {
            tvCurrentBranch.setText("当前分支：" + XesApplicationUtil.INSTANCE.getJENKINS_BRANCH_NAME());
        } else {
            tvCurrentBranch.setText("当前分支：本地");
        }
        tvLeduVersion.setText(XesApplicationUtil.INSTANCE.getAPP_ONLINE_VERSION());
        tvLeleVersion.setText(XesApplicationUtil.INSTANCE.getAPP_LELE_ONLINE_VERSION());
    }

    /**
     * Builds the two-item spinner and selects the item for the configured environment. The
     * selection callback, not this method, fills in the host fields and mode.
     */
    private void initEnvirment() {
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, envoirmentArrays);
        mEnvoirment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 uses the test API host; any other position uses the release host.
                currentEvoir = position == 0 ? Urls.DEFAULT_HOST_TEST : Urls.DEFAULT_HOST_RELEASE;
                currentH5Env = getCurrentH5Env(position);
                mode = getRealCurrentPosition(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mEnvoirment.setAdapter(adapter);
        // RELEASE maps to index 1 and every other mode to index 0, so any non-release mode shows
        // up as the test environment.
        if(LeduEnvConfigManager.getInstance().getCurrentConfig().getCurrentEnvMode() == LeduNetworkEnvironment.RELEASE){
            mEnvoirment.setSelection(1);
        }else{
            mEnvoirment.setSelection(0);
        }

    }

    /**
     * Maps a spinner index to an environment mode: 0 to DEBUG, 1 to RELEASE, and any other index
     * to the mode currently configured.
     */
    private int getRealCurrentPosition(int position) {
        if (position == 0) {
            return LeduNetworkEnvironment.DEBUG.mode;
        } else if (position == 1) {
            return LeduNetworkEnvironment.RELEASE.mode;
        }
        return LeduEnvConfigManager.getInstance().getCurrentConfig().getCurrentEnvMode().mode;
    }

    /**
     * Maps a spinner index to an H5 host. Indices 0 and 1 match the spinner items, 2 and 3 select
     * further hosts, and any other value falls back to the release host.
     */
    private String getCurrentH5Env(int position) {
        if (position == 0) {
            return XesApplicationUtil.INSTANCE.getHOST_H5_DEV();
        } else if (position == 1) {
            return XesApplicationUtil.INSTANCE.getHOST_H5_RELEASE();
        } else if (position == 2) {
            return XesApplicationUtil.INSTANCE.getHOST_H5_LEDU_DEV();
        } else if (position == 3) {
            return XesApplicationUtil.INSTANCE.getHOST_H5_RELEASE_TEST();
        }
        return XesApplicationUtil.INSTANCE.getHOST_H5_RELEASE();
    }

    @Override
    protected void setListener() {
        // Requests a quit token first. Once it arrives and a token is stored, it calls the
        // quit-guest endpoint on the IO scheduler. Back on the main thread it clears login data
        // and guest keys, finishes all activities and opens StartActivity; errors are only
        // printed.
        btnQuitGuest.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            HashMap<String, String> header = new HashMap<>();
            header.put("Content-Type", "application/json");
            QuitTokenParams params = new QuitTokenParams();
            params.username = "superAdmin";
            params.password = "YOUR_PASSWORD";
            NetHelper.getInstance().request(XesAPPComponent.appComponent.retrofitHelper().getQuitToken(header, params), result -> {
                // With no stored token nothing further happens, and the current session stays as
                // it is.
                if (!TextUtils.isEmpty(PrefKey.getToken())) {
                    XesAPPComponent.appComponent.retrofitHelper().quitGuest()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    LoginOut.cleanLoginUserInfo();
                                    PreferenceUtil.clearKey("guest_token", "new_home_ab", "user_location_city_code");
                                    ActivityManager.getInstance().finishAllActivities();
                                    Intent intent = new Intent(ChangeServersActivity.this, StartActivity.class);
                                    startActivity(intent);
                                }
                            }, throwable -> throwable.printStackTrace());
                }
            });
        });
        // Save covers four cases. No identity box with an empty token switches at once. No
        // identity box with a token, or the user box with an empty token, asks first, then clears
        // credentials and switches. The user box with a token installs it and switches. The guest
        // box only stores the guest token.
        mSave.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            String token_id = editxt_token_id.getText().toString();
            if (!mUser.isChecked() && !mGuest.isChecked()) {
                if (TextUtils.isEmpty(token_id)) {  //判断如果token为空，直接切环境
                    clearData();
                    changeEvr();
                } else {    //否则给用户提示，可能是疏忽了
                    CommonDialog dialog = new CommonDialog(this);
                    dialog.setTitle("温馨提示");
                    dialog.setContent("检测到您当前有填写用户token，但是未勾选“已登录用户”，如果您执意如此，我们将不能为您切换到您想要的用户身份，仍继续保留您当前的游客身份");
                    dialog.setNegativeButton("返回勾选", v12 -> MethodAgent.onViewClicked(v12));
                    dialog.setPositiveButton("执意如此", v1 -> {
                        MethodAgent.onViewClicked(v1);
                        clearData();
                        changeEvr();
                    });
                    dialog.show();
                }
            } else {
                if (mUser.isChecked()) {
                    if (TextUtils.isEmpty(token_id)) {
                        CommonDialog dialog = new CommonDialog(this);
                        dialog.setTitle("温馨提示");
                        dialog.setContent("检测到您当前已勾选“已登录用户”，但未填写用户token，如果您执意如此，我们将不能为您切换到您想要的用户身份，仍继续保留您当前的游客身份");
                        dialog.setNegativeButton("返回填写", v13 -> MethodAgent.onViewClicked(v13));
                        dialog.setPositiveButton("执意如此", v14 -> {
                            MethodAgent.onViewClicked(v14);
                            clearData();
                            changeEvr();
                        });
                        dialog.show();
                    } else {
                        //处理填写正确用户token的逻辑
                        PreferenceUtil.put("student_id", "a");
                        PreferenceUtil.put("token", token_id);
                        PreferenceUtil.put("is_token_login", 1);
                        //清理登录session
                        TalUserCenterManger.getInstance().getTalAccSessionApi().logout(0);
                        //设置用户填写的token
                        TalUserCenterManger.getInstance().getTalAccSessionApi().setModifiedToken(token_id);
                        // clearData is not called on this path, so the token written just above is
                        // not erased before the restart.
                        changeEvr();

                    }
                } else if (mGuest.isChecked()) {
                    // The guest path stores the token but never calls changeEvr, so neither the
                    // spinner's environment nor the crash count is saved, and no restart happens.
                    PreferenceUtil.put("guest_token", token_id);
                    PreferenceUtil.put("is_token_login", 0);
                }
            }
        });
        // Opens the typed URL on the web view route, passing it under both url and xes_url; an
        // empty field only shows a toast.
        mTvH5Dire.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            String url = mTvH5Url.getText().toString();
            if (TextUtils.isEmpty(url)) {
                ToastUtil.show(ChangeServersActivity.this, "请输入正确的h5地址");
                return;
            }
            ARouter.getInstance().build("/webbusiness/DKWebViewActivity")
                    .withString("url", url)
                    .withString("xes_url", url)
                    .navigation();
        });

        // Checking one identity box unchecks the other, whose listener then sees isChecked false
        // and does nothing, so the pair cannot loop. Unchecking a box by hand leaves both
        // unchecked, which save treats as no identity chosen.
        mUser.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mGuest.setChecked(false);
            }
        });
        mGuest.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mUser.setChecked(false);
            }
        });
        // Each on/off pair works like the identity pair and writes its preference only on the
        // checked side, so unchecking a box by hand leaves the stored value as it was.
        webviewOn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                webviewOff.setChecked(false);
                PreferenceUtil.put("webview_ssl_onoff_local", true);
            }
        });
        webviewOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                webviewOn.setChecked(false);
                PreferenceUtil.put("webview_ssl_onoff_local", false);
            }
        });
        webviewSslOn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                webviewSslOff.setChecked(false);
                PreferenceUtil.put("web_ssl_config", true);
            }
        });
        webviewSslOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                webviewSslOn.setChecked(false);
                PreferenceUtil.put("web_ssl_config", false);
            }
        });
        payOn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                payOff.setChecked(false);
                PreferenceUtil.put("ALIPAY_SANDBOX", true);
            }
        });
        payOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                payOn.setChecked(false);
                PreferenceUtil.put("ALIPAY_SANDBOX", false);
            }
        });
        // Besides the preference, the tracking pair sets MethodAgent.trackSwitch at once; the
        // Tinker test handlers below read that flag to decide whether to return early.
        mTrackOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mTrackOn.setChecked(false);
                PreferenceUtil.put("trackervisualizedsdk", false);
                MethodAgent.trackSwitch = false;
            }
        });
        mTrackOn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mTrackOff.setChecked(false);
                PreferenceUtil.put("trackervisualizedsdk", true);
                MethodAgent.trackSwitch = true;
            }
        });
        mABTestLocal.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mABTestNet.setChecked(false);
                PreferenceUtil.put("TEST_AB_TEST_SET", true);
            }
        });
        mABTestNet.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mABTestLocal.setChecked(false);
                PreferenceUtil.put("TEST_AB_TEST_SET", false);
            }
        });
        // Checking a box that is already checked fires no change event, so these three handlers do
        // not recurse into each other; each stores course status 0, 1 or 2.
        mOldOn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mOldOn.setChecked(true);
                mPatternOn.setChecked(false);
                mDifficultOn.setChecked(false);
                ClassConfig.setNewCourseStatus(0);
            }
        });
        mPatternOn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mOldOn.setChecked(false);
                mPatternOn.setChecked(true);
                mDifficultOn.setChecked(false);
                ClassConfig.setNewCourseStatus(1);
            }
        });
        mDifficultOn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mOldOn.setChecked(false);
                mPatternOn.setChecked(false);
                mDifficultOn.setChecked(true);
                ClassConfig.setNewCourseStatus(2);
            }
        });
        // Setting the box to its current state fires no further change event, so the only effect
        // here is the preference write.
        mTrackEncrypt.setOnCheckedChangeListener((buttonview, isChecked) -> {
            if (isChecked) {
                mTrackEncrypt.setChecked(true);
                PreferenceUtil.put("track_encrypt_switch", true);
            } else {
                mTrackEncrypt.setChecked(false);
                PreferenceUtil.put("track_encrypt_switch", false);
            }
        });
        // Throws an unchecked exception from a click handler on the main thread, which ends the
        // process with a crash.
        btnCrash.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            throw new RuntimeException();
        });
        // Blocks the main thread for 10 seconds, longer than the system's 5-second input dispatch
        // timeout, so the app is reported as not responding.
        btnAnr.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            try {
                Thread.sleep(10000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        });
        // Home layout override: the new box stores "2", the old box "1", and the server box
        // removes the key; checking any one clears the other two. Unlike the other pairs, these
        // boxes are not restored from preferences when the screen opens.
        cbNewHome.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbOldHome.setChecked(false);
                cbServerHome.setChecked(false);
                PreferenceUtil.put("local_home_ab_test", "2");
            }
        });
        cbOldHome.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbNewHome.setChecked(false);
                cbServerHome.setChecked(false);
                PreferenceUtil.put("local_home_ab_test", "1");
            }
        });
        cbServerHome.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbNewHome.setChecked(false);
                cbOldHome.setChecked(false);
                PreferenceUtil.clearKey("local_home_ab_test");
            }
        });
        // Checked stores local_interface_encrypt as false and unchecked stores true, the inverse
        // of the box state.
        cbServerEncrypt.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                PreferenceUtil.put("local_interface_encrypt", false);
            } else {
                PreferenceUtil.put("local_interface_encrypt", true);
            }
        });
        btnFileReport.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            TalApm.reportFileLog();
        });
        btnFileInput.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // Writes a long fixed business log entry with the current time appended, so each press
            // produces distinct text.
            ToastUtil.show(this, "正在写入文件日志");
            TalApm.reportBusinessLog("1、就请你给我多一点点时间，再多一点点问候，不要一切都带走！就请你给我多一点点空间，再多一点点温柔，不要让我如此难受！《让我欢喜让我忧》" +
                    "\n\n　　" +
                    "2、你是宇宙中最闪亮的一颗星，我是夜空最不抒情的一滴泪。《时间简史》" +
                    "\n\n　　" +
                    "3、十年之前，我不认识你，你不属于我，我们还是一样陪在一个陌生人左右，走过渐渐熟悉的街头。《十年》" +
                    "\n\n　　" +
                    "4、我忘不了你给我最当初的礼物，答应陪我去寻找我的梦想。《在凌晨》" +
                    "\n\n　　" +
                    "5、害怕悲剧重演我的命中命中，越美丽的东西我越不可碰。其实我再去爱惜你又有何用，难道这次我抱紧你未必落空？" + System.currentTimeMillis());
        });
        btnRealtimeReport.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            ToastUtil.show(this, "正在上报实时日志");
            // Sends a two-field real-time log whose time field is the current epoch milliseconds
            // as a string.
            HashMap<String, String> log = new HashMap<>();
            log.put("title", "测试APM实时日志");
            log.put("time", System.currentTimeMillis() + "");
            TalApm.reportRealTimeLog(log);
        });
        btnCacheFile.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            ARouter.getInstance().build("/onlineTest/CourseFilesActivity").navigation(this);
        });

        tvTinkerTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // The early return fires while tracking is switched on, so the toast appears only
                // when trackSwitch is false.
                if (MethodAgent.trackSwitch) return;
                ToastUtil.show(ChangeServersActivity.this , "tinker123123123");
            }
        });
        tvTinkerLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) return;
                // Loads the patch at patch/tinkerPatch.zip under the external cache directory; the
                // file has to be placed there before the tap.
                TinkerManager.loadPatch(getExternalCacheDir().getAbsolutePath() + "/patch/tinkerPatch.zip");
            }
        });

    }

    /**
     * Removes the stored student id, token and guest token, and marks the app as logged out and
     * not token-logged-in. Save calls this before every switch that drops the entered token.
     */
    private void clearData() {
        PreferenceUtil.clearKey("student_id", "token", "guest_token");
        PreferenceUtil.put("have_login", false);
        PreferenceUtil.put("is_token_login", 0);
    }

    private void changeEvr() {
        // The crash count field is parsed as an int. Empty or non-numeric text leaves 0, so "3"
        // stores 3 and "abc" stores 0.
        int types = 0;
        try {
            types = Integer.parseInt(editxtCrashCount.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        PreferenceUtil.put("flag_start_crash", types);
        // Persists the spinner's mode, then sets the API and H5 servers from the trimmed hosts,
        // each with an empty first argument.
        PreferenceUtil.put("current_mode", mode);
        ChangeServers openApi = new ChangeServers("", currentEvoir.trim());
        ChangeServers openH5Api = new ChangeServers("", currentH5Env.trim());
        XesApplicationUtil.setCurrentServers(openApi);
        XesApplicationUtil.setCurrentH5Servers(openH5Api);
        ToastUtil.show(this, getResources().getString(R.string.hange_service_succeed));
        // After 3000 ms the handler, which runs on the main looper because it was created on the
        // UI thread, starts StartActivity in a cleared new task, finishes this screen and ends the
        // process with System.exit(0).
        new Handler().postDelayed(() -> {
            Intent intent = new Intent(this, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            System.exit(0);
        }, 3000);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down the keyboard is hidden through KeyboardUtil, using the focused view,
        // before the event is dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            KeyboardUtil.hideKeyboard(ev, v);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override wraps its super call in ActivityAgent trace calls, passing true
        // before and false after, to mark where the callback starts and ends.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ChangeServersActivity",
                "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ChangeServersActivity",
                "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ChangeServersActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ChangeServersActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ChangeServersActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ChangeServersActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ChangeServersActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ChangeServersActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the start marker is recorded in this callback.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ChangeServersActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
