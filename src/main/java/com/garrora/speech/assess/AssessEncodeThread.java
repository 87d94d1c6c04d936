/*
 * Worker thread for speech assessment: addAudioTask queues audio chunks, and drainTasks works
 * through them on each AudioRecord periodic notification. Offline, each chunk is scored by the
 * AsrEncoder and parsed at once; online, it goes over the websocket and replies arrive at
 * socketCallback. sendProcessEnd posts message 400 to a handler on this thread's looper, which
 * finishes the session with a last recognition or a last chunk plus an end marker. Every result
 * passes through parseResultJson to processResult or handleResult and then the listener. The
 * finished flag stops all further processing. start must run before sendProcessEnd can do
 * anything.
 */
package com.garrora.speech.assess;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.garrora.speech.Interface.TalCallbackSocket;
import com.garrora.speech.Interface.TalParseListener;
import com.garrora.speech.asr.AsrEncoder;
import com.garrora.speech.asr.TalSpeechLog;
import com.garrora.speech.entity.TalAssessResult;
import com.garrora.speech.entity.TalTaskEntity;
import com.garrora.speech.network.TalWebSocketManager;
import com.garrora.speech.speechrecognizer.SpeechRecognizerControl;
import com.garrora.speech.speechrecognizer.TalResultCode;
import com.garrora.speech.util.DeviceInfo2;
import com.garrora.speech.util.ResultCallback2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音评测编码线程
 */

