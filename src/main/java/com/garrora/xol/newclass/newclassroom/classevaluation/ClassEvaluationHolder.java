/*
 * Shows an in-class evaluation web page when an evaluation chat message arrives, either at once or
 * after the delay carried in the message body. setHolderControlContent stores the view, activity
 * and message, then processData records the receipt time for tracking and either calls showView
 * directly or posts it to a main-thread Handler. showView builds the page address by serialising
 * classroom, teacher, student and device details from AppGlobal, together with the message body,
 * into JSON and URL-encoding it as the info parameter. release cancels any pending display and
 * releases the view; handler and runnable are the state shared between processData and release.
 */
package com.garrora.xol.newclass.newclassroom.classevaluation;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xol.base.business.OnlineInit;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.SubjectType;
import com.garrora.xol.base.business.global.VersionConfig;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.DeviceInfoUtility;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.classevaluation.model.ClassEvaluationTrackLogic;
import com.garrora.xol.newclass.newclassroom.classevaluation.view.EvaluationView;
import com.garrora.xol.newclass.newclassroom.classevaluation.view.EvaluationViewListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassEvaluationHolder implements IClassEvaluationHolder{

    private static final String TAG = "ClassEvaluationHolder";

    private EvaluationView evaluationView;
    private FragmentActivity fragmentActivity;
    private String url1 = "http://classroom-staging.example/classroom/projectresource/evaluateInLesson/evaluateInLesson.html#/?info=%7B%22head%22%3A%7B%22liveId%22%3A%22105542206%22%2C%22lecturerId%22%3A%22XN018963%22%2C%22tutorId%22%3A%22XN018965%22%2C%22stuId%22%3A1000187153%2C%22version%22%3A%22105542206%22%2C%22terminal%22%3A%22pad%22%2C%22systemDevice%22%3A%22HUAWEIAGS2-AL009%22%2C%22systemVersion%22%3A28%2C%22liveType%22%3A%22GROUP_CLASS%22%2C%22stdCourseId%22%3A%2295275%22%2C%22stdSubject%22%3A%22ff80808127d77caa0127d7e10f1c00c4%22%2C%22stdGrade%22%3A2%2C%22stdClassId%22%3A%221500025291%22%2C%22token%22%3A%22TOKEN_PLACEHOLDER%22%2C%22expireTime%22%3A%22199992020%22%2C%22branchId%22%3A%220101%22%2C%22lang%22%3A%22ch%22%2C%22configId%22%3A%22370598532308033536%22%2C%22levelId%22%3A%22selector%22%7D%2C%22body%22%3A%7B%22online_client_tutor%22%3A%221%22%2C%22delay%22%3A1%2C%22configId%22%3A%22370598532308033536%22%2C%22dialogConfig%22%3A%7B%22title%22%3A%22%E6%98%AF%E5%90%A6%E5%A5%BD%E4%B8%8D%E5%A5%BD%22%2C%22optionList%22%3A%5B%7B%22id%22%3A%22201%22%2C%22text%22%3A%22%E5%A5%BD%22%7D%2C%7B%22id%22%3A%22202%22%2C%22text%22%3A%22%E4%B8%8D%E5%A5%BD%22%7D%5D%7D%2C%22online_client_choose%22%3Atrue%2C%22boxType%22%3A%22small%22%2C%22toolType%22%3A%22selector%22%2C%22online_trace_id%22%3A%22ss_370604626073739264%22%7D%2C%22startTime%22%3A1603095027740%2C%22params%22%3A%7B%22areaId%22%3A%2299999%22%2C%22lecturerName%22%3A%22%E5%BC%A0%E4%B8%89%E6%8E%88%E8%AF%BE%22%2C%22tutorName%22%3A%22%E5%BC%A0%E4%B8%89%E8%BE%85%E5%AF%BC%22%2C%22stuName%22%3A%22%E7%A0%94%E5%8F%91%E4%BD%BF%E7%94%A811%22%2C%22performance%22%3A%22A%22%7D%7D";
    /**
     * Chosen once when the class loads: TEST and DEVELOP share one address, every other
     * environment uses VersionConfig.classing_evaluate, so a later change to OnlineInit.mEnv has
     * no effect.
     */
    static String url = "";
    static {
        switch (OnlineInit.mEnv) {
            case TEST:
            case DEVELOP:
                url = "https://classroom-test.example/classroom/projectresource/pc_stu_web/evaluateInLesson/evaluateInLesson.html#/";
                break;
            default:
                url = VersionConfig.classing_evaluate;
                break;
        }
    }

    /**
     * Read again by processUrl only when the page is shown, so the message stored by the latest
     * setHolderControlContent call supplies the info payload.
     */
    private TeacherPomeloManager.ChatMessage message;
    @Override
    public void setHolderControlContent(EvaluationView view,
                                        TeacherPomeloManager.ChatMessage message,
                                        FragmentActivity fragmentActivity, EvaluationViewListener listener) {
        // The fields are set before processData because, with no delay, showView runs
        // synchronously and needs evaluationView and message; in that case the page is shown
        // before the listener is attached.
        this.evaluationView = view;
        this.fragmentActivity = fragmentActivity;
        this.message = message;
      /*这里解析body*/
        processData(message.body);
        evaluationView.setEvaluationViewListener(listener);


    }

    /**
     * Created lazily by processData and cleared by release, so a call after release builds a fresh
     * pair.
     */
    private Handler handler;
    private Runnable runnable;

    /**
     * Does nothing until setHolderControlContent has stored a view; the encoding exception is only
     * printed, leaving the view unshown.
     */
    private void showView() {
        if (this.evaluationView == null) {
            return;
        }
        try {
            this.evaluationView.show(concatUrl(url));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until a view has been stored.
     */
    private void hideView(){
        if (this.evaluationView == null) {
            return;
        }
        this.evaluationView.hide();
    }

    private void processData(Map body) {
        HashMap hashMap = new HashMap();
        // Taken before any delay, so the tracked time marks when the message arrived, not when the
        // page appeared.
        hashMap.put("message_get_time",System.currentTimeMillis());

        /*记录消息收到的时间*/
        ClassEvaluationTrackLogic.receiveResult(hashMap);

        // The delay entry must be present and a Double; its fraction is cut off, so 1.9 becomes 1
        // and the page appears after 1 ms.
        int delayTime = (int) ((Double) body.get("delay")).doubleValue();
        if (handler == null) {
            // Bound to the main looper so the delayed showView runs on the UI thread whatever
            // thread delivered the message.
            handler = new Handler(Looper.getMainLooper());
        }
        // A delay of zero or less shows the page synchronously on the calling thread.
        if (delayTime > 0) {
            /*有延时时间*/
            if (runnable == null) {
                // Built once and reused, which lets release remove it by the same reference.
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        showView();
                    }
                };
            }
            handler.postDelayed(runnable,delayTime);

        }else {
            /*直接显示*/
            showView();
        }
    }

    @Override
    public void release() {
        // The view is released even if a display is still pending; the pending callback is removed
        // just after.
        if (evaluationView != null) {
            this.evaluationView.release();
        }
        // Removing the callback before nulling the handler stops a queued showView from firing
        // after release.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
            runnable = null;
        }
    }


    private String concatUrl(String url) throws UnsupportedEncodingException {
        // The encoded JSON is appended after the base address; for the test address, which ends in
        // "#/", the query lands after the fragment marker.
        return url+"?info="+URLEncoder.encode(processUrl(), "utf-8");
    }

    private String processUrl() {
        JSONObject topLevelObject = new JSONObject();
        JSONObject paramsObject = new JSONObject();
        JSONObject headObject = new JSONObject();
        // The body map is turned into a JSON string and parsed again below, so it is nested as an
        // object rather than as a quoted string.
        String param = GsonUtils.mapToJson(message.body);
        // Taken when the address is built, which is after any delay, unlike the receipt time
        // logged in processData.
        long timestamp = System.currentTimeMillis();
        String configId= (String) message.body.get("configId");
        String toolType = (String) message.body.get("toolType");
        LogUtil.d(TAG, () -> "processUrl " + toolType);

        try {
            String lang = "ch";
            // "en" is chosen only when course and live info both exist, the course subject maps to
            // a SubjectType and the live subject maps to ENGLISH; any other case keeps "ch".
            if (AppGlobal.getInstance().getCourseInfo() != null && AppGlobal.getInstance().getmLiveInfo() != null && SubjectType.getSubjectType(AppGlobal.getInstance().getCourseInfo().stdSubject)!=null && SubjectType.getSubjectType(AppGlobal.getInstance().getmLiveInfo().stdSubject)==SubjectType.ENGLISH) {
                lang = "en";
            }
            JSONObject jsonParam = new JSONObject(param);
            // Each head value falls back to an empty string when its AppGlobal source is null, so
            // the page always receives every head key.
            headObject.put("liveId",AppGlobal.getInstance().getmLiveInfo() == null ? "":AppGlobal.getInstance().getmLiveInfo().liveId);
            headObject.put("lecturerId",AppGlobal.getInstance().getmTeacherInfo() == null ? "":AppGlobal.getInstance().getmTeacherInfo().lecturerId);
            headObject.put("tutorId",AppGlobal.getInstance().getmTeacherInfo() == null ? "":AppGlobal.getInstance().getmTeacherInfo().tutorId);
            headObject.put("stuId",AppGlobal.getInstance().getUserInfo() == null ? "":Integer.valueOf(AppGlobal.getInstance().getUserInfo().stuId));
            headObject.put("version", AppGlobal.getInstance().getOnlineAppVersion());
            headObject.put("terminal",AppGlobal.getInstance().getmDeviceType() == null ? "":AppGlobal.getInstance().getmDeviceType().getName());
            // Model and system version are joined with no separator.
            headObject.put("systemDevice",DeviceInfoUtility.getPhoneModel(false) + DeviceInfoUtility.getSystemVersion(false));
            headObject.put("systemVersion", Build.VERSION.SDK_INT);
            headObject.put("liveType", AppGlobal.getInstance().getmLiveInfo() == null ? "":AppGlobal.getInstance().getmLiveInfo().getLiveType().getLiveTypeName());
            headObject.put("stdCourseId", AppGlobal.getInstance().getCourseInfo() == null ? "" : AppGlobal.getInstance().getCourseInfo().stdCourseId);
            headObject.put("stdSubject", AppGlobal.getInstance().getCourseInfo() == null ? "" : AppGlobal.getInstance().getCourseInfo().stdSubject);
            headObject.put("stdGrade", AppGlobal.getInstance().getCourseInfo() == null ? "" : Integer.valueOf(AppGlobal.getInstance().getCourseInfo().stdGrade));
            headObject.put("stdClassId", AppGlobal.getInstance().getmClassInfo() == null ? "" : AppGlobal.getInstance().getmClassInfo().stdClassId);
            headObject.put("token", AppGlobal.getInstance().getUserInfo() == null ? "" : AppGlobal.getInstance().getUserInfo().getToken());
            headObject.put("expireTime", "199992020");
            headObject.put("branchId", AppGlobal.getInstance().getCourseInfo() == null ? "" : AppGlobal.getInstance().getCourseInfo().branchId);
            headObject.put("lang",lang);
            headObject.put("online_trace_id", message.onLineTraceId);
            paramsObject.put("areaId", AppGlobal.getInstance().getmLiveInfo() == null ? "":AppGlobal.getInstance().getmLiveInfo().areaId);
            paramsObject.put("lecturerName", AppGlobal.getInstance().getmTeacherInfo() == null ? "":AppGlobal.getInstance().getmTeacherInfo().lecturerName);
            paramsObject.put("tutorName", AppGlobal.getInstance().getmTeacherInfo() == null ? "":AppGlobal.getInstance().getmTeacherInfo().tutorName);
            paramsObject.put("stuName", AppGlobal.getInstance().getUserInfo() == null ? "":AppGlobal.getInstance().getUserInfo().userName);
            paramsObject.put("performance", AppGlobal.getInstance().getServerPlanBean() == null ? "" :AppGlobal.getInstance().getServerPlanBean().deviceType);
            // configId from the message body is copied here as well as staying inside body.
            paramsObject.put("configId", configId);
            topLevelObject.put("head", headObject);
            topLevelObject.put("body", jsonParam);
            topLevelObject.put("startTime", timestamp);
            topLevelObject.put("params", paramsObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return topLevelObject.toString();
    }

    /**
     * Fills an AliyunLogModel with this class's name as main module plus the given sub module and
     * content.
     */
    private void aliyunLog(String subModule,String content){
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "ClassEvaluationHolder";
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;

    }
}
