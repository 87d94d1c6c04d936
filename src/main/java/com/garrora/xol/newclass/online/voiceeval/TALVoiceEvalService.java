/*
 * Wraps the speech SDK's singleton clients as one process-wide evaluator that scores a recorded
 * WAV file against a text. init stores the application context, starts authentication and
 * registers the single assessment listener; it must run first, because the model path lookup uses
 * that context. changeEvalEngine then loads the offline model for the chosen language, copying its
 * asset files to external storage on first use. The language it stores also sets the language of
 * later evaluation parameters. startEvalWavFile sets the parameters, starts an assessment, feeds
 * the file's bytes and stops; the listener turns the SDK's JSON into a total score and hands it
 * once to the caller's result listener.
 */
package com.garrora.xol.newclass.online.voiceeval;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.garrora.speech.Interface.TalAuthCallback;
import com.garrora.speech.Interface.TalEvaluatorListener;
import com.garrora.speech.Interface.TalInitLocalCallback;
import com.garrora.speech.client.TalAssessClient;
import com.garrora.speech.client.TalAuthClient;
import com.garrora.speech.entity.TalAudioChanel;
import com.garrora.speech.entity.TalEvalParams;
import com.garrora.speech.entity.TalLanguageType;
import com.garrora.speech.entity.TalSdkParams;
import com.garrora.speech.entity.TalServerType;
import com.garrora.xol.base.business.global.VersionConfig;
import com.garrora.xol.base.business.utility.FileUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class TALVoiceEvalService implements ITALEvalService {

    /**
     * The constructor is private, so the eager static instance returned by getTalVoiceService is
     * the only one.
     */
    private TALVoiceEvalService() {
    }

    private static ITALEvalService service = new TALVoiceEvalService();

    public static ITALEvalService getTalVoiceService() {
        return service;
    }

    private static final String TAG = "TALVoiceEvalService";

    private static final String appId = "YOUR_APP_ID";

    private static final String appKey = "YOUR_APP_KEY";

    private static final String accessId = VersionConfig.voice_accessid;

    private static final String accessKey = VersionConfig.voice_accesskey;

    private static final String CFG_EN_NAME = "cfg_en.json";

    private static final String CFG_CN_NAME = "cfg_cn.json";

    private static final String dirPathEn = "models/offline_v2.13.0.en";

    private static final String dirPathCn = "models/offline_v2.13.0.cn";

    private Context context;

    /**
     * This object is reused across evaluations: getDefaultTalEvalParams creates it once and resets
     * its fields on each call.
     */
    TalEvalParams talEvalParams;

    /**
     * The result listener for the current evaluation. It is set by startEvalWavFile and cleared
     * after the first delivered result, so any later callback finds null and is dropped.
     */
    private ITALEvalResult listener;

    /**
     * Starts as NO, which getModePath and getLanguageType both treat as English until
     * changeEvalEngine sets a language.
     */
    private LanguageType languageType = LanguageType.NO;

    /**
     * Model config paths are cached per language. An empty value means the path has not been
     * resolved or the lookup failed, so the lookup is tried again on the next call.
     */
    private String enModePath = "";

    private String chModePath = "";


    @Override
    public void init(Context context, String appId, String appKey) {
        // Keeps the application context, so the singleton does not hold the caller's context; the
        // SDK client is initialised with the context as given.
        this.context = context.getApplicationContext();
        TalAssessClient.getInstance().init(context);
        /*内部测试时打开debug*/
        TalAuthClient.getInstance().setDebug(false);
        // The app id and key come from the parameters, while the access id and key come from
        // TALVoiceEvalKeyUtil.
        TalSdkParams talSdkParams = new TalSdkParams(appId, appKey, TALVoiceEvalKeyUtil.getAccessId(), TALVoiceEvalKeyUtil.getAccessKey());
        // Authentication runs through a callback whose outcome is only logged; nothing here waits
        // for it, and a failure does not block later calls.
        TalAuthClient.getInstance().startAuthPaas(talSdkParams, new TalAuthCallback() {
            public void onSuccess() {
                EvalVoiceLog.logI(EvalVoiceLog.INIT, "voice->auth->success");
                Log.e(TAG, "init onSuccess");
            }

            public void onFail(final int code, final String msg) {
                EvalVoiceLog.logI(EvalVoiceLog.INIT, "voice->auth->err:" + code + " msg:" + msg);
                Log.e(TAG, "init onFail  code" + code + "==msg==" + msg);
            }
        });
        // The assessment listener is registered once here; every evaluation reports through it to
        // whichever result listener is current at that moment.
        initEvalListener();
    }

    @Override
    public void changeEvalEngine(final LanguageType languageType, final ITALEngChangeListener listener) {
        // Stored before resolving the path, because getModePath and getLanguageType both read this
        // field.
        this.languageType = languageType;
        final String modePath = getModePath();
        TalLanguageType talLanguageType = getLanguageType();
        EvalVoiceLog.logI(EvalVoiceLog.CHANGE_ENGINE, "start");
        // The engine is loaded again on every call, even when the language is unchanged. The
        // callbacks log the language current when they fire, which a later call may already have
        // changed.
        TalAssessClient.getInstance().createLocalEngine(modePath, talLanguageType, new TalInitLocalCallback() {
            @Override
            public void onSuccess() {
                EvalVoiceLog.logI(EvalVoiceLog.CHANGE_ENGINE, "load->success->path:" + modePath + " language:" + TALVoiceEvalService.this.languageType.name());
                if (listener != null) {
                    listener.onSuccess();
                }
                Log.e(TAG, "changeEvalEngine===OnSuccess");
            }

            @Override
            public void onFail(int code, String msg) {
                EvalVoiceLog.logI(EvalVoiceLog.CHANGE_ENGINE, "load->fail->path:" + modePath + " language:" + TALVoiceEvalService.this.languageType.name() + " code:" + code + " msg:" + msg);
                if (listener != null) {
                    listener.onFail(msg);
                }
                Log.e(TAG, "changeEvalEngine===code" + code + "==msg==" + msg);
            }
        });
    }

    /**
     * Sets up native single-channel scoring with vadMaxSec 30 and vadPauseSec 5. The language
     * follows the last changeEvalEngine, and saveFilePath is empty.
     */
    private TalEvalParams getDefaultTalEvalParams() {
        if (talEvalParams == null) {
            talEvalParams = new TalEvalParams();
        }
        talEvalParams.vadMaxSec = 30;
        talEvalParams.vadPauseSec = 5;
        talEvalParams.vadStSilSec = -1;
        talEvalParams.suffixPenalQuick = 1;
        talEvalParams.serverType = TalServerType.SERVER_TYPE_NATIVE;
        talEvalParams.languageType = getLanguageType();
        talEvalParams.audioChanel = TalAudioChanel.CHANEL_SINGLE;
        talEvalParams.saveFilePath = "";
        return talEvalParams;
    }

    /**
     * CH selects the Chinese model; NO and EN both fall through to English.
     */
    private String getModePath() {
        if (languageType == LanguageType.CH) {
            if (TextUtils.isEmpty(chModePath)) {
                chModePath = getModePath(dirPathCn, CFG_CN_NAME);
            }
            return chModePath;
        } else {
            if (TextUtils.isEmpty(enModePath)) {
                enModePath = getModePath(dirPathEn, CFG_EN_NAME);
            }
            return enModePath;
        }
    }

    /**
     * Lists the asset directory, copies each file in it through TalAssessUtils, then appends the
     * config name to the directory returned. For example, dirPathEn gives
     * .../tal/models/offline_v2.13.0.en/cfg_en.json under the external files directory. Errors are
     * logged and give an empty path.
     */
    private String getModePath(String dirPath, String cfgName) {
        TalAssessUtils assessUtils = new TalAssessUtils();
        String modePath = "";
        try {
            String[] fileNames = context.getResources().getAssets().list(dirPath);
            if (fileNames != null) {
                modePath = assessUtils.getFilePath(context, fileNames, dirPath) + File.separator + cfgName;
            }
        } catch (Exception e) {
            EvalVoiceLog.logI(EvalVoiceLog.ERR, Log.getStackTraceString(e));
        }
        return modePath;
    }

    private TalLanguageType getLanguageType() {
        return languageType == LanguageType.CH ? TalLanguageType.LANG_TYPE_ZH : TalLanguageType.LANG_TYPE_EN;
    }

    @Override
    public void startEvalWavFile(String content, final String wavFile, final VoiceEvalType voiceEvalType, int gradeLevel, final ITALEvalResult listener) {
        // Empty text or an empty path ends the call silently: the listener is never called, so the
        // caller gets no result.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(wavFile)) {
            EvalVoiceLog.logI(EvalVoiceLog.START_EVAL, "startEvalWavFile->input:isEmpty");
            return;
        }
        // Strips a leading U+FEFF byte-order mark; content is known to be non-empty here, so
        // charAt(0) is valid.
        content = delUtfBomStr(content);
        EvalVoiceLog.logI(EvalVoiceLog.START_EVAL, "startEvalWavFile->type " + voiceEvalType.typeName + ", content:" + content);
        // Replaces any earlier listener, so the result of a still-pending evaluation would reach
        // this caller instead.
        this.listener = listener;
        // The order is parameters, then start with the JSON request, then decode the audio and
        // stop listening. Stopping ends the input so the SDK produces its final result.
        TalAssessClient.getInstance().assessSetParam(getDefaultTalEvalParams());
        //有录音地址时
        TalAssessClient.getInstance().assessStartWithCustom(getEvalContent(content, voiceEvalType));
        // The whole file is passed to the SDK in one decode call once FileUtil supplies its bytes.
        FileUtil.file2Bytes(wavFile, new FileUtil.FileOperation() {
            @Override
            public void fileToByte(byte[] fileByte) {
                TalAssessClient.getInstance().assessDecodeWithCustom(fileByte, fileByte.length);
                TalAssessClient.getInstance().assessStopListening();
            }
        });

    }

    /**
     * Only called after the empty check. A string holding just the BOM becomes empty.
     */
    private String delUtfBomStr(String utfStr) {
        Character character = '\uFeFF';
        if (utfStr.charAt(0) == character) {
            try {
                utfStr = utfStr.substring(1);
            } catch (StringIndexOutOfBoundsException e) {
                e.printStackTrace();
                utfStr = "";
            }
        }
        return utfStr;
    }

    /**
     * Builds the request. For example, text "apple" with SPEECH_WORD_TYPE_EN gives
     * {"text":"apple","core_type":"en.word.score"}.
     */
    private String getEvalContent(String employId, VoiceEvalType voiceEvalType) {
        JSONObject employ = new JSONObject();
        try {
            employ.put("text", employId);
            employ.put("core_type", voiceEvalType.typeName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return employ.toString();
    }

    @Override
    public void cancel() {
        TalAssessClient.getInstance().assessCancel();
    }

    /**
     * Unregisters the listener set in init, so results are not delivered again until init
     * registers one, and drops the pending result listener.
     */
    @Override
    public void destroy() {
        TalAssessClient.getInstance().unRegisterAssessListener();
        TalAssessClient.getInstance().assessRelease();
        this.listener = null;
    }

    private void initEvalListener() {
        TalAssessClient.getInstance().setAssessListener(new TalEvaluatorListener() {
            @Override
            public void onAssessInitialLocalEngine() {
                EvalVoiceLog.logI(EvalVoiceLog.EVAL_RESULT, "onAssessInitialLocalEngine");
            }

            @Override
            public void onVolumeUpdate(int volume) {

            }

            @Override
            public void onAssessPartialResults(String partialResult) {
                EvalVoiceLog.logI(partialResult);
            }

            // The score is data.total_score. dealResult clears the listener, so only the first of
            // the two calls reaches it.
            @Override
            public void onAssessResults(String result) {
                EvalResultMode evalResultMode = new EvalResultMode();
                evalResultMode.setResult(parseJson(result));
                dealResult(evalResultMode);
                EvalVoiceLog.logI(EvalVoiceLog.EVAL_RESULT, "onAssessResults: " + evalResultMode.getResult());
                dealResult(evalResultMode);
            }

            // Every SDK error is reported as REASON_INIT_ERR with score 0; errCode and errMsg are
            // only passed to the SDK callback and not forwarded.
            @Override
            public void onAssessError(int errCode, String errMsg) {
                EvalResultMode evalResultMode = new EvalResultMode();
                evalResultMode.setReason(EvalResultMode.REASON_INIT_ERR);
                evalResultMode.setResult(0);
                EvalVoiceLog.logI(EvalVoiceLog.EVAL_RESULT, "onAssessError: " + evalResultMode.getResult());
                dealResult(evalResultMode);
            }

            @Override
            public void onStopListening() {
                EvalVoiceLog.logI(EvalVoiceLog.EVAL_RESULT, "onStopListening");
            }
        });
    }


    /**
     * Delivers at most once per listener, then clears it, so later callbacks for the same
     * evaluation are ignored.
     */
    private void dealResult(EvalResultMode evalResultMode) {
        if (listener != null) {
            listener.onResult(evalResultMode);
            listener = null;
        }
    }


    /**
     * Expects {"data":{"total_score":n}}. Invalid JSON, a missing key or a non-numeric value is
     * logged and returns 0, the same score an error gives.
     */
    private int parseJson(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            return dataObject.getInt("total_score");
        } catch (JSONException e) {
            EvalVoiceLog.logI(EvalVoiceLog.ERR, "parseJson: " + Log.getStackTraceString(e));
            return 0;
        }
    }
}
