package com.garrora.xol.newclass.interact.coursegame.webview;

import com.garrora.xol.base.business.bridgewebview.CallBackFunction;

import org.json.JSONObject;

/**
 * What the game page tells the app. GameBridgeHandler calls one method per message "type" (see
 * Constant); GameWebView adds the page error, load timeout and URL start of its own. data is the
 * message's "data" object (null for types that carry none), nativeMsg the whole message text,
 * function the page's reply callback.
 */
public interface IGameCallBack {

    void onLoadStart(JSONObject data, String nativeMsg, CallBackFunction function);

    void onResLoadStart(JSONObject data, String nativeMsg, CallBackFunction function);

    void onResLoadComplete(JSONObject data, String nativeMsg, CallBackFunction function);

    void onLoadComplete(JSONObject data, String nativeMsg, CallBackFunction function);

    void onGameStart(JSONObject data, String nativeMsg, CallBackFunction function);

    void onGameOver(JSONObject data, String nativeMsg, CallBackFunction function);

    void onGameFinished(JSONObject data, String nativeMsg, CallBackFunction function);

    void onSpeechRecordStart(JSONObject data, String nativeMsg, CallBackFunction function);

    void onSpeechRecordEnd(JSONObject data, String nativeMsg, CallBackFunction function);

    void getMicPhoneRights(JSONObject data, String nativeMsg, CallBackFunction function);

    void reportStatisticData(String nativeMsg);

    void onGameRecordReceive(JSONObject data, String nativeMsg, CallBackFunction function);

    void onGameResultReceive(JSONObject data, String nativeMsg, CallBackFunction function);

    void onGameActionReceive(JSONObject data, String nativeMsg, CallBackFunction function);

    void onWebViewUrlStart(String url);

    void onPageError();

    void onLoadResTimeout();
}
