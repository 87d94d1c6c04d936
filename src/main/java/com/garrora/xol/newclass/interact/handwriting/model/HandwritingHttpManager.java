/*
 * Builds handwriting recognition and stroke recovery requests, sends them through the shared
 * network API, and turns the JSON reply into typed results for a caller's callback. Both getAnswer
 * overloads check connectivity, turn strokes into trace maps, add live and student ids read from
 * AppGlobal, and hand a response parser to callHandwritingRecognitionAPI. getRecoverData does the
 * same with the ids alone. callHandwritingRecognitionAPI picks the endpoint by a type constant,
 * logs the request and the reply remotely, and sends code 0 replies through the parser to
 * onSuccess. Other codes, parse failures and transport errors go to onError.
 */
package com.garrora.xol.newclass.interact.handwriting.model;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.NetworkUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.interact.handwriting.model.bean.HandwritingAnswerData;
import com.garrora.xol.newclass.interact.handwriting.model.bean.OCRAnswerData;
import com.garrora.xol.newclass.interact.handwriting.model.bean.RecognizeData;
import com.garrora.xol.newclass.interact.handwriting.model.bean.Trace;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ocr http 管理类
 */
public class HandwritingHttpManager {

    /**
     * These two values pick the endpoint in callHandwritingRecognitionAPI. Any other value leaves
     * the Flowable null when it is passed to request.
     */
    private static final int ANSWER_TYPE = 0;
    private static final int RECOVER_TYPE = 1;


    private final static String TAG = "HandwritingHttpManager";
    /**
     * Receives the whole response object, already checked to carry code 0. Any exception it throws
     * is caught by the caller and delivered to onError instead of onSuccess.
     */
    public interface HwResponseParser<T> {
        T parse(JSONObject resultJson) throws Exception;
    }

    /**
     * onSuccess follows only a code 0 reply that parses. Failures while building the request,
     * transport errors, non-zero codes and parse errors all arrive at onError. An empty or null
     * response body reaches neither method.
     */
    public interface HwHttpCallback<T> {
        void onSuccess(T t);
        void onError(Throwable throwable);
    }

