/*
 * Builds a synthetic seek signal for a page and puts it at the front of that page's signal list,
 * so it comes before any recorded signal.
 */
package com.tormetra.lele.signal_simulator.utils;

import com.tormetra.lele.signal_simulator.model.SignalModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FakeGameSignalUtil {
    /**
     * The list must be mutable; the fake signal goes to index 0 and shifts the rest back.
     */
    public static void tryHandleFakeGameSignal(String pageId, List<SignalModel> pageItsSignalList) {
        pageItsSignalList.add(0, gameFakeModel(pageId));
    }

    /**
     * Marks a signal as seek-driven by setting seek_client to true in both data and originData.
     */
    private static void signalModelAddSeekFlag(SignalModel signalModel) {
        try {
            signalModel.data.put("seek_client", true);
            signalModel.originData.put("seek_client", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static SignalModel gameFakeModel(String pageId) {
        SignalModel model = new SignalModel();
        // pageId is inserted into the JSON text as a quoted, escaped string.
        String fakePageSignalStr = "{\n" +
                "  \"type\": \"itsMessage\",\n" +
                "  \"_from_offline_file\": -1,\n" +
                "  \"body\": {\n" +
                "    \"command\": \"seekFakeAction\",\n" +
                "    \"param\": {\n" +
                "      \"seek\": true\n" +
                ",\n" +
                "      \"pageId\": " + (pageId == null ? "null" : JSONObject.quote(pageId)) + "\n" +
                "    }\n" +
                "  }\n" +
                "}";
        // originData is the same object as data, so an edit through either shows in both. If
        // parsing fails, both fields stay as the new model left them.
        try {
            model.data = new JSONObject(fakePageSignalStr);
            model.originData = model.data;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }
}
