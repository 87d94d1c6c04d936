/*
 * Wraps a speech-assessment SDK as a lazily created singleton that records the user and scores the
 * recording against a given text, for Chinese or English. A caller runs authHandle, then
 * initEngine for a language, then optionally setEvalType and setTalEvalResultListener, then one of
 * the start methods. Scores, volume levels and cancels come back through the shared
 * EvaluatorListener, which forwards them to the weakly held TalEvalResultListener. The flow type
 * in mEngineEvalType is passed back with each result. release resets this per-session state, and
 * onDestroy also frees the engine and drops the singleton.
 */
package com.elbevio.cloudlearning.talvoice;

import android.app.Application;
import android.text.TextUtils;

import com.garrora.speech.Interface.TalAuthCallback;
import com.garrora.speech.Interface.TalEvaluatorListener;
import com.garrora.speech.client.TalAssessClient;
import com.garrora.speech.client.TalAuthClient;
import com.garrora.speech.entity.TalEvalParams;
import com.garrora.speech.entity.TalLanguageType;
import com.garrora.speech.entity.TalSdkParams;
import com.garrora.speech.entity.TalServerType;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.xesapm.TalApm;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class TalVoiceEvalUtilV2 {

    private static final String TAG = "[语音评测]";

    private static final String dirPathCn = "models/offline_v2.13.0.cn";
    private static final String dirPathEn = "models/offline_v2.13.0.en";
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Fallback licence, used only when the preference stored under KEY is empty.
     */
    private static final String LICENCE = "YOUR_TAL_SDK_LICENCE";
    private static final String KEY = "config_talvoice_appid_213";
    private static volatile TalVoiceEvalUtilV2 instance;
    private final Application application;
    private TalAssessClient mTalAssessClient;
    //模型路径中文/英文
    private String mModePathCn;
    private String mModePathEn;
    private TalEvalParams mTalEvalParams;
    private String mCurEvalType = "en.snt.score";
    private TalLanguageType mCurLanguage; //当前测评语种(中文，英文)
    /**
     * Held weakly, so the caller must keep its own strong reference or callbacks silently stop
     * once the listener is collected.
     */
    private WeakReference<TalEvalResultListener> resultListenerRef;// 测试监听器
    /**
     * Set only after the SDK accepts the parameters and starts listening. It is cleared by a
     * result, an error, cancelRecordAudio or release, but not by stopRecordAudio.
     */
    private final AtomicBoolean isRecording = new AtomicBoolean(false); //录音状态
    /**
     * Sent back with each successful result so the listener can tell which recording flow produced
     * it.
     */
    private int mEngineEvalType = 1;// 1:普通评测  2:课后测评  3:课后延伸
    private final TalEvaluatorListener evaluatorListener = new EvaluatorListener();// 评测监听器

    public static final int COMMON_RECORD_TYPE = 1;//普通测评
    public static final int IN_PARA_RECORD_TYPE = 2;//课后测评
    public static final int IN_EXTEND_RECORD_TYPE = 3; //课后延伸


    /**
     * Initialises the SDK client once per singleton and resolves both model config paths up front,
     * so initEngine only has to pick one.
     */
    private TalVoiceEvalUtilV2() {
        application = AppConfigManager.getApplication();
        mTalAssessClient = TalAssessClient.getInstance();
        long startTime = System.currentTimeMillis();
        mTalAssessClient.init(application);
        LogUtil.d(TAG, "语音评测引擎初始化 耗时time：" + (System.currentTimeMillis() - startTime));
        mModePathCn = getModePath(dirPathCn, "cfg_cn.json");
        mModePathEn = getModePath(dirPathEn, "cfg_en.json");

    }

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static TalVoiceEvalUtilV2 getInstance() {
        if (instance == null) {
            synchronized (TalVoiceEvalUtilV2.class) {
                if (instance == null) {
                    instance = new TalVoiceEvalUtilV2();
                    LogUtil.d(TAG, "首次创建TalVoiceEvalUtilV2实例");
                }
            }
        }
        return instance;
    }

    /**
     * 设置测评回调
     */

    public TalVoiceEvalUtilV2 setTalEvalResultListener(TalEvalResultListener talEvalResultListener) {
        resultListenerRef = new WeakReference<>(talEvalResultListener);
        return this;
    }

    /**
     * SDK鉴权处理
     */

    public void authHandle() {
        authHandle(null);
    }

    /**
     * Reads the licence from preferences, falling back to LICENCE, and starts SDK authentication.
     * Both outcomes are logged with the elapsed time and forwarded to the optional callback, which
     * may be null.
     */
    public void authHandle(TalAuthCallback talAuthCallback) {
        String licence = PreferenceUtil.getStr(KEY);
        if (TextUtils.isEmpty(licence)) {
            reportLog("❌licence为空");
            licence = LICENCE;
        }
        reportLog("鉴权中");

        long startTime = System.currentTimeMillis();
        // Final copy so the anonymous callback can capture the caller's callback.
        final TalAuthCallback temp = talAuthCallback;
        TalSdkParams sdkParams = new TalSdkParams(licence, "", "", "");

        TalAuthClient.getInstance().startAuthPaas(sdkParams, new TalAuthCallback() {
            @Override
            public void onSuccess() {
                Map<String, String> params = new HashMap<>();
                LogUtil.d(TAG, "语音评测sdk鉴权成功 耗时time：" + (System.currentTimeMillis() - startTime));
                reportLog("✅语音评测sdk鉴权成功");
                if (temp != null) {
                    temp.onSuccess();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                LogUtil.d(TAG, "❌语音评测sdk鉴权失败 耗时time：" + (System.currentTimeMillis() - startTime));
                reportLog("❌语音评测sdk鉴权失败,code:" + code + " msg:" + msg);
                if (temp != null) {
                    temp.onFail(code, msg);
                }
            }
        });
    }

    /**
     * 初始化评测引擎
     */

    public TalVoiceEvalUtilV2 initEngine(TalLanguageType talLanguageType) {
        LogUtil.d(TAG, "初始化测评引擎,语言：" + (talLanguageType == TalLanguageType.LANG_TYPE_ZH ? "中文" : "英文"));
        if (talLanguageType == TalLanguageType.LANG_TYPE_ZH) {
            mTalAssessClient.createLocalEngine(mModePathCn, talLanguageType);
            mCurLanguage = talLanguageType;
            initTalEvalParam();
        } else {
            mTalAssessClient.createLocalEngine(mModePathEn, talLanguageType);
            mCurLanguage = talLanguageType;
            initTalEvalParam();
        }
        return this;
    }

    /**
     * Builds the defaults only on the first call: 3 s leading silence, 5 s trailing pause, 300 s
     * cap. Later calls only update the language, so VAD values changed through the setters survive
     * a language switch.
     */
    private TalVoiceEvalUtilV2 initTalEvalParam() {
        if (mTalEvalParams == null) {
            mTalEvalParams = new TalEvalParams();
            //服务类型
            mTalEvalParams.serverType = TalServerType.SERVER_TYPE_NATIVE;
            mTalEvalParams.languageType = mCurLanguage;
            //前端静音检测的静音时长
            mTalEvalParams.vadStSilSec = 3f;
            //后端静音检测的静音时长
            mTalEvalParams.vadPauseSec = 5f;
            //录音超时时间
            mTalEvalParams.vadMaxSec = 300f;
            mTalEvalParams.suffixPenalQuick = -1f;
        } else {
            mTalEvalParams.languageType = mCurLanguage;
        }
        return this;
    }

    /**
     * 设置前端静音检测时长
     */

    public TalVoiceEvalUtilV2 setEvalFrontVadTime(float vadStSilSec) {
        if (mTalEvalParams != null) {
            mTalEvalParams.vadStSilSec = vadStSilSec;
        }
        return this;
    }

    /**
     * 设置后端静音检测时长
     */

    public TalVoiceEvalUtilV2 setEvalBackVadTime(float vadPauseSec) {
        if (mTalEvalParams != null) {
            mTalEvalParams.vadPauseSec = vadPauseSec;
        }
        return this;
    }

    /**
     * @param dirPath    模型文件偏移地址
     * @param configPath 模型配置文件名称
     * @return 模型配置文件绝对路径
     */
    private String getModePath(String dirPath, String configPath) {
        String points = "";
        try {
            String[] list = application.getResources().getAssets().list(dirPath);
            if (list != null) {
                String filePath = TalAssessUtils.getFilePath(application, list, dirPath);
                points = filePath + File.separator + configPath;
            }
        } catch (IOException ignored) {
        }
        return points;
    }

    /**
     * 开始录音跟测评
     */

    public void startRecordAndEval(String test, String savePath, int gradeTight) {

        mTalEvalParams.saveFilePath = savePath;
        TalAssessInputBean bean = new TalAssessInputBean();
        // 设置评测的内容类型
        bean.setCore_type(mCurEvalType);
        // 设置评测的题目内容
        bean.setText(test);
        // 设置评测满分
        bean.setRank(100);
        bean.setScale(1.0f);
        // 设置梯度评分
        bean.setGrade_tight(gradeTight);
        // 设置评测参数
        if (mTalAssessClient.assessSetParam(mTalEvalParams)) {
            mTalAssessClient.setAssessListener(evaluatorListener);
            mTalAssessClient.assessStartListening(GsonUtil.gson().toJson(bean));
            isRecording.set(true);
        }
    }

    /**
     * Same as the three-argument form, but also passes the phonics flag in the request.
     */
    public void startRecordAndEval(String test, String savePath, int gradeTight, boolean supportPhonics) {

        mTalEvalParams.saveFilePath = savePath;
        TalAssessInputBean bean = new TalAssessInputBean();
        // 设置评测的内容类型
        bean.setCore_type(mCurEvalType);
        // 设置评测的题目内容
        bean.setText(test);
        // 设置评测满分
        bean.setRank(100);
        bean.setScale(1.0f);
        // 设置梯度评分
        bean.setGrade_tight(gradeTight);
        // 设置是否支持自然拼读
        bean.setSupport_phonics(supportPhonics);
        // 设置评测参数
        if (mTalAssessClient.assessSetParam(mTalEvalParams)) {
            mTalAssessClient.setAssessListener(evaluatorListener);
            mTalAssessClient.assessStartListening(GsonUtil.gson().toJson(bean));
            isRecording.set(true);
        }
    }

    /**
     * 开始录音（课后测试）
     */

    public void startRecordWithPara(String test, String savePath, int type, int gradeTight) {

        mTalEvalParams.saveFilePath = savePath;
        mEngineEvalType = IN_PARA_RECORD_TYPE;
        TalAssessInputBean bean = new TalAssessInputBean();
        // 设置评测的内容类型
        bean.setCore_type("en.pred.score");
        // 设置评测的题目内容
        bean.setText(test);
        // 设置评测满分
        bean.setRank(type);
        bean.setScale(1.0f);
        // 设置梯度评分
        bean.setGrade_tight(gradeTight);
        // 设置评测参数
        if (mTalAssessClient.assessSetParam(mTalEvalParams)) {
            mTalAssessClient.setAssessListener(evaluatorListener);
            mTalAssessClient.assessStartListening(GsonUtil.gson().toJson(bean));
            isRecording.set(true);
        }
    }

    /**
     * 课后延伸测评
     */

    public void startRecordWithExtend(List<String> words, String savePath, int rank, int gradeTight) {

        mTalEvalParams.saveFilePath = savePath;
        mEngineEvalType = IN_EXTEND_RECORD_TYPE;
        TalAssessInputBean bean = new TalAssessInputBean();
        // 设置评测的内容类型
        bean.setCore_type("en.rec.score");
        // 设置评测满分
        bean.setRank(rank);
        bean.setScale(1.0f);
        // 设置梯度评分
        bean.setGrade_tight(gradeTight);
        // Joins the words with a bar, so ["apple", "pear"] becomes "apple|pear"; a null or empty
        // list gives an empty text.
        StringBuilder testWord = new StringBuilder();
        if (words != null && words.size() > 0) {
            for (int i = 0; i < words.size(); i++) {
                testWord.append(words.get(i));
                if (i < words.size() - 1) {
                    testWord.append("|");
                }
            }
        }
        // 设置评测的题目内容
        bean.setText(testWord.toString());
        // 设置评测参数
        if (mTalAssessClient.assessSetParam(mTalEvalParams)) {
            mTalAssessClient.setAssessListener(evaluatorListener);
            mTalAssessClient.assessStartListening(GsonUtil.gson().toJson(bean));
            isRecording.set(true);
        }
    }

    /**
     * 设置测评类型 单词/句子/段落
     */

    public TalVoiceEvalUtilV2 setEvalType(String evalTypeName) {
        mCurEvalType = evalTypeName;
        if ("en.snt.score".equals(evalTypeName) || "cn.snt.score".equals(evalTypeName)) {
            mEngineEvalType = COMMON_RECORD_TYPE;
        } else if ("en.pred.score".equals(evalTypeName) || "cn.pred.score".equals(evalTypeName)) {
            mEngineEvalType = IN_PARA_RECORD_TYPE;
        } else {
            mEngineEvalType = COMMON_RECORD_TYPE;
        }
        LogUtil.d(TAG, "设置测评类型EvalType: " + evalTypeName + "  mEngineEvalType:" + mEngineEvalType);
        return this;
    }

    /**
     * Maps a content code to a type name and delegates. For example, 1 gives en.word.score (flow
     * 1), 3 or 4 give en.pred.score (flow 2), and 5 or 6 give cn.snt.score. Any unlisted code
     * keeps the en.pred.score default.
     */
    public void setEvalType(int contentType) {
        String evalTypeName = "en.pred.score";
        switch (contentType) {
            case 1:
                evalTypeName = "en.word.score";
                break;
            case 2:
                evalTypeName = "en.snt.score";
                break;
            case 3:
                evalTypeName = "en.pred.score";
                break;
            case 4:
                evalTypeName = "en.pred.score";
                break;
            case 5:
                evalTypeName = "cn.snt.score";
                break;
            case 6:
                evalTypeName = "cn.snt.score";
                break;
        }
        setEvalType(evalTypeName);
    }

    /**
     * 是否录音
     */

    public boolean isRecording() {
        return isRecording.get();
    }

    /**
     * 停止录音跟测评
     */

    public void stopRecordAudio() {
        if (mTalAssessClient != null) {
            mTalAssessClient.assessStopListening();
        }
    }

    /**
     * 取消录音
     */

    public void cancelRecordAudio(String msg) {
        if (mTalAssessClient != null) {
            mTalAssessClient.setAssessListener(null);
            mTalAssessClient.assessStopListening();
            isRecording.set(false);
            TalEvalResultListener talEvalResultListener = resultListenerRef != null ? resultListenerRef.get() : null;
            if (talEvalResultListener != null) {
                talEvalResultListener.evalCancel(msg);
            }
        }
    }

    /**
     * 删除评测引擎.
     */

    public void deleteEngine() {
        if (mTalAssessClient != null) {
            mTalAssessClient.assessRelease();
            mTalAssessClient = null;
        }
    }

    /**
     * 释放监听器并重置评测状态
     */

    public void release() {
        if (instance == null) {
            return;
        }
        if (!disposable.isDisposed()) {
            disposable.clear();
        }
        resultListenerRef = null;
        isRecording.set(false);
        mEngineEvalType = COMMON_RECORD_TYPE;
        mCurEvalType = "en.snt.score";
        setEvalBackVadTime(5.0F);
        setEvalFrontVadTime(3.0F);
        LogUtil.d(TAG, "重置语音测评SDK，并销毁监听");
    }

    /**
     * Order matters: state is reset first, then the engine is released, and the static field is
     * nulled last so the next getInstance builds a fresh client.
     */
    public void onDestroy() {
        release();
        deleteEngine();
        instance = null;
        LogUtil.d(TAG, "销毁语音评测,单例销毁");
    }

    /**
     * 上报日志
     */

    public void reportLog(String msg) {
        if (AppConfigManager.isDebug()) {
            LogUtil.d(TAG, msg);
        }
        Map<String, String> extInfo = new HashMap<>();
        extInfo.put("page", "TalVoiceEvalUtilV2");
        extInfo.put("content", "语音评测SDK");
        extInfo.put("msg", msg);
        TalApm.reportRealTimeLog(extInfo);
    }

    /**
     * 语音测评监听器
     */
    private static class EvaluatorListener implements TalEvaluatorListener {

        @Override
        public void onAssessResults(String result) {

            TalVoiceEvalUtilV2 instance = TalVoiceEvalUtilV2.getInstance();
            instance.isRecording.set(false);
            int errorCode = 0;
            try {
                JSONObject object = new JSONObject(result);
                errorCode = object.optInt("code");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (instance.resultListenerRef != null && instance.resultListenerRef.get() != null) {
                // 2006：声音太小，按取消处理
                if (errorCode == 2006) {
                    // The cancel is posted to the main thread through disposable, so release can
                    // drop it if it is still pending.
                    instance.disposable.add(Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            instance.cancelRecordAudio(instance.application.getResources().getString(R.string.talvoice_voice_too_small));
                        }
                    }));
                } else {
                    // Called directly on the SDK callback's thread, unlike the cancel and volume
                    // paths, which are posted to the main thread.
                    instance.resultListenerRef.get().evalSuccess(result, instance.mEngineEvalType);
                }
            }
            instance.reportLog("语音测评结果:" + result);
        }

        @Override
        public void onStopListening() {
            LogUtil.d(TAG, "语音测评停止监听");
        }

        @Override
        public void onAssessInitialLocalEngine() {
            LogUtil.d(TAG, "语音测评初始化本地引擎");
        }

        @Override
        public void onVolumeUpdate(int v) {
            // The value is scaled down by integer division before posting, so 100 becomes 20 and 7
            // becomes 1.
            final int volume = v;
            LogUtil.d(TAG, "语音测评声音反馈" + volume);
            TalVoiceEvalUtilV2.getInstance().disposable.add(Observable.just(0).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    if (TalVoiceEvalUtilV2.getInstance().resultListenerRef != null
                            && TalVoiceEvalUtilV2.getInstance().resultListenerRef.get() != null) {
                        TalVoiceEvalUtilV2.getInstance().resultListenerRef.get().evalVolumeUpdate(volume / 5);
                    }
                }
            }));
        }

        @Override
        public void onAssessError(int error, String reason) {
            TalVoiceEvalUtilV2 instance = TalVoiceEvalUtilV2.getInstance();
            instance.isRecording.set(false);
            LogUtil.d(TAG, "语音测评错误" + error + "  msg:" + reason);
            instance.reportLog("语音测评错误" + error + "  msg:" + reason);
        }

        @Override
        public void onAssessPartialResults(String content) {
            LogUtil.d(TAG, "语音测评实时测评中间结果：" + content);
        }
    }

}