    /**
     * 问题/填空 OCR 结果
     */
    public static void getAnswer(List<List<Integer>> datas, String interactId,
                                 String interactEventType , int width ,
                                 int height ,HwHttpCallback<OCRAnswerData> callback) {
        try {
            // When offline, the method shows a toast and returns without touching the callback, so
            // a waiting caller gets neither onSuccess nor onError.
            if (!NetworkUtil.isNetAvailable(OnlineApplication.APPLICATION)) {
                Toasty.showToast(OnlineApplication.APPLICATION,"网络不稳定，手写可能会出现问题。 请先检查网络，再尝试");
                return;
            }
            List<Map<String, Object>> traceList = new ArrayList<>();
            // With null datas nothing is sent and the callback is never invoked.
            if (datas != null) {
                // Each inner list is one stroke's flat coordinate list. Every stroke is sent with
                // a fixed size 2 and type 1, whereas the other overload copies both values from
                // each Trace.
                for (List<Integer> points : datas) {
                    Map<String, Object> trace = new HashMap<>();
                    trace.put("trace", points);
                    trace.put("size", 2);
                    trace.put("type", 1);
                    traceList.add(trace);
                }
                Map<String, Object> params = new HashMap<>();
                // Live and user info are read at call time. If either returns null, the exception
                // is caught below and reported through onError.
                String liveId = AppGlobal.getInstance().getmLiveInfo().liveId;
                params.put("liveId", liveId);
                params.put("stuId", AppGlobal.getInstance().getUserInfo().stuId);
                params.put("interactionId", interactId);
                params.put("interactEventType", interactEventType);
                Map<String, Object> body = new HashMap<>();
                body.put("traces", traceList);
                body.put("input_type", 0);
                body.put("height", height);
                body.put("width", width);
                body.put("space_transfer", false);
                params.put("traceBody", body);
                //问题
                callHandwritingRecognitionAPI(params, ANSWER_TYPE, new HwResponseParser<OCRAnswerData>() {
                    @Override
                    public OCRAnswerData parse(JSONObject resultJson) throws Exception {
                        // With no "result" object the parser returns an empty answer: question id
                        // "", blank 0, probability 1, not empty.
                        JSONObject result1 = resultJson.optJSONObject("result");
                        if (result1 == null) {
                            return new OCRAnswerData("", "",0 ,1 , false);
                        }
                        // getString and getDouble throw when "result" or "probs" is missing, which
                        // turns into onError.
                        String result = result1.getString("result");
                        double probs = result1.getDouble("probs");
                        String questionId = result1.optString("queId", "0");
                        int blankId = result1.optInt("blankId", 0);
                        boolean isEmpty = result1.optInt("isEmpty", 0) == 1;
                        //ocr 结果为空
                        if (isEmpty || TextUtils.isEmpty(result)) {
                            probs = 1d;
                            result = "";
                        }
                        return new OCRAnswerData(questionId, result,blankId,probs, isEmpty);
                    }
                }, callback);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
            Log.e(TAG, "mapAndCall error", e);
        }
    }

    /**
     * 识别算法上报数据
     */
    public static void getAnswer(final HandwritingAnswerData resultData,String interactId,
                                 String interactEventType ,HwHttpCallback<OCRAnswerData> callback) {
        // Unlike the first overload, strokes and their size and type come from RecognizeData, and
        // sample traces and the expected answer are sent too. queId, blankId and the empty flag go
        // in the outer params, not the trace body.
        try {
            if (!NetworkUtil.isNetAvailable(OnlineApplication.APPLICATION)) {
                Toasty.showToast(OnlineApplication.APPLICATION,"网络不稳定，手写可能会出现问题。 请先检查网络，再尝试");
                return;
            }
            List<Map<String, Object>> traceList = new ArrayList<>();
            List<Map<String, Object>> sampleTraceList = new ArrayList<>();
            if (resultData != null) {
                // getRecognizeData is used without a null check. A null value throws, and the
                // outer catch reports it through onError.
                RecognizeData recognizeData = resultData.getRecognizeData();
                List<Trace> traces = recognizeData.getTraces();
                if (traces != null) {
                    for (Trace trace2 : traces) {
                        Map<String, Object> trace = new HashMap<>();
                        trace.put("trace", trace2.getTrace());
                        // The size is narrowed to int before it is sent.
                        trace.put("size", (int) trace2.getSize());
                        trace.put("type", trace2.getType());
                        traceList.add(trace);
                    }
                }

                List<Trace> sampleTraces = recognizeData.getSampleTraces();
                if (sampleTraces != null) {
                    for (Trace sampleTrace : sampleTraces) {
                        Map<String, Object> trace = new HashMap<>();
                        trace.put("trace", sampleTrace.getTrace());
                        trace.put("size", (int) sampleTrace.getSize());
                        trace.put("type", sampleTrace.getType());
                        sampleTraceList.add(trace);
                    }
                }
                // This inner catch handles failures while building params, so such an exception
                // does not also reach the outer catch and onError fires once.
                try{
                    Map<String, Object> params = new HashMap<>();
                    String liveId = AppGlobal.getInstance().getmLiveInfo().liveId;
                    params.put("liveId", liveId);
                    params.put("stuId", AppGlobal.getInstance().getUserInfo().stuId);
                    params.put("interactionId", interactId);
                    params.put("interactEventType", interactEventType);
                    params.put("queId", resultData.getQuestionId());
                    params.put("blankId", resultData.getBlankIndex());
                    params.put("isEmpty", resultData.isEmpty() ? 1 : 0);

                    Map<String, Object> body = new HashMap<>();
                    body.put("traces", traceList);
                    body.put("sampleTraces", sampleTraceList);
                    body.put("answer", resultData.getRecognizeData().getAnswer());
                    body.put("subject", resultData.getRecognizeData().getSubject());
                    body.put("input_type", 0);
                    body.put("height", resultData.getRecognizeData().getHeight());
                    body.put("width", resultData.getRecognizeData().getWidth());
                    body.put("space_transfer", false);
                    body.put("queType", resultData.getRecognizeData().getQueType());
                    params.put("traceBody", body);
                    //问题
                    callHandwritingRecognitionAPI(params, ANSWER_TYPE, new HwResponseParser<OCRAnswerData>() {
                        @Override
                        public OCRAnswerData parse(JSONObject resultJson) throws Exception {
                            JSONObject result1 = resultJson.optJSONObject("result");
                            if (result1 == null) {
                                // Without a "result" object, this fallback returns the submitted
                                // question id, blank index and empty flag rather than defaults.
                                return new OCRAnswerData(resultData.getQuestionId(), "", resultData.getBlankIndex(), 1d, resultData.isEmpty());
                            }
                            String result = result1.getString("result");
                            double probs = result1.getDouble("probs");
                            String questionId = result1.optString("queId", "0");
                            int blankId = result1.optInt("blankId", 0);
                            boolean isEmpty = result1.optInt("isEmpty", 0) == 1;
                            //ocr 结果为空
                            if (isEmpty || TextUtils.isEmpty(result)) {
                                probs = 1d;
                                result = "";
                            }
                            return new OCRAnswerData(questionId, result,blankId,probs, isEmpty);
                        }
                    }, callback);
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                    Log.e(TAG, "build params error", e);
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
            Log.e(TAG, "mapAndCall error", e);
        }
    }

    /**
     * Shared sender. Logs the params, builds the Flowable for the chosen endpoint, and subscribes
     * through AnyNetWorkManager.request. The reply is then parsed only when its code is 0 and both
     * callback and parser are present.
     */
    private static <T> void callHandwritingRecognitionAPI(Map<String, Object> params, int type , HwResponseParser<T> parser, HwHttpCallback<T> callback) {
        try {
            Flowable<String> ocrObjectFlowable = null;
            LogUtil.d(TAG, () -> "http params ===>"+new Gson().toJson(params));
            // Only ANSWER_TYPE and RECOVER_TYPE map to an endpoint.
            if (type == ANSWER_TYPE) {
                ocrObjectFlowable = AnyNetWorkManager.getInstance().getApi().getHandWritingAnswer(
                        params);
            }else if (type == RECOVER_TYPE){
                ocrObjectFlowable = AnyNetWorkManager.getInstance().getApi().getHandWritingRecover(params);
            }
            aliyunLog(TAG,"callHandwritingRecognitionAPI",params.toString());
            AnyNetWorkManager.getInstance().request(ocrObjectFlowable, new CustomResourceSubscriber<String >() {
                @Override
                public void onResponse(String response) {
                    aliyunLog(TAG,"callHandwritingRecognitionAPI",response);
                    LogUtil.d(TAG, () -> "Response = " + response);
                    // A null or "" body is only logged locally, and the callback is not called.
                    if (Objects.isNull(response) || (Objects.nonNull(response) && Objects.equals(response,
                            "") )) {
                        LogUtil.d(TAG, () -> "请求返回结果为null, return");
                        return;
                    }
                    try {
                        JSONObject resultJson = new JSONObject(response);
                        int code = resultJson.getInt("code");
                        // Only code 0 counts as success. Any other code, for example 500, is
                        // passed to onError wrapped in an Exception that carries that number.
                        if (code == 0) {
                            //成功返回
                            if (callback != null && parser != null) {
                                try {
                                    T t = parser.parse(resultJson);
                                    callback.onSuccess(t);
                                }catch (Exception e){
                                    // Parser exceptions stop here, so the catch below only sees
                                    // errors in the reply itself, such as invalid JSON or a
                                    // missing "code".
                                    callback.onError(e);
                                }
                            }
                        } else {
                            //错误
                            if (callback != null) {
                                callback.onError(new Exception("请求code不为1 ==>"+resultJson.getInt("code")));
                            }
                        }
                    } catch (Exception e) {
                        //解析出错
                        if (callback != null) {
                            callback.onError(e);
                        }
                        LogUtil.d(TAG, () -> "解析出错===>" + e.getMessage());
                    }
                }

                @Override
                public void onErr(Throwable error) {
                    // Transport errors are logged remotely and then forwarded unchanged.
                    aliyunLog(TAG,"callHandwritingRecognitionAPI","error:"+error.getMessage());
                    //出错
                    if (callback != null) {
                        callback.onError(error);
                    }
                    LogUtil.d(TAG, () -> "onErr: " + error.getMessage());
                }
            });
        } catch (Exception e) {
            // Catches synchronous failures while building the Flowable or subscribing.
            if (callback != null) {
                callback.onError(e);
            }
            LogUtil.e(TAG,()->"build params error "+e.getMessage());
        }
    }
    /**
     * 恢复题目的绘制笔迹
     */
    public static void getRecoverData(String interactId, HwHttpCallback<Map<String, JSONObject>> callback){
        // Unlike getAnswer, there is no connectivity check and no try here. A null live or user
        // info throws straight to the caller.
        Map<String, Object> params = new HashMap<>();
        String liveId = AppGlobal.getInstance().getmLiveInfo().liveId;
        params.put("liveId", liveId);
        params.put("stuId", AppGlobal.getInstance().getUserInfo().stuId);
        params.put("interactionId",interactId);
        callHandwritingRecognitionAPI(params, RECOVER_TYPE , new HwResponseParser<Map<String, JSONObject>>() {
            @Override
            public Map<String, JSONObject> parse(JSONObject resultJson) throws Exception {
                // Maps each non-empty question id in "queIds" to its entry in "queTraces". For
                // example, ids ["a","","b"] with traces only for "a" give {a: obj, b: null},
                // because optJSONObject returns null for a missing key. If "queTraces" is absent,
                // the map stays empty.
                Map<String, JSONObject> map = new HashMap<>();
                JSONObject result = resultJson.optJSONObject("result");
                if (result == null || result.optJSONArray("queIds") == null) {
                    return map;
                }
                JSONObject queTraces = result.optJSONObject("queTraces");
                JSONArray queIds = result.optJSONArray("queIds");
                for (int i = 0; i < queIds.length(); i++) {
                    String queId = queIds.getString(i);
                    if (!TextUtils.isEmpty(queId)) {
                        if (queTraces != null) {
                            map.put(queId, queTraces.optJSONObject(queId));
                        }
                    }
                }
                return map;
            }
        }, callback);

    }

    /**
     * Sends the text to the remote log under the given main and sub module names.
     */
    private static void aliyunLog(String mainName , String subName , String content){
        AliyunLogManager.logger().addMainModule(mainName).addSubModule(subName)
                .addContent(content).log();
    }
}
