/*
 * Selects the signals of one page by offset window, and assumes each list is sorted by ascending
 * offset, since every scan stops at the first offset outside its window. A signal counts as a
 * state signal when body.param.messageType equals stateMessage; body and param may each be a JSON
 * object or a string holding JSON. isStartInP makes the window start inclusive, otherwise it is
 * exclusive, and the end is always inclusive.
 */
package com.tormetra.lele.signal_simulator.utils;

import com.tormetra.lele.signal_simulator.model.SignalModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PageSignalUtil {

    /**
     * Message types treated as state snapshots.
     */
    private static List<String> stateSignalType = new ArrayList<String>() {{
        add("stateMessage");
    }};

    public static List<SignalModel> querySignalsByRangeInPage(
            List<SignalModel> itsSignalsInSpecifyPage,
            long startOffset,
            long endOffset,
            boolean isStartInP) {
        List<SignalModel> results = new ArrayList<>();
        if (null == itsSignalsInSpecifyPage || itsSignalsInSpecifyPage.isEmpty()) {
            return results;
        }

        for (SignalModel itsSignal : itsSignalsInSpecifyPage) {
            // Example: offsets 100, 200, 300 with start 200 and end 300 yield 200 and 300 when
            // isStartInP is true, but only 300 when it is false.
            boolean isStartCondition1 = isStartInP ? itsSignal.offset < startOffset : itsSignal.offset <= startOffset;
            if (isStartCondition1 || itsSignal.offset > endOffset) {
                if (itsSignal.offset > endOffset) {
                    // Offsets ascend, so nothing after this signal can fall in the window.
                    break;
                }
                continue;
            }
            results.add(itsSignal);
        }
        return results;
    }

    /**
     * Walks back from the newest signal and returns at most one signal, the latest state signal
     * inside the window. An empty result means the window holds none.
     */
    public static List<SignalModel> queryOnlyLatestSyncSignalsByRangeInPage(
            List<SignalModel> itsSignalsInSpecifyPage,
            long startOffset,
            long endOffset,
            boolean isStartInP) {
        List<SignalModel> results = new ArrayList<>();
        for (int i = itsSignalsInSpecifyPage.size() - 1; i >= 0; i--) {
            SignalModel itsSignal = itsSignalsInSpecifyPage.get(i);
            boolean isStartCondition1 = isStartInP ? itsSignal.offset >= startOffset : itsSignal.offset > startOffset;
            if (isStartCondition1 && itsSignal.offset <= endOffset) {
                if (isStateSignal(itsSignal)) {
                    results.add(0, itsSignal);
                    break;
                }
            } else {
                // Signals newer than the window are skipped, and the first one older than the
                // window start ends the scan.
                if (!isStartCondition1) {
                    break;
                }
            }
        }
        return results;
    }

    /**
     * A backward scan collects every signal in the window, and inserting at index 0 returns them
     * in ascending offset order.
     */
    public static List<SignalModel> queryTimeGoingSignalsByRangeInPage(
            List<SignalModel> itsSignalsInSpecifyPage,
            long startOffset,
            long endOffset,
            boolean isStartInP) {
        List<SignalModel> results = new ArrayList<>();
        for (int i = itsSignalsInSpecifyPage.size() - 1; i >= 0; i--) {
            SignalModel itsSignal = itsSignalsInSpecifyPage.get(i);
            boolean isStartCondition1 = isStartInP ? itsSignal.offset >= startOffset : itsSignal.offset > startOffset;
            if (!(isStartCondition1 && itsSignal.offset <= endOffset)) {
                if (!isStartCondition1) {
                    break;
                }
                continue;
            }
            results.add(0, itsSignal);
        }
        return results;
    }

    private static boolean isStateSignal(String signalType) {
        return stateSignalType.contains(signalType);
    }

    public static boolean isStateSignal(SignalModel signal) {
        String cmd = parseSignalMessageType(signal);
        return isStateSignal(cmd);
    }


    /**
     * expectedType must not be null. A missing command parses as null or an empty string and so
     * never matches a non-empty expected type.
     */
    public static boolean isSpecifySignalCommand(SignalModel signal, String expectedType) {
        String cmd = parseSignalCommandField(signal);
        return expectedType.equals(cmd);
    }

    /**
     * Returns null when there is no data or body, or when a string body is not valid JSON. A body
     * without command yields optString's empty string.
     */
    private static String parseSignalCommandField(SignalModel signal) {
        if (null == signal || null == signal.data) {
            return null;
        }
        JSONObject bodyJObj = null;
        if (signal.data.has("body")) {
            Object bodyObj = signal.data.opt("body");
            if (bodyObj instanceof String) {
                try {
                    bodyJObj = new JSONObject(bodyObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (bodyObj instanceof JSONObject) {
                bodyJObj = (JSONObject) bodyObj;
            }
        } else {
            return null;
        }

        if (null == bodyJObj) {
            return null;
        }

        return bodyJObj.optString("command");
    }

    /**
     * Unwraps body the same way as parseSignalCommandField, then goes one level deeper into param.
     * A param that is neither a string nor an object gives null.
     */
    private static String parseSignalMessageType(SignalModel signal) {
        if (null == signal || null == signal.data) {
            return null;
        }
        JSONObject bodyJObj = null;
        if (signal.data.has("body")) {
            Object bodyObj = signal.data.opt("body");
            if (bodyObj instanceof String) {
                try {
                    bodyJObj = new JSONObject(bodyObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (bodyObj instanceof JSONObject) {
                bodyJObj = (JSONObject) bodyObj;
            }
        } else {
            return null;
        }
        if (null == bodyJObj) {
            return null;
        }

        JSONObject paramJObj = null;
        Object paramObj = bodyJObj.opt("param");
        if (paramObj instanceof String) {
            try {
                paramJObj = new JSONObject(paramObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (paramObj instanceof JSONObject) {
            paramJObj = (JSONObject) paramObj;
        } else {
            return null;
        }
        if (null == paramJObj) {
            return null;
        }
        return paramJObj.optString("messageType");
    }
}
