/*
 * Reads and writes the grade chosen for course selection in preferences, under separate keys for a
 * ZK, a PY, a PY cola and a PY not-cola selection. Every getter falls back to the user's stored
 * grade when its own key is empty, and the plain ZK and PY id getters also fall back to a default
 * grade id. The cola and not-cola id getters also normalize the id's sign and, when they change
 * it, write a matching name back, so reading can alter stored state. The combined setters write
 * one value to the PY, cola and not-cola keys together.
 */
package com.garrora.xes.xeslogin.util;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;

import java.util.HashMap;

public class SelectCouesePrefUtils {
    /**
     * 选课相关-培优年级
     */
    private static final String PY_SELECT_CODUCE_GRADE_ID = "py_select_cource_grade_id";
    private static final String PY_SELECT_CODUCE_GRADE_NAME = "py_select_cource_grade_name";
    /**
     * Written only by setPYSelectCourseGrade, together with the PY id and name.
     */
    private static final String PY_SELECT_CODUCE_GRADE_SCHOOL_YEAR = "py_select_cource_school_year";

    /**
     * 选课相关 兴趣课的年级
     */
    private static final String ZK_SELECT_CODUCE_GRADE_ID = "zk_select_cource_grade_id";
    private static final String ZK_SELECT_CODUCE_GRADE_NAME = "zk_select_cource_grade_name";
    /**
     * 选课相关-培优兴趣课年级
     */
    private static final String PY_SELECT_CODUCE_GRADE_ID_COLA = "py_select_cource_grade_id_cola";
    private static final String PY_SELECT_CODUCE_GRADE_NAME_COLA = "py_select_cource_grade_name_cola";
    private static final String PY_SELECT_CODUCE_GRADE_ID_NOT_COLA = "py_select_cource_grade_id_not_cola";
    private static final String PY_SELECT_CODUCE_GRADE_NAME_NOT_COLA = "py_select_cource_grade_name_not_cola";


    /**
     * 培优选课 兴趣课
     */
    public static String getZKSelectcourceGradeid() {
        // Fallback order is own key, then user_grade_id, then default_user_grade_id; the result
        // can still be empty if all three are.
        String zkSelectCodeGradeId = PreferenceUtil.getStr(ZK_SELECT_CODUCE_GRADE_ID);
        if (TextUtils.isEmpty(zkSelectCodeGradeId)) {
            zkSelectCodeGradeId = PreferenceUtil.getStr("user_grade_id");
        }
        if (TextUtils.isEmpty(zkSelectCodeGradeId)) {
            zkSelectCodeGradeId = PreferenceUtil.getStr("default_user_grade_id");
        }
        return zkSelectCodeGradeId;
    }

    /**
     * Names fall back only to user_grade_name, with no default step, so a name can be empty while
     * the id getter returns the default id.
     */
    public static String getZKSelectcourceGradeName() {
        String zkSelectCodeGradeName = PreferenceUtil.getStr(ZK_SELECT_CODUCE_GRADE_NAME);
        if (TextUtils.isEmpty(zkSelectCodeGradeName)) {
            zkSelectCodeGradeName = PreferenceUtil.getStr("user_grade_name");
        }
        return zkSelectCodeGradeName;
    }


    public static String getPYSelectcourceGradeid() {
        String zkSelectCodeGradeId = PreferenceUtil.getStr(PY_SELECT_CODUCE_GRADE_ID);
        if (TextUtils.isEmpty(zkSelectCodeGradeId)) {
            zkSelectCodeGradeId = PreferenceUtil.getStr("user_grade_id");
        }
        if (TextUtils.isEmpty(zkSelectCodeGradeId)) {
            zkSelectCodeGradeId = PreferenceUtil.getStr("default_user_grade_id");
        }
        return zkSelectCodeGradeId;
    }


    /**
     * Unlike the plain PY getter, this skips default_user_grade_id. Any positive id becomes "-6"
     * and the cola name key is overwritten with 大班, but the cola id key itself is not updated.
     * Example: an empty cola key with user_grade_id "3" returns "-6", while "-2" returns "-2".
     */
    public static String getPYSelectcourceGradeidCola() {
        String zkSelectCodeGradeId = PreferenceUtil.getStr(PY_SELECT_CODUCE_GRADE_ID_COLA);
        try {
            if (TextUtils.isEmpty(zkSelectCodeGradeId)) {
                zkSelectCodeGradeId = PreferenceUtil.getStr("user_grade_id");
                if (Integer.parseInt(zkSelectCodeGradeId) > 0) {
                    zkSelectCodeGradeId = "-6";
                    setPySelectCourceGradeNameCola("大班");
                }
            } else {
                if (Integer.parseInt(zkSelectCodeGradeId) > 0) {
                    zkSelectCodeGradeId = "-6";
                    setPySelectCourceGradeNameCola("大班");
                }
            }
        } catch (NumberFormatException e) {
            // A non-numeric id is returned as it was.
            e.printStackTrace();
        }
        return zkSelectCodeGradeId;
    }

