/*
 * Renames query keys in scheme parameter maps between current names and one or more legacy names.
 * init lazily builds two shared static tables. keyNewOld maps each current key to a comma-joined
 * list of legacy keys, and keyOldNew is its inverse, built after it. oldToNew and newToOld call
 * init first and then copy values across in place. They add entries and never remove the source
 * keys, so a converted map holds both spellings.
 */
package com.elbevio.jazhanghui.activity.mvp.web;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class SchemeConvector {
    public static HashMap<String, String> keyNewOld;
    public static HashMap<String, String> keyOldNew;

    /**
     * 兼容旧版scheme 旧版key 转换成 新版key
     */
    public static void oldToNew(HashMap<String, String> schemeMap) {
        init();
        for (Map.Entry<String, String> entry : keyOldNew.entrySet()) {
            if (!schemeMap.containsKey(entry.getKey())) {
                continue;
            }
            // The loop iterates keyOldNew, not schemeMap, so writing into schemeMap here is
            // allowed. If both "gradeId" and "gradeID" are present, HashMap iteration order
            // decides which value ends up under "grade_id".
            schemeMap.put(entry.getValue(), schemeMap.get(entry.getKey()));
        }
        LogUtil.i("scheme--", "oldToNew:" + schemeMap.toString());
    }

    /**
     * 兼容旧版scheme 新版key 转换成 旧版key
     */
    public static void newToOld(HashMap<String, String> schemeMap) {
        init();
        for (Map.Entry<String, String> entry : keyNewOld.entrySet()) {
            if (!schemeMap.containsKey(entry.getKey())) {
                continue;
            }
            // A value without a comma is a single legacy key. Otherwise every listed key gets the
            // value. For example {subject_id=2} gains subjectID=2 and subjects=2.
            if (!entry.getValue().contains(",")) {
                schemeMap.put(entry.getValue(), schemeMap.get(entry.getKey()));
            } else {
                String[] oldKeys = entry.getValue().split(",");
                for (String oldKey : oldKeys) {
                    schemeMap.put(oldKey, schemeMap.get(entry.getKey()));
                }

            }
        }
        LogUtil.i("scheme--", "newToOld:" + schemeMap.toString());
    }

    /**
     * Copies the value of the first legacy key found into newKey and stops there. It does nothing
     * when map or oldKeys is null, newKey is empty, or no legacy key is present.
     */
    private static void addKv(HashMap<String, String> map, String newKey, String... oldKeys) {
        if (map == null || oldKeys == null || TextUtils.isEmpty(newKey)) {
            return;
        }
        for (String oldKey : oldKeys) {
            if (map.containsKey(oldKey)) {
                map.put(newKey, map.get(oldKey));
                return;
            }
        }
    }

    private static void init() {
        // Both tables are built only on the first call, and keyOldNew is derived from keyNewOld,
        // so the second block depends on the first.
        if (keyNewOld == null) {
            keyNewOld = new HashMap<>();
            keyNewOld.put("grade_id", "gradeId,gradeID");
            keyNewOld.put("grade_name", "gradeName");
            keyNewOld.put("subject_id", "subjectID,subjects");
            keyNewOld.put("subject_name", "subjectName");
            keyNewOld.put("terms", "termID,term_id");
            keyNewOld.put("level_degrees", "levelID,level_degree");
            keyNewOld.put("times", "time");
            keyNewOld.put("venue_ids", "venueID,venues");
            keyNewOld.put("teachers", "teacherID");
            keyNewOld.put("tutor_teachers", "tutorID");
            keyNewOld.put("grade_type", "operation_type");
            keyNewOld.put("icon_type", "business_type");
            LogUtil.i("scheme--", keyNewOld.toString());
        }

        if (keyOldNew == null) {
            // The cast holds because getInverseMap always builds a HashMap.
            keyOldNew = (HashMap<String, String>) getInverseMap(keyNewOld);
            LogUtil.i("scheme--", keyOldNew.toString());
        }
    }

    private static Map<String, String> getInverseMap(Map<String, String> orgMap) {
        Map<String, String> invertMap = new HashMap<>();
        for (Map.Entry<String, String> entry : orgMap.entrySet()) {
            // Each legacy name appears once in the table, so no inverse entry is overwritten, and
            // the 12 entries expand to 17. The split parts are legacy keys, whatever the loop
            // variable is called.
            if (!entry.getValue().contains(",")) {
                invertMap.put(entry.getValue(), entry.getKey());
            } else {
                String[] newKeys = entry.getValue().split(",");
                for (String newKey : newKeys) {
                    invertMap.put(newKey, entry.getKey());
                }
            }
        }
        return invertMap;
    }
}
