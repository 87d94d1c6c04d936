/*
 * Callbacks for the synced-screen recovery flow that receive either the parsed state or the raw
 * result JSON. The nested class gives empty bodies so a subclass overrides only what it needs.
 */
package com.garrora.xol.newclass.online.synscreen;

import org.json.JSONObject;

public interface ISynScreenStateListener {

    void onReceiveNewState(SynScreenStateMessage state);

    void onReceiveSynScreenRecoverResult(JSONObject jsonObject);

    class SimpleSynScreenStateListener implements ISynScreenStateListener {

        @Override
        public void onReceiveNewState(SynScreenStateMessage state) {

        }

        @Override
        public void onReceiveSynScreenRecoverResult(JSONObject jsonObject) {

        }
    }
}
