/*
 * Holds two static interaction lists, the original offsets and a converted copy, and maps playback
 * positions against them. Positions are in milliseconds and are compared with segment offsets
 * multiplied by 1000. Seek mapping, the pausing check and the finish lookup read only the
 * converted list, while PlayBackInteractHelper reads the original list by index. clear empties and
 * drops both lists.
 */
package com.garrora.xol.online.playback.common;

import com.garrora.xol.online.playback.common.model.PlayBackInteractionTimesModel;

import java.util.List;

public class PlayBackVideoTimeConvertUtil {

    public static List<? extends PlayBackInteractionTimesModel> playBackInteractionTimesModelList;// 转换前，原始的互动开始结束时间集合
    public static List<? extends PlayBackInteractionTimesModel> convertedPlayBackInteractionTimesModelList;// 转换后，变换了展示效果的互动开始结束时间集合

    /**
     * 获取展示给用户看的播放位置
     */
    public static long getConvertedCurrentPosition(long realCurrentPosition) {

        // Returns its input unchanged; the result of size() is discarded.
        if (playBackInteractionTimesModelList != null) {
            playBackInteractionTimesModelList.size();
        }
        return realCurrentPosition;
    }

    /**
     * 获取用于最终seek的播放位置
     */
    public static long getRealCurrentPosition(long convertedCurrentPosition) {

        if (convertedPlayBackInteractionTimesModelList == null || convertedPlayBackInteractionTimesModelList.size() == 0) {
            return convertedCurrentPosition;
        }
        for (PlayBackInteractionTimesModel playBackInteractionTimesModel : convertedPlayBackInteractionTimesModelList) {
            // Bounds are exclusive. A position of 15000 inside a 10–20 s segment moves to 10000,
            // and the recursion repeats the check from there, so overlapping segments lead back to
            // the earliest start. A position exactly on a bound is returned unchanged.
            if (convertedCurrentPosition > (playBackInteractionTimesModel.getStartOffset() * 1000) && convertedCurrentPosition < (playBackInteractionTimesModel.getFinishOffset() * 1000)) {
                convertedCurrentPosition = getRealCurrentPosition(playBackInteractionTimesModel.getStartOffset() * 1000);
                break;
            }
        }
        return convertedCurrentPosition;
    }

    /**
     * 是否在常规互动中
     */
    public static boolean isShowPositionInPauseInteraction(long showPosition) {

        if (convertedPlayBackInteractionTimesModelList == null || convertedPlayBackInteractionTimesModelList.size() == 0) {
            return false;
        }
        for (PlayBackInteractionTimesModel playBackInteractionTimesModel : convertedPlayBackInteractionTimesModelList) {
            // Only pausing segments (pause 1) count, and their bounds are inclusive.
            if (playBackInteractionTimesModel.getPause() == 1 && showPosition >= (playBackInteractionTimesModel.getStartOffset() * 1000) && showPosition <= (playBackInteractionTimesModel.getFinishOffset() * 1000)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 展示位置是否在互动区间内，返回互动区间的finishOffset
     */
    public static long getFinishOffsetInInteraction(long showPosition) {
        if (convertedPlayBackInteractionTimesModelList == null || convertedPlayBackInteractionTimesModelList.size() == 0) {
            return -1;
        }
        for (PlayBackInteractionTimesModel playBackInteractionTimesModel : convertedPlayBackInteractionTimesModelList) {
            if (showPosition >= (playBackInteractionTimesModel.getStartOffset() * 1000) && showPosition <= (playBackInteractionTimesModel.getFinishOffset() * 1000)) {
                // Returns the finishOffset in seconds, not milliseconds, from the first segment
                // that contains the position.
                return playBackInteractionTimesModel.getFinishOffset();
            }
        }

        return -1;
    }

    public static void clear() {

        // The list objects are emptied before the references are dropped, so any other holder of
        // the same list also sees it empty.
        if (playBackInteractionTimesModelList != null) {
            playBackInteractionTimesModelList.clear();
            playBackInteractionTimesModelList = null;
        }
        if (convertedPlayBackInteractionTimesModelList != null) {
            convertedPlayBackInteractionTimesModelList.clear();
            convertedPlayBackInteractionTimesModelList = null;
        }
    }
}