public class AssessEncodeThread extends BaseRecognizerThread implements
        AudioRecord.OnRecordPositionUpdateListener {
    /**
     * The handler is created in start on this thread's looper and is null before that.
     */
    private AssessHandler handler;
    /**
     * The list is wrapped so each single add, remove or size call is synchronized.
     */
    private List<TalTaskEntity> tasks = Collections.synchronizedList(new ArrayList<TalTaskEntity>());
    /**
     * This counter is static, so all instances share it. It is reset to 1 by the constructor, by a
     * final result and by the end message, and it increases by one per queued audio task.
     */
    private static int sequenceIndex = 1;
    /**
     * This is set by cancel, by a final result in processResult, or by the offline end path. Once
     * true, queued tasks are not processed, audio is not sent, and socket replies are ignored.
     */
    private boolean finished;
    /**
     * The offline path copies this into each parsed result as requestId.
     */
    private String requestRef;
    private AsrEncoder asrEngine;
    private TalParseListener listener;
    /**
     * Websocket replies are parsed with status-code translation and dispatched through
     * processResult.
     */
    private final TalCallbackSocket socketCallback = new TalCallbackSocket() {
        @Override
        public void onResult(String result) {
            TalSpeechLog.d("TalAssessEncodeThread", "onlineAssessHandle result" + result);
            TalAssessResult assessResult = parseResultJson(result, true);
            processResult(assessResult);
        }
    };

    public AssessEncodeThread(Map<String, String> params, TalParseListener listener, int bufferSize, AsrEncoder asrEncoder) {
        super("SpeechRecognizerThread");
        // With null params, the engine, listener and request reference stay unset and the sequence
        // counter is not reset.
        if (params == null) {
            return;
        }
        asrEngine = asrEncoder;
        this.listener = listener;
        requestRef = params.get("request_ref");
        sequenceIndex = 1;
    }

    private TalAssessResult parseResultJson(String resultJson, boolean withStatusHit) {
        JSONObject resultJo;
        // Defaults of code 1001 and volume 40 mean unparseable JSON is treated as a partial result
        // with volume 40 and the original string.
        int resultCode = 1001;
        int volume = 40;
        TalAssessResult result = new TalAssessResult();
        result.setHit(false);
        try {
            resultJo = new JSONObject(resultJson);
            resultCode = resultJo.optInt("code", 1001);
            // A 1003 reply skips all rewriting, so its JSON is kept as received and the volume
            // stays 40.
            if (resultCode != 1003) {
                if (!resultJo.isNull("data")) {
                    JSONObject data = resultJo.optJSONObject("data");
                    // optDouble gives NaN for a missing volume and Math.round(NaN) is 0. A volume
                    // of 62.6 becomes 63.
                    volume = (int) Math.round(data.optDouble("volume"));
                    String coreType = data.optString("core_type");
                    // The hit flag is set only for multirec.score core types, and only when the
                    // multirec array has at least one entry, for example core_type
                    // en.multirec.score with multirec [{...}] gives true.
                    if (coreType.contains("multirec.score")) {
                        result.setHit(data.optJSONArray("multirec") != null && data.optJSONArray("multirec").length() > 0);
                    }
                }
                // Socket results get their code mapped through TalResultCode, written back, and
                // the action key removed. Offline results keep the engine code and get an empty
                // msg and the requestId.
                if (withStatusHit) {
                    resultCode = TalResultCode.getResultCode(resultCode);
                    resultJo.put("code", resultCode);
                    resultJo.remove("action");
                } else {
                    resultJo.put("msg", "");
                    resultJo.put("requestId", requestRef);
                }
                resultJson = resultJo.toString();
                if (resultJson != null) {
                    // Escaped slashes \/ in the serialized JSON are turned back into plain /.
                    resultJson = resultJson.replace("\\/", "/");
                }
                TalSpeechLog.i("TalAssessEncodeThread", "parseResultJson resultCode:" + resultCode);
            }
        } catch (JSONException e) {
            Log.d("TalAssessEncodeThread", "parseOffResultJson e:" + e);
        }
        result.setCode(resultCode);
        result.setResultJson(resultJson);
        result.setVolume(volume);
        return result;
    }

    private void processResult(TalAssessResult assessResult) {
        // Results that arrive after cancel or after a final result are dropped here.
        if (finished) {
            return;
        }
        int resultCode = assessResult.getCode();
        switch (resultCode) {
            case 1003:
                TalSpeechLog.i("TalAssessEncodeThread", "processData no result:");
                break;
            // Code 1001 is a partial result: the listener gets the volume, then the partial JSON
            // with the hit flag, and the session goes on.
            case 1001:
                if (listener != null) {
                    listener.onVolumeUpdate(assessResult.getVolume());
                    listener.onAssessPartialResults(assessResult.getResultJson(), assessResult.isHit());
                }
                break;
            // Any other code ends the session: session info is reported, an online connection is
            // closed, and the listener gets either the result or an error depending on
            // isResultAble.
            default:
                TalSpeechLog.d("TalAssessEncodeThread", "processData:onResult");
                ResultCallback2 resultCallback2 = resultCallback;
                if (resultCallback2 != null) {
                    resultCallback2.onResult(DeviceInfo2.getInfo(), SpeechRecognizerControl.getSessionInfo());
                }
                if (SpeechRecognizerControl.isOnlineMode()) {
                    TalWebSocketManager.getInstance().closeConnect();
                }

                if (listener != null) {
                    if (TalResultCode.isResultAble(resultCode)) {
                        TalSpeechLog.d("TalAssessEncodeThread", "processData:callback result");
                        listener.onVolumeUpdate(assessResult.getVolume());
                        listener.onAssessResults(assessResult.getResultJson());
                    } else {
                        TalSpeechLog.d("TalAssessEncodeThread", "processData:callback error");
                        SpeechRecognizerControl.setErrorResult(assessResult.getResultJson());
                        listener.onAssessError(resultCode, TalResultCode.getMsg(resultCode));
                    }

                }
                // The session is marked finished before the queue is cleared, so the loops in
                // drainTasks and processNextTask stop too.
                finished = true;
                tasks.clear();
                sequenceIndex = 1;
                break;

        }
    }

    private void sendAudio(byte[] audio, int bufferLen, TalCallbackSocket callback) {
        // Once finished, no more audio is sent over the socket.
        if (!finished) {
            TalWebSocketManager.getInstance().sendData(audio, callback);
        }
    }

    private void drainTasks() {
        // The loop stops as soon as the queue is empty or a final result marks the thread
        // finished.
        while (tasks.size() > 0 && !finished) {
            processNextTask();
        }
    }

    private int processNextTask() {
        int frame = 0;
        try {
            if (tasks.size() > 0 && !finished) {
                // Tasks whose type is not 0 are taken off the queue with no other action here.
                TalTaskEntity task = tasks.remove(0);
                if (task.getmType() == 0) {
                    //进行识别
                    byte[] audio = task.getData();
                    frame = task.getReadSize();
                    // Offline chunks are scored at once with the final flag false; online chunks
                    // go to the socket and their replies come back through socketCallback.
                    if (SpeechRecognizerControl.isOfflineMode()) {
                        String resultJson = asrEngine.recognize(audio, audio.length, false);
                        TalSpeechLog.i("TalAssessEncodeThread", "processData:out=" + resultJson);
                        TalAssessResult assessResult = parseResultJson(resultJson, false);
                        processResult(assessResult);
                    } else if (!finished)
                        sendAudio(audio, task.getIndx(), socketCallback);
                    // The chunk is passed to writeAudio after scoring or sending, even if that
                    // scoring just ended the session.
                    writeAudio(audio, audio.length);
                }
            }
        } catch (Exception e) {
            Log.d("TalAssessEncodeThread", "processData e:" + e);
            // On any exception the method returns 0 and writeAudio is skipped for that chunk.
            return 0;
        }
        // The result is the chunk's read size, or 0 when no audio task was processed.
        return frame;
    }

    public void addEndTask(int validFrame, long bufferLen) {
        tasks.add(new TalTaskEntity(validFrame));
    }

    public void addAudioTask(byte[] buffer, int validFrame, boolean isEnd) {
        // The task takes the current counter value, then the counter moves on: after a reset the
        // first chunk gets 1 and the next gets 2.
        tasks.add(new TalTaskEntity(buffer, validFrame, isEnd, sequenceIndex));
        sequenceIndex++;
    }

    public void cancel() {
        // Only the flag is set. Queued tasks stay, but they are no longer processed, and late
        // replies are ignored.
        finished = true;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Runs on this thread's looper and keeps an explicit reference to its owner. asrEngine is
     * copied when the handler is built in start.
     */
    private static class AssessHandler extends Handler {
        private String tag = "";
        private AssessEncodeThread owner;
        AsrEncoder asrEngine;

        public AssessHandler(Looper looper, AssessEncodeThread owner) {
            super(looper);
            this.owner = owner;
            this.asrEngine = owner.asrEngine;
            tag = "TalAssessEncodeThread";
        }

        /**
         * This is used only by the offline end path, which has already set finished, so it does
         * not check the flag. Unlike processResult, it also schedules onStopListening.
         */
        private void handleResult(TalAssessResult assessResult) {
            int resultCode = assessResult.getCode();
            String resultJson = assessResult.getResultJson();
            if (owner.listener != null) {
                if (TalResultCode.isResultAble(resultCode)) {
                    owner.listener.onAssessResults(resultJson);
                    TalSpeechLog.i(tag, "processEnd:callback result");
                } else {
                    SpeechRecognizerControl.setErrorResult(resultJson);
                    owner.listener.onAssessError(resultCode, TalResultCode.getMsg(resultCode));
                    TalSpeechLog.i(tag, "processEnd:callback error");
                }
            }
            owner.notifyStopListening();
            sequenceIndex = 1;
            owner.tasks.clear();
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    // Message 400 comes only from sendProcessEnd.
                    case 400:
                        if (owner.finished) {
                            return;
                        }
                        TalSpeechLog.i(tag, "onProcessEnd:mTasks=" + owner.tasks.size());
                        TalTaskEntity endTask = null;
                        try {
                            if (!owner.tasks.isEmpty()) {
                                // Offline, remaining audio tasks are recognised before the final
                                // call. Online, the first remaining audio task becomes the last
                                // chunk and is taken out of the queue.
                                for (int i = 0; i < owner.tasks.size() && !owner.finished; i++) {
                                    TalTaskEntity task = owner.tasks.get(i);
                                    if (task.getmType() == 0) {
                                        if (SpeechRecognizerControl.isOfflineMode()) {
                                            owner.processNextTask();
                                            // Setting i to -1 restarts the scan from the head
                                            // after processNextTask removes an entry. For example,
                                            // queue [A, B] scores A, restarts, scores B, restarts,
                                            // and ends with an empty queue.
                                            i = -1;
                                        } else {
                                            endTask = task;
                                            // Online, only the first audio task is taken; any
                                            // non-audio entries before it stay in the queue.
                                            owner.tasks.remove(task);
                                            break;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            TalSpeechLog.e(tag, "onProcessEnd:mTasks=" + owner.tasks.size(), e);
                        }
                        TalSpeechLog.i(tag, "onProcessEnd:task=" + (endTask == null));
                        byte[] audio;
                        if (endTask != null) {
                            audio = endTask.getData();
                        } else {
                            // With no audio task left, a buffer of two zero bytes serves as the
                            // final chunk.
                            audio = new byte[2];
                        }
                        owner.writeAudio(audio, audio.length);
                        if (resultCallback != null) {
                            resultCallback.onResult(DeviceInfo2.getInfo(), SpeechRecognizerControl.getSessionInfo());
                        }
                        if (SpeechRecognizerControl.isOfflineMode() && !owner.finished) {
                            // finished is set before the final recognition, so drains triggered by
                            // notifications stop. The loop below waits until the engine reports it
                            // is not busy.
                            owner.finished = true;
                            // 等待引擎空闲
                            while (SpeechRecognizerControl.isEngineBusy()) {
                            }
                            // The final call passes true to the engine, and its output is parsed
                            // without status translation, like other offline results.
                            String resultJson = asrEngine.recognize(audio, audio.length, true);
                            TalSpeechLog.d(tag, "processEnd:out:" + resultJson);
                            TalAssessResult assessResult = owner.parseResultJson(resultJson, false);
                            handleResult(assessResult);

                        } else if (SpeechRecognizerControl.isOnlineMode()) {
                            // Online: the last chunk and any audio still queued go out, then the
                            // "end" string; its reply is parsed with status translation and
                            // dispatched like any socket result.
                            sequenceIndex = 1;
                            long encodeTime = System.currentTimeMillis();
                            TalWebSocketManager.getInstance().sendData(audio, owner.socketCallback);
                            // Queued audio is sent only while no final reply has arrived, because
                            // sendAudio and drainTasks check finished.
                            owner.drainTasks();
                            TalWebSocketManager.getInstance().sendData("end", new TalCallbackSocket() {
                                @Override
                                public void onResult(String result) {
                                    Log.d(tag, "result:" + result);
                                    TalAssessResult assessResult = owner.parseResultJson(result, true);
                                    owner.processResult(assessResult);
                                }
                            });
                        }

                        break;
                }
            } catch (Exception e) {
                // Any exception while handling the message is logged at debug level and not
                // rethrown.
                Log.d(tag, "handleMessage e:" + e.getMessage());
            }
        }
    }

    private void notifyStopListening() {
        // onStopListening is posted 200 ms later on the handler, so it reaches the listener after
        // the result or error callback.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStopListening();
                }
            }
        }, 200L);
    }

    @Override
    public void onMarkerReached(AudioRecord recorder) {
        Log.d("TalAssessEncodeThread", "onMarkerReached");
    }

    @Override
    public void onPeriodicNotification(AudioRecord recorder) {
        // Each periodic AudioRecord notification drains the queue on the thread that delivers the
        // notification.
        drainTasks();
    }

    public void sendProcessEnd() {
        // Before start, or once finished, the end request is dropped.
        if (handler != null && !finished) {
            handler.sendEmptyMessage(400);
        }
    }

    @Override
    public synchronized void start() {
        super.start();
        // The handler is created only after the thread has started; until then getHandler returns
        // null and sendProcessEnd does nothing.
        handler = new AssessHandler(getLooper(), this);
    }
}
