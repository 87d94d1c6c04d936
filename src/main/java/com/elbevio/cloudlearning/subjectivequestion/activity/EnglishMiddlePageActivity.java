/*
 * Middle screen that reads workbook ids, a part name and task details from its intent. When a
 * "jsonString" extra holds a contentDetailId with at least two comma-separated ids, it routes to
 * "/englishVue/WorkbookH5Activity" and finishes. With no JSON it stays on its layout using the
 * plain extras. If the JSON has no usable ids or fails to parse, it shows a system error toast and
 * stays open. Its ExciseContract.IExciseListView callbacks show error toasts, hide the loading
 * dialog and mostly close the page. exeTaskUpdate posts eId, lId and the student id as a JSON body
 * through EnToolsRequest.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.GsonHelper;
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback;
import com.elbevio.cloudlearning.bcmpt.route.RouteManager;
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils;
import com.elbevio.cloudlearning.subjectivequestion.R;
import com.elbevio.cloudlearning.subjectivequestion.bean.ExeBookTaskUpdateModule;
import com.elbevio.cloudlearning.subjectivequestion.listener.ExciseContract;
import com.elbevio.cloudlearning.englishtools.utills.request.EnToolsRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class EnglishMiddlePageActivity extends BaseActivity implements ExciseContract.IExciseListView {

    private String eId;
    private String lId;
    private String pId;
    private String pName;
    /**
     * These flags are read from intent extras and default to false when absent.
     */
    private boolean isPartPage, isOverPage,isJumpToNewPart;
    private int taskType;
    /**
     * -1 is both the initial value and the default when the "currentPartStatus" extra is absent.
     */
    private int currentPartStatus = -1;
    /**
     * Set to this in onCreate and used as the toast context in the error callbacks.
     */
    private AppCompatActivity mContext;
    private String jsonString;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.EnglishMiddlePageActivity", "onCreate",
                true);
        super.onCreate(savedInstanceState);
        // The layout is set before the intent is read, so the page has a view in the cases where
        // it stays open.
        setContentView(R.layout.subjective_en_activity_english_middle_page);
        mContext = this;
        getIntentParams();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.EnglishMiddlePageActivity", "onCreate",
                false);
    }

    private void getIntentParams() {
        eId = getIntent().getStringExtra("eId");
        lId = getIntent().getStringExtra("lId");
        pId = getIntent().getStringExtra("pId");
        pName = getIntent().getStringExtra("pName");
        isPartPage = getIntent().getBooleanExtra("isPartPage", false);
        isOverPage = getIntent().getBooleanExtra("isOverPage", false);
        isJumpToNewPart = getIntent().getBooleanExtra("isJumpToNewPart", false);
        jsonString = getIntent().getStringExtra("jsonString");
        // classId and taskId stay local because they are only forwarded to the workbook route
        // below.
        String taskClsId = getIntent().getStringExtra("classId"); //班级id
        String taskId = getIntent().getStringExtra("taskId"); // 任务id
        taskType = getIntent().getIntExtra("taskType", -1);
        currentPartStatus = getIntent().getIntExtra("currentPartStatus", -1);

        // Without JSON the page keeps the plain extras, shows no toast and stays open.
        if(TextUtils.isEmpty(jsonString)){
            return;
        }

        try {
            JSONObject object = new JSONObject(jsonString);
            // pName is replaced by contentDetailName, or by "" if that key is missing, even when
            // the route below is not taken.
            pName = object.optString("contentDetailName", "");
            String contentDetailId = object.optString("contentDetailId", "");
            if(!StringUtils.isNullOrEmpty(contentDetailId)){
                // For example, "12,34" gives eId "12" and lId "34" and routes to the workbook.
                // "12" alone gives one id and falls through to the error toast. Any ids after the
                // second are ignored.
                String[] ids = contentDetailId.split(",");
                if(ids.length >= 2){
                    eId = ids[0];
                    lId = ids[1];
                    isJumpToNewPart = true;//跳转新本子
                    RouteManager.build("/englishVue/WorkbookH5Activity")
                            .withString("classId", taskClsId)
                            .withString("taskId", taskId)
                            .withString("lessonName", pName)
                            .withString("eId", eId)
                            .withString("lId", lId)
                            .navigation(this);
                    // The return skips the error toast below once the route has started.
                    finish();
                    return;
                }
            }
            // Reached when contentDetailId is empty or has fewer than two ids; the activity is not
            // finished here.
            ToastUtil.show(this, getString(R.string.subjective_en_system_error));
        } catch (JSONException e) {
            // Malformed JSON shows the same toast and prints the stack trace; the page stays open.
            ToastUtil.show(this, getString(R.string.subjective_en_system_error));
            e.printStackTrace();
        }
    }

    private void initData() {
        exeTaskUpdate();
    }

    private void exeTaskUpdate() {
        // The ids come from the fields, which getIntentParams may already have replaced with
        // values from the JSON.
        ExeBookTaskUpdateModule module = new ExeBookTaskUpdateModule();
        module.eId = eId;
        module.lId = lId;
        module.studentId = ClUserInfo.getInstance().getStudentId();
        String body = GsonHelper.getGson().toJson(module);
        // Both callbacks are empty, so neither the result nor an error changes this page.
        EnToolsRequest._instance.exeTaskUpdateRequest(body, new NetDialogCallback<Object>() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(ClHttpException exception, String otherMessage) {

            }
        });
    }

    /**
     * Each of these error callbacks shows the message, hides the loading dialog and closes the
     * page.
     */
    @Override
    public void onError(String message) {
        ToastUtil.show(mContext, message);
        hideLoadingDialog();
        finish();
    }

    @Override
    public void onError(ClHttpException exception, String otherMessage) {
        ToastUtil.show(mContext, exception.getMessage());
        hideLoadingDialog();
        finish();
    }

    /**
     * Unlike the other error callbacks, this one only hides the loading dialog and leaves the page
     * open.
     */
    @Override
    public void netErrorHandler() {
        hideLoadingDialog();
    }

    @Override
    public void onErrorToast(ClHttpException exception, String errorMsg) {
        ToastUtil.show(mContext, exception.getMessage());
        hideLoadingDialog();
        finish();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.EnglishMiddlePageActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.EnglishMiddlePageActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.EnglishMiddlePageActivity", "onResume",
                true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.EnglishMiddlePageActivity", "onResume",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.EnglishMiddlePageActivity", "onStart",
                true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.EnglishMiddlePageActivity", "onStart",
                false);
    }

    /**
     * Only the start trace is recorded here; there is no matching end call.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.EnglishMiddlePageActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
