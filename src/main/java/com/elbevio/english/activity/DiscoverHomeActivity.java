/*
 * Opens a discovery resource screen from intent extras. It first checks for a network connection
 * and closes with a toast when there is none. With a network, it parses the optional params JSON
 * into resource fields, saves any library type and level through EngPicBookConstant, and hands all
 * of it to an EnDiscoverPresenter. The activity itself only gives that presenter finish and
 * loading-dialog hooks, and it reuses the course study layout.
 */
package com.elbevio.english.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils;
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil;
import com.elbevio.cloudlearning.englishtools.utills.activity.EnglishBaseActivity;
import com.elbevio.cloudlearning.subjectivequestion.constant.EngPicBookConstant;
import com.elbevio.english.R;
import com.elbevio.english.contract.EnDiscoverContact;
import com.elbevio.english.presenter.EnDiscoverPresenter;

import org.json.JSONObject;

public class DiscoverHomeActivity extends EnglishBaseActivity implements EnDiscoverContact.View {

    private EnDiscoverPresenter discoverPresenter;
    private String param;
    private String routerUrl;
    private String modelUrl;
    private String resourceId;
    private String resourceName;
    private int resourcePrice;
    private int resourceLock;
    private int examType;
    private String subject;
    private String audioId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.english.activity.DiscoverHomeActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.en_activity_course_study);
        if (!CommonUtils.isNetWorkAvailable(BcmptInitor.context)) {
            // Offline case: finishActivity(String) hides the loading dialog, shows the message and
            // finishes. The closing trace is sent before the return so the entry trace still gets
            // its pair.
            finishActivity(getResources().getString(R.string.bcm__net_error));
            ActivityAgent.onTrace("com.elbevio.english.activity.DiscoverHomeActivity", "onCreate", false);
            return;
        }
        getIntentParams();
        initView();
        ActivityAgent.onTrace("com.elbevio.english.activity.DiscoverHomeActivity", "onCreate", false);
    }

    private void getIntentParams() {
        param = getIntent().getStringExtra("params");
        routerUrl = getIntent().getStringExtra("routerUrl");
        try {
            // An empty or missing params string skips parsing. The string fields stay null and the
            // int fields stay 0, which differs from the JSON default below, where resourcePrice
            // falls back to -1.
            if (!TextUtils.isEmpty(param)) {
                JSONObject jsonObject = new JSONObject(param);

                modelUrl = jsonObject.optString("modelUrl", "");

                resourceId = jsonObject.optString("resourceId", "");
                resourceName = jsonObject.optString("resourceName", "");
                // Defaults for an absent key: price -1, lock 0, exam type 0, and empty strings.
                resourcePrice = jsonObject.optInt("resourcePrice", -1);
                resourceLock = jsonObject.optInt("resourceLock", 0);
                examType = jsonObject.optInt("examType", 0);
                subject = jsonObject.optString("subject", "");
                audioId = jsonObject.optString("audioId", "");

                // optString with no fallback returns an empty string for an absent key, so the
                // checks below skip saving and nothing already stored is written over.
                String bookType = jsonObject.optString("libraryTypeId");
                String bookLevel = jsonObject.optString("libraryLevelId");
                if (!TextUtils.isEmpty(bookType)) {
                    EngPicBookConstant.saveLibType(bookType);
                }
                if (!TextUtils.isEmpty(bookLevel)) {
                    EngPicBookConstant.saveLibLevel(bookLevel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToastShort(BcmptInitor.context, R.string.en_param_info_failure);
            finish();
        }
    }

    private void initView() {
        // A non-empty routerUrl takes precedence; with routerUrl null and modelUrl "x", the
        // presenter gets "x".
        discoverPresenter = new EnDiscoverPresenter(this, TextUtils.isEmpty(routerUrl) ? modelUrl : routerUrl, resourceId, resourceName,
                resourcePrice, resourceLock, subject, audioId, examType);
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void finishActivity(String msg) {
        // Used for early exits that carry a message, such as the offline check; the loading dialog
        // is hidden before the toast is shown.
        hideLoadingDialog();
        ToastUtil.showToastShort(BcmptInitor.context, msg);
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog before the window goes away.
        hideLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.english.activity.DiscoverHomeActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.english.activity.DiscoverHomeActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.english.activity.DiscoverHomeActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.english.activity.DiscoverHomeActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.english.activity.DiscoverHomeActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.english.activity.DiscoverHomeActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.english.activity.DiscoverHomeActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
