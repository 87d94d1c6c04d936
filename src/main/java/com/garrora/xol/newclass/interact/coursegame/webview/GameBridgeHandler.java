/*
 * Routes JSON messages that the game page posts to the native side on to every registered
 * IGameCallBack. handler parses the string and hands it to dispatch. dispatch first stops the
 * shared first-load timer, then reads "type" and calls the matching listener method on each
 * listener in registration order. Each call passes the parsed "data" object, the raw message
 * string and the bridge reply function. After dispatch returns or fails, handler always answers
 * the page with an empty string.
 */
package com.garrora.xol.newclass.interact.coursegame.webview;

import com.garrora.xol.base.business.bridgewebview.BridgeHandler;
import com.garrora.xol.base.business.bridgewebview.CallBackFunction;
import com.garrora.xol.base.business.utility.LogUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GameBridgeHandler implements BridgeHandler {

    /**
     * Shared with GameWebView. Any message from the page, of any type, counts as a response and
     * disarms that view's first-load timer.
     */
    private GameWebView.TimeOutCounter mTimeOutCounter;
    /**
     * Listeners are invoked in insertion order. GameWebView's internal adapter is added before any
     * listener passed to setCallBack, so the adapter sees each message first.
     */
    private ArrayList<IGameCallBack> mCallBacks = new ArrayList<>();

    public GameBridgeHandler(GameWebView.TimeOutCounter counter) {
        mTimeOutCounter = counter;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        // A JSONException is only printed. It can come from bad JSON, a missing "type", or a
        // missing "data" on a case that reads it. In that case no listener is called for this
        // message.
        try {
            dispatch(new JSONObject(data), data, function);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is sent even when parsing failed, so the page's call always completes. The
        // reply body is always empty.
        if (function != null) {
            function.onCallBack("");
        }
    }

    /**
     * 分发js的回调
     */
    private void dispatch(JSONObject receiveModel, String s, CallBackFunction function) throws JSONException {
        if (receiveModel == null) {
            return;
        }
        LogUtil.e("HB", () -> "收到js的回调：" + receiveModel.toString());
        // This runs before "type" is read, so even an unknown type or a message without "type"
        // disarms the timer.
        if (mTimeOutCounter != null) {
            mTimeOutCounter.onFinish();
        }
        String type = receiveModel.getString("type");
        // Stays null for the types whose case never reads "data": res_load_complete,
        // engine_load_complete, game_start, speech_recognition_over and get_microphone_rights.
        // Listeners for those types receive null.
        JSONObject data = null;
        switch (type) {
            case Constant.RECEIVE_STATE_START:
                // get throws JSONException when the key is absent. For example,
                // {"type":"engine_load_start"} with no "data" aborts dispatch before any listener
                // runs.
                data = (JSONObject) receiveModel.get("data");
                for (IGameCallBack mCallBack : mCallBacks) {
                    mCallBack.onLoadStart(data, s, function);
                }
                break;
            case Constant.RECEIVE_STATE_RES_START:
                data = (JSONObject) receiveModel.get("data");
                for (IGameCallBack mCallBack : mCallBacks) {
                    mCallBack.onResLoadStart(data, s, function);
                }
                break;
            case Constant.RECEIVE_STATE_RES_COMPLETE:
                for (IGameCallBack mCallBack : mCallBacks) {
                    mCallBack.onResLoadComplete(data, s, function);
                }
                break;
            case Constant.RECEIVE_STATE_LOAD_COMPLETE:
                for (IGameCallBack mCallBack : mCallBacks) {
                    mCallBack.onLoadComplete(data, s, function);
                }
                break;
            case Constant.RECEIVE_STATE_GAME_START:
                for (IGameCallBack mCallBack : mCallBacks) {
                    mCallBack.onGameStart(data, s, function);
                }
                break;
            case Constant.RECEIVE_STATE_GAME_OVER:
                data = (JSONObject) receiveModel.get("data");
                for (IGameCallBack mCallBack : mCallBacks) {
                    mCallBack.onGameOver(data, s, function);
                }
                break;
            case Constant.RECEIVE_STATE_GAME_QUIT:
                data = (JSONObject) receiveModel.get("data");
                for (IGameCallBack mCallBack : mCallBacks) {
                    mCallBack.onGameFinished(data, s, function);
                }
                break;
            case Constant.SPEECH_RECORD_END:
                for (IGameCallBack mCallBack : mCallBacks) {
                    mCallBack.onSpeechRecordEnd(data, s, function);
                }
                break;
            case Constant.RECEIVE_STATE_MICPHONE_RIGHTS:
                for (IGameCallBack mCallBack : mCallBacks) {
                    mCallBack.getMicPhoneRights(data, s, function);
                }
                break;
            case Constant.SPEECH_RECORD_START:
                data = (JSONObject) receiveModel.get("data");
                for (IGameCallBack mCallBack : mCallBacks) {
                    mCallBack.onSpeechRecordStart(data, s, function);
                }
                break;
            case Constant.STATISTIC_DATA:
                for (IGameCallBack mCallBack : mCallBacks) {
                    // Statistics listeners receive only the raw message string, with no parsed
                    // data and no reply function.
                    mCallBack.reportStatisticData(s);
                }
                break;
            case Constant.RECEIVE_ACTION_RECORD:
                data = (JSONObject) receiveModel.get("data");
                for (IGameCallBack mCallBack : mCallBacks) {
                    mCallBack.onGameRecordReceive(data, s, function);
                }
                break;
            case Constant.RECEIVE_ACTION_GAME_RESULT:
                data = (JSONObject) receiveModel.get("data");
                for (IGameCallBack mCallBack : mCallBacks) {
                    mCallBack.onGameResultReceive(data, s, function);
                }
                break;
            case Constant.RECEIVE_ACTION_ACTION:
                data = (JSONObject) receiveModel.get("data");
                for (IGameCallBack mCallBack : mCallBacks) {
                    mCallBack.onGameActionReceive(data, s, function);
                }
                break;
            // Unknown types are ignored here. The timer has already been disarmed and the empty
            // reply is still sent.
            default:
                break;
        }
    }

    /**
     * Null is ignored. ArrayList.remove drops only the first equal entry, so a listener added
     * twice stays registered once.
     */
    public void removeCallBack(IGameCallBack mCallBack) {
        if (mCallBack == null) {
            return;
        }
        mCallBacks.remove(mCallBack);
    }

    /**
     * Appends without a duplicate check, so a listener added twice is called twice per message.
     */
    public void addCallBack(IGameCallBack mCallBack) {
        mCallBacks.add(mCallBack);
    }

}
