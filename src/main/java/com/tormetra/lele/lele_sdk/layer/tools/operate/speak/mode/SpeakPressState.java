/*
 * Tracks the speak button's press conditions as three public flags plus an ordered list of
 * forbidden reasons, each made of a type code, a flag and a tip. Callers register reasons with
 * addForbiddenState and flip them with updateForbiddenState, which reports whether anything
 * changed. They then ask isForbidden or isForbiddenExceptAuth for the first active reason, whose
 * tip travels with it.
 */
package com.tormetra.lele.lele_sdk.layer.tools.operate.speak.mode;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedList;
import java.util.List;

public class SpeakPressState {

    public boolean isLongPressState = false;// 是否长按状态
    public boolean isTeacherOpenMicState = false; // 是否老师打开状态
    public boolean isShareRtc = false; // 是否可以发言状态

    /**
     * Insertion order decides which reason the lookups return, and nothing stops two entries from
     * sharing a type.
     */
    public final List<SpeakPressForbiddenState> forbiddenStateList = new LinkedList<>();

    @Override
    public String toString() {
        return "SpeakPressState{" +
                "isLongPressState=" + isLongPressState +
                ", isTeacherOpenMicState=" + isTeacherOpenMicState +
                ", isShareRtc=" + isShareRtc +
                ", forbiddenStateList=" + forbiddenStateList +
                '}';
    }

    /**
     * 添加禁止状态
     */
    public void addForbiddenState(SpeakPressForbiddenState forbiddenState) {
        forbiddenStateList.add(forbiddenState);
    }

    /**
     * 状态更新
     *
     * @param type        类型
     * @param isForbidden 是否禁止
     * @return true 变化 / false未变化
     */
    public boolean updateForbiddenState(@ForbiddenType int type, boolean isForbidden) {
        // Changes at most one entry: the first of the given type whose flag differs. For example,
        // with entries (1,false) and (2,true), updating (2,false) flips the second entry and
        // returns true; repeating the call returns false.
        for (SpeakPressForbiddenState state : forbiddenStateList) {
            if (state.type == type && state.isForbidden != isForbidden) {
                state.isForbidden = isForbidden;
                return true;
            }
        }
        // False means no entry of that type exists, or each one already holds the requested value.
        return false;
    }

    /**
     * 获取禁止状态 可能有多个：返回只要禁止1个，就单纯返回禁止
     * @return 提示文案
     */
    @Nullable
    public SpeakPressForbiddenState isForbidden() {
        // Returns the first active reason in insertion order, so later active reasons and their
        // tips are never returned.
        for (SpeakPressForbiddenState state : forbiddenStateList) {
            if (state.isForbidden) {
                return state;
            }
        }
        return null;
    }

    /**
     * 获取禁止状态 可能有多个：返回只要禁止1个，就单纯返回禁止
     * @return 提示文案
     */
    @Nullable
    public SpeakPressForbiddenState isForbiddenExceptAuth() {
        for (SpeakPressForbiddenState state : forbiddenStateList) {
            // Same scan, but it skips the authorized type, so a list whose only active entry has
            // type 4 yields null.
            if (state.isForbidden && state.type != ForbiddenType.FORBIDDEN_BY_AUTHORIZED) {
                return state;
            }
        }
        return null;
    }

    /**
     * 禁止状态，始终返回 true
     *
     * @return true
     */
    public boolean isForbiddenState() {
        return true;
    }

    /**
     * Mutable entry kept by reference in the list; updateForbiddenState edits it in place, so any
     * holder of the object sees the change.
     */
    public static class SpeakPressForbiddenState {
        /**
         * @see SpeakPressState.ForbiddenType
         */
        public int type;
        public boolean isForbidden;
        public String forbiddenTip;

        public SpeakPressForbiddenState(int type, boolean isForbidden, String forbiddenTip) {
            this.type = type;
            this.isForbidden = isForbidden;
            this.forbiddenTip = forbiddenTip;
        }

        @Override
        public String toString() {
            return "SpeakPressForbiddenState{" +
                    "type=" + type +
                    ", isForbidden=" + isForbidden +
                    ", forbiddenTip='" + forbiddenTip + '\'' +
                    '}';
        }
    }

    /**
     * Source retention means the IntDef only guides lint on annotated parameters, and the plain
     * int field type is not checked. The values are 1 to 4, plus -1 for FORBIDDEN_BY_TEACHER.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            ForbiddenType.FORBIDDEN_BY_POMELO
            , ForbiddenType.FORBIDDEN_BY_PERMISSION
            , ForbiddenType.FORBIDDEN_BY_PRIVATE
            , ForbiddenType.FORBIDDEN_BY_AUTHORIZED
            , ForbiddenType.FORBIDDEN_BY_TEACHER
    })
    public @interface ForbiddenType {
        /**
         * 老师禁言
         */
        int FORBIDDEN_BY_POMELO = 1;

        /**
         * 权限问题禁言
         */
        int FORBIDDEN_BY_PERMISSION = 2;

        /**
         * 私密发言禁言
         */
        int FORBIDDEN_BY_PRIVATE = 3;
        /**
         * 已授权发言状态
         */
        int FORBIDDEN_BY_AUTHORIZED = 4;

        /**
         * 外部老师禁麦
         */
        int FORBIDDEN_BY_TEACHER = -1;
    }
}
