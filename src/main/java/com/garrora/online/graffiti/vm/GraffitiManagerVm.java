/*
 * Converts graffiti history replies from the channel layer into lists of drawing actions. Both
 * public parsers first check the reply code. They then rebuild a GraffitiDbKeyMode from the entry
 * key to get the page and course ids, and pass each chat entry's bytes with that page id to
 * parseGraffitiFromBinaryData. The single-key parser returns a flat GraffitiList, while the batch
 * parser groups results by course id and then by raw key. The only state is the log, and each
 * failed check returns null rather than throwing.
 */
package com.garrora.online.graffiti.vm;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.garrora.online.channel.model.GraffitiBatchBinaryMessage;
import com.garrora.online.channel.model.GraffitiChatBinaryEntity;
import com.garrora.online.channel.model.GraffitiHistoryBinaryEntity;
import com.garrora.online.graffiti.log.IGraffitiLog;
import com.garrora.online.graffiti.mode.GraffitiDbKeyMode;
import com.garrora.online.graffiti.mode.GraffitiHistoryMode;
import com.garrora.online.graffiti.mode.GraffitiList;
import com.evrirex.lib.graffiti.WXWBAction;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class GraffitiManagerVm {
    private static final String TAG = "GraffitiParseLogic";
    private final IGraffitiLog log;

    public GraffitiManagerVm(IGraffitiLog log) {
        this.log = log;
    }

    /**
     * livechat 接收实时涂鸦数据解析
     */
    public GraffitiList parseGraffitiListData(GraffitiHistoryBinaryEntity roomHistoryEntity) {
        log.logI(TAG, "parseGraffitiListData: ");
        // A null entity and any non-zero code give null, the same result as an entry whose content
        // is empty.
        if (roomHistoryEntity != null && roomHistoryEntity.code == 0) {
            GraffitiDbKeyMode graffitiDbKeyMode = new GraffitiDbKeyMode();
            // The page id parsed from this one key is applied to every action of the entry, so all
            // of its actions land on one page.
            graffitiDbKeyMode.parseDbKey(roomHistoryEntity.key, false);
            log.logI(TAG, "parseGraffitiListData: " + graffitiDbKeyMode.getCourseId());
            if (roomHistoryEntity.content != null && roomHistoryEntity.content.size() > 0) {
                List<WXWBAction> actions = new ArrayList<>();
                for (GraffitiChatBinaryEntity chatMessage : roomHistoryEntity.content) {
                    WXWBAction wxwbAction = parseGraffitiFromBinaryData(chatMessage.content, graffitiDbKeyMode.getPageId());
                    // Chat entries whose bytes fail to convert come back null and are dropped
                    // here, so the list can be shorter than content.
                    if (wxwbAction != null) {
                        actions.add(wxwbAction);
                    }
                }
                return new GraffitiList(actions, graffitiDbKeyMode.getCourseId());
            }
        }
        return null;
    }

    /**
     * Returns course id → (raw entry key → history). It returns null when the message is null, its
     * code is non-zero or keyMsgs is null. An empty keyMsgs gives an empty map.
     */
    public Map<String, Map<String, GraffitiHistoryMode>> parsePageGraffitiListData(GraffitiBatchBinaryMessage batchBinaryMessages) {
        if (batchBinaryMessages != null) {
            log.logI(TAG, "parsePageGraffitiListDataCode:" + batchBinaryMessages.code + "traceId:" + batchBinaryMessages.traceId);
            if (batchBinaryMessages.code == 0) {
                ArrayList<GraffitiHistoryBinaryEntity> message = batchBinaryMessages.keyMsgs;
                if (message != null) {
                    Map<String, Map<String, GraffitiHistoryMode>> pageDataMap = new ArrayMap<>();
                    for (GraffitiHistoryBinaryEntity msg : message) {
                        GraffitiHistoryMode graffitiHistoryMode = new GraffitiHistoryMode();
                        List<WXWBAction> actions = new LinkedList<>();

                        GraffitiDbKeyMode graffitiDbKeyMode = new GraffitiDbKeyMode();
                        graffitiDbKeyMode.parseDbKey(msg.key, false);
                        graffitiHistoryMode.setGraffitiDbKeyMode(graffitiDbKeyMode);
                        // An entry without content still gets a history holding its key mode; only
                        // setData is skipped, and the absence is logged.
                        if (msg.content != null && msg.content.size() > 0) {
                            for (GraffitiChatBinaryEntity chatMessage : msg.content) {
                                String parseKey = graffitiHistoryMode.getGraffitiDbKeyMode().getDbKey();
                                // A chat key that differs from the rebuilt key is only logged; the
                                // action is still parsed with this entry's page id.
                                if (!TextUtils.equals(parseKey, chatMessage.key)) {
                                    log.logI(TAG, "parsePageGraffitiListData", "parseKey!=Key:" + parseKey + "异常：" + chatMessage.key);
                                }
                                WXWBAction wxwbAction = parseGraffitiFromBinaryData(chatMessage.content, graffitiDbKeyMode.getPageId());
                                // Null results from failed conversions are kept here, unlike in
                                // parseGraffitiListData, so the list has one slot per chat entry.
                                actions.add(wxwbAction);
                            }
                            graffitiHistoryMode.setData(actions);
                        } else {
                            log.logI(TAG, "parsePageGraffitiListData", "msg.info=" + msg.info + ", msg.key=" + msg.key +
                                    ", msg.traceId=" + msg.traceId + ", msg.content==null");
                        }
                        // Entries of one course share an inner map, and two entries with the same
                        // key leave only the later one in it.
                        Map<String, GraffitiHistoryMode> historyModeMap = pageDataMap.get(graffitiDbKeyMode.getCourseId());
                        if (historyModeMap == null) {
                            historyModeMap = new ArrayMap<>();
                            pageDataMap.put(graffitiDbKeyMode.getCourseId(), historyModeMap);
                        }
                        historyModeMap.put(msg.key, graffitiHistoryMode);
                    }
                    return pageDataMap;
                } else {
                    log.logI(TAG, "parsePageGraffitiListData", "message == null");
                }
            }
        } else {
            log.logI(TAG, "parsePageGraffitiListData", "roomBatchHistoryBinaryMessages==null");
        }
        return null;
    }

    /**
     * Returns null when either argument is null or the library conversion throws. The exception's
     * message is logged and not rethrown.
     */
    public WXWBAction parseGraffitiFromBinaryData(byte[] graffitiBinaryData, String pageId) {
        WXWBAction action = null;
        // 转换
        if (graffitiBinaryData != null && pageId != null) {
            try {
                action = WXWBAction.Factory.actionForData(graffitiBinaryData, pageId);
            } catch (Exception e) {
                log.logI(TAG, "parseGraffitiData", "数据转换异常" + e.getMessage());
            }
        }
        return action;
    }
}