    public static String getPYSelectcourceGradeidNotCola() {
        // Mirrors the cola getter with the opposite sign rule: a negative id becomes "1" and the
        // not-cola name is set to 小学一年级, while zero and positive ids pass through. Here any
        // exception, such as one from an empty or non-numeric value, also yields "1", whereas the
        // cola getter returns such a value unchanged.
        String zkSelectCodeGradeId = PreferenceUtil.getStr(PY_SELECT_CODUCE_GRADE_ID_NOT_COLA);
        try {
            if (TextUtils.isEmpty(zkSelectCodeGradeId)) {
                zkSelectCodeGradeId = PreferenceUtil.getStr("user_grade_id");
                if (Integer.parseInt(zkSelectCodeGradeId) < 0) {
                    zkSelectCodeGradeId = "1";
                    setPySelectCourceGradeNameNotCola("小学一年级");
                }
            } else {
                if (Integer.parseInt(zkSelectCodeGradeId) < 0) {
                    zkSelectCodeGradeId = "1";
                    setPySelectCourceGradeNameNotCola("小学一年级");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            zkSelectCodeGradeId = "1";

        }
        return zkSelectCodeGradeId;
    }

    public static String getPYSelectcourceGradeName() {
        String zkSelectCodeGradeName = PreferenceUtil.getStr(PY_SELECT_CODUCE_GRADE_NAME);
        if (TextUtils.isEmpty(zkSelectCodeGradeName)) {
            zkSelectCodeGradeName = PreferenceUtil.getStr("user_grade_name");
        }
        return zkSelectCodeGradeName;
    }

    public static String getPYSelectcourceGradeNameNotCola() {
        String zkSelectCodeGradeName = PreferenceUtil.getStr(PY_SELECT_CODUCE_GRADE_NAME_NOT_COLA);
        if (TextUtils.isEmpty(zkSelectCodeGradeName)) {
            zkSelectCodeGradeName = PreferenceUtil.getStr("user_grade_name");
        }
        return zkSelectCodeGradeName;
    }

    public static String getPYSelectcourceGradeNameCola() {
        String zkSelectCodeGradeName = PreferenceUtil.getStr(PY_SELECT_CODUCE_GRADE_NAME_COLA);
        if (TextUtils.isEmpty(zkSelectCodeGradeName)) {
            zkSelectCodeGradeName = PreferenceUtil.getStr("user_grade_name");
        }
        return zkSelectCodeGradeName;
    }


    public static void setPySelectCourceGradeIdCola(String id) {
        PreferenceUtil.put(PY_SELECT_CODUCE_GRADE_ID_COLA, id);
    }

    public static void setPySelectCourceGradeIdNotCola(String id) {
        PreferenceUtil.put(PY_SELECT_CODUCE_GRADE_ID_NOT_COLA, id);
    }

    public static void setPySelectCourceGradeNameCola(String name) {
        PreferenceUtil.put(PY_SELECT_CODUCE_GRADE_NAME_COLA, name);
    }

    public static void setPySelectCourceGradeNameNotCola(String name) {
        PreferenceUtil.put(PY_SELECT_CODUCE_GRADE_NAME_NOT_COLA, name);
    }


    /**
     * Writes the three PY keys in one PreferenceUtil.put call and leaves the cola and not-cola
     * keys alone.
     */
    public static void setPYSelectCourseGrade(String id, String name, String schoolYear) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(PY_SELECT_CODUCE_GRADE_ID, id);
        map.put(PY_SELECT_CODUCE_GRADE_NAME, name);
        map.put(PY_SELECT_CODUCE_GRADE_SCHOOL_YEAR, schoolYear);
        PreferenceUtil.put(map, true);
    }

    /**
     * 设置选课年级id，并同步到兴趣课与非兴趣课
     *
     * @param id
     */
    public static void setSelectCourseGradeId(String id) {
        // The ZK id key and the school year key are left as they were. Because cola reads remap
        // positive ids, storing "3" here still reads back as "-6" from
        // getPYSelectcourceGradeidCola.
        PreferenceUtil.put(PY_SELECT_CODUCE_GRADE_ID, id);
        setPySelectCourceGradeIdCola(id);
        setPySelectCourceGradeIdNotCola(id);
    }

    /**
     * 设置选课年级名称，并同步到兴趣课与非兴趣课
     *
     * @param name
     */
    public static void setSelectCourseGradeName(String name) {
        // The cola and not-cola id getters may later overwrite the names written here when they
        // remap an id.
        PreferenceUtil.put(PY_SELECT_CODUCE_GRADE_NAME, name);
        setPySelectCourceGradeNameCola(name);
        setPySelectCourceGradeNameNotCola(name);
    }
}
