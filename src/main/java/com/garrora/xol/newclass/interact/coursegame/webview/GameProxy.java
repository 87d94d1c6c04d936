/*
 * Turns each IProxy command into a {"type":..., "data":...} message and pushes it to the game page
 * through GameWebView.sendToGame. Each command maps to one type constant. GameWebView creates the
 * single instance in its init.
 */
package com.garrora.xol.newclass.interact.coursegame.webview;

import com.garrora.xol.base.business.utility.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GameProxy implements IProxy {

    private static final String TAG = "GameProxy";
    private GameWebView mWebView;

    GameProxy(GameWebView webView) {
        mWebView = webView;
    }

    @Override
    public void restart() {
        mWebView.sendToGame(getBasicJSON(Constant.SEND_INIT));
    }

    @Override
    public void recoveryGame(JSONObject object) {
        mWebView.sendToGame(getBasicJSON(Constant.SEND_RECOVERY, object));
    }

    @Override
    public void reload() {
        mWebView.sendToGame(getBasicJSON(Constant.SEND_RELOAD));
    }

    @Override
    public void stopGame() {
        mWebView.sendToGame(getBasicJSON(Constant.SEND_STOP));
    }




    @Override
    public void reportTalResult(String res) {
        // res must be JSON object text; otherwise the error is printed and nothing is sent. put
        // returns the same object, so {"text":"hi"} becomes
        // {"type":"speech_recognition_report","data":{"data":{"text":"hi"}}}.
        try {
            JSONObject json = new JSONObject();
            mWebView.sendToGame(getBasicJSON(Constant.REPORT_TAL_RESULT, json.put("data", new JSONObject(res))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void returnMicPhoneRights(String res) {
        try {
            // Unlike reportTalResult, the parsed object becomes "data" itself, with no extra
            // nesting.
            JSONObject json = new JSONObject(res);
            mWebView.sendToGame(getBasicJSON(Constant.RETURN_STATE_MICPHONE_RIGHTS, json));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private Object getBasicJSON(String type) {
        return getBasicJSON(type, null);
    }

    /**
     * A null data leaves the key out, for example {"type":"stop"}. If put throws, an empty string
     * is returned instead, and callers still pass it to sendToGame.
     */
    private Object getBasicJSON(String type, Object data) {
        try {
            JSONObject json = new JSONObject();
            json.put("type", type);
            if (data != null) {
                json.put("data", data);
            }
            return json;
        } catch (JSONException e) {
            LogUtil.e(TAG, () -> "action fail when create message");
            e.printStackTrace();
        }
        return "";
    }
}
