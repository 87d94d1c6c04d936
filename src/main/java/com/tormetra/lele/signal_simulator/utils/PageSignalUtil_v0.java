/*
 * Gives another set of page signal queries, classified by body.command instead of messageType.
 * Courseware state commands and the game state command are kept apart, so the latest snapshot of
 * each can be taken, and sendGameSyncAction also counts as a game signal. The window rules match:
 * the start is inclusive only when isStartInP is true, the end is always inclusive, and lists are
 * assumed sorted by ascending offset.
 */
package com.tormetra.lele.signal_simulator.utils;

import android.util.Log;

import com.tormetra.lele.signal_simulator.model.SignalModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PageSignalUtil_v0 {

    /**
     * Commands that carry courseware state.
     */
    private static List<String> itsStateSignalType = new ArrayList<String>() {{
        add("setPageId");
        add("sendCwState");
        add("sendRoomItsMessage");
    }};

    private static List<String> gameStateSignalType = new ArrayList<String>() {{
        add("sendGameState");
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
            boolean isStartCondition1 = isStartInP ? itsSignal.offset < startOffset : itsSignal.offset <= startOffset;
            if (isStartCondition1 || itsSignal.offset > endOffset) {
                if (itsSignal.offset > endOffset) {
                    break;
                }
                continue;
            }
            results.add(itsSignal);
        }
        return results;
    }

    public static List<SignalModel> queryOnlyLatestSyncSignalsByRangeInPage(
            List<SignalModel> itsSignalsInSpecifyPage,
            long startOffset,
            long endOffset,
            boolean isStartInP) {
        Set<String> signalKeys = new HashSet<>();
        List<SignalModel> results = new ArrayList<>();
        // The loop stops once both tags are recorded, so at most two signals come back, the newest
        // its-state command and the newest game-state command inside the window, in ascending
        // offset order. Example: in-window commands setPageId@100, sendGameState@200,
        // sendCwState@300 give sendGameState@200 then sendCwState@300.
        for (int i = itsSignalsInSpecifyPage.size() - 1; signalKeys.size() < 2 && i >= 0; i--) {
            SignalModel itsSignal = itsSignalsInSpecifyPage.get(i);
            boolean isStartCondition1 = isStartInP ? itsSignal.offset >= startOffset : itsSignal.offset > startOffset;
            if (isStartCondition1 && itsSignal.offset <= endOffset) {
                String signalCmd = parseSignalCommandField(itsSignal);
                if (isItsStateSignal(signalCmd)) {
                    if (!signalKeys.contains("itsStateTag")) {
                        signalKeys.add("itsStateTag");
                        results.add(0, itsSignal);
                    }
                } else if (isGameStateSignal(signalCmd)) {
                    if (!signalKeys.contains("gameStateTag")) {
                        signalKeys.add("gameStateTag");
                        results.add(0, itsSignal);
                    }
                }
            } else {
                // Signals newer than the window are skipped, and the first signal before the
                // window start ends the scan.
                if (!isStartCondition1) {
                    break;
                }
            }
        }
        for (SignalModel result : results) {
            // Logs each chosen command under a fixed debug tag.
            Log.d("HHHHH-0", parseSignalCommandField(result));
        }
        return results;
    }

    public static List<SignalModel> queryTimeGoingSignalsByRangeInPage(
            List<SignalModel> itsSignalsInSpecifyPage,
            long startOffset,
            long endOffset,
            boolean isStartInP) {
        Set<String> signalKeys = new HashSet<>();
        List<SignalModel> results = new ArrayList<>();
        Log.d("HHHHH-1", startOffset + " , " + endOffset);
        // Keeps every in-window its-state signal and every game signal, either state or
        // sendGameSyncAction, in ascending offset order, and drops all other commands.
        for (int i = itsSignalsInSpecifyPage.size() - 1; i >= 0; i--) {
            SignalModel itsSignal = itsSignalsInSpecifyPage.get(i);
            boolean isStartCondition1 = isStartInP ? itsSignal.offset >= startOffset : itsSignal.offset > startOffset;
            if (isStartCondition1 && itsSignal.offset <= endOffset) {
                String signalCmd = parseSignalCommandField(itsSignal);
                if (isItsStateSignal(signalCmd)) {
                    results.add(0, itsSignal);
                } else if (isGameSignal(signalCmd)) {
                    results.add(0, itsSignal);
                }
            } else {
                if (!isStartCondition1) {
                    break;
                }
            }
        }

        for (SignalModel result : results) {
            Log.d("HHHHH-1", parseSignalCommandField(result));
        }
        return results;
    }

    /**
     * Returns the newest its-state signal of the whole page, whatever its offset, as a list of
     * zero or one entries.
     */
    public static List<SignalModel> queryLatestItsSyncSignalsInPage(List<SignalModel> pageItsSignalList) {
        List<SignalModel> results = new ArrayList<>();
        if (null == pageItsSignalList || pageItsSignalList.isEmpty()) {
            return results;
        }

        for (int i = pageItsSignalList.size() - 1; i >= 0; i--) {
            SignalModel signalModel = pageItsSignalList.get(i);
            if (isItsStateSignal(signalModel)) {
                results.add(signalModel);
                break;
            }
        }

        return results;
    }

    private static boolean isStateSignal(String signalType) {
        return isItsStateSignal(signalType) || isGameStateSignal(signalType);
    }

    private static boolean isItsStateSignal(String signalType) {
        return itsStateSignalType.contains(signalType);
    }

    public static boolean isItsStateSignal(SignalModel signal) {
        String cmd = parseSignalCommandField(signal);
        return itsStateSignalType.contains(cmd);
    }

    public static boolean isGameStateSignal(String signalType) {
        return gameStateSignalType.contains(signalType);
    }

    public static boolean isGameStateSignal(SignalModel signal) {
        String cmd = parseSignalCommandField(signal);
        return gameStateSignalType.contains(cmd);
    }

    /**
     * Checks a signal model; the private string overload applies the same rule to a command that
     * is already parsed.
     */
    public static boolean isGameSignal(SignalModel signal) {
        String cmd = parseSignalCommandField(signal);
        return isGameStateSignal(cmd) || isGameNormalSignal(cmd);
    }

    private static boolean isGameSignal(String signalType) {
        return gameStateSignalType.contains(signalType) || isGameNormalSignal(signalType);
    }

    private static boolean isGameNormalSignal(String signalType) {
        return "sendGameSyncAction".equals(signalType);
    }

    public static boolean isSpecifySignalCommand(SignalModel signal, String expectedType) {
        String cmd = parseSignalCommandField(signal);
        return expectedType.equals(cmd);
    }

    /**
     * Returns null when there is no data or body, or when a string body is not valid JSON. A
     * missing command gives an empty string, which is in none of the command lists.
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
}
