package com.garrora.xol.newclass.interact.coursegame.webview;

import org.json.JSONObject;

/**
 * What the app tells the game page (GameProxy sends each as a {"type", "data"} message).
 */
public interface IProxy {

    /** Starts the game over (type "init"). */
    void restart();

    /** Hands the page its saved game data back (type "data_recovery"). */
    void recoveryGame(JSONObject object);

    /** Makes the page load again (type "reload"). */
    void reload();

    /** Stops the game (type "stop"). */
    void stopGame();

    /** Reports a speech recognition result, res being JSON object text. */
    void reportTalResult(String res);

    /** Answers the page's microphone-rights request, res being JSON object text. */
    void returnMicPhoneRights(String res);
}
