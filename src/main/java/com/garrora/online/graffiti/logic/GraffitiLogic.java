/*
 * Static helpers with no shared state: they build a selectable colour list, shorten text by a
 * width count, convert dip to pixels, build and split storage keys joined by "$$", read the last
 * point of an action, check strings for emptiness, merge failed items into a sorted list and
 * queue, and format colours as hex. getDbKey and parsePagIdFromDbKey work as a pair, since the
 * page id sits in the third "$$" field of the key that getDbKey builds.
 */
package com.garrora.online.graffiti.logic;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.garrora.online.graffiti.mode.ColorSelectMode;
import com.evrirex.lib.graffiti.WXWBAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Queue;

/**
 * @description 工具类
 */
public class GraffitiLogic {
    private static final String TAG = "GraffitiLogic";

    /**
     * 获取颜色列表
     *
     * @param curIndex: 当前选择的颜色位置
     * @param color:    颜色列表
     * @return
     */
    public static List<ColorSelectMode> getColorSelectModeList(int curIndex, int[] color) {

        // A negative index falls back to 0; with a null array the method then returns an empty
        // list.
        if (curIndex < 0 || color == null) {
            curIndex = 0;
        }
        if (color == null) {
            return new ArrayList<>();
        }
        // An index past the end is clamped to the last slot, e.g. curIndex 7 with 5 colours
        // selects index 4; an empty array gives -1, so the loop adds nothing and the list is
        // empty.
        int length = color.length;
        if (curIndex > (length - 1)) {
            curIndex = length - 1;
        }

        List<ColorSelectMode> colorSelectModeList = new ArrayList<>(length);

        for (int i = 0; i < length; i++) {
            ColorSelectMode colorSelectMode = new ColorSelectMode();
            colorSelectMode.setColor(color[i]);
            if (i == curIndex) {
                colorSelectMode.setSelect(true);
            } else {
                colorSelectMode.setSelect(false);
            }

            colorSelectModeList.add(colorSelectMode);
        }

        return colorSelectModeList;
    }

    /**
     * 方法描述：控制文字显示长度，中文2个字节，英文1个字节，超过限定长度，显示省略号
     *
     * @param text
     * @param maxLen
     * @return
     */
    public static String handleTextShowLength(String text, int maxLen) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // lastIndex ends as the index of the last character that still fits within maxLen width
        // units.
        int lastIndex = 0;
        int len = 0;
        for (int i = 0; i < text.length(); i++) {
            char nextChar = text.charAt(i);
            // Characters below 128 count as one unit, all others as two.
            if (nextChar < 128) {
                len += 1;
            } else {
                len += 2;
            }
            if (maxLen == len) {
                lastIndex = i;
            } else if (nextChar >= 128 && maxLen + 1 == len) {
                lastIndex = i - 1;
            }
        }

        // Text whose total width is at most maxLen is returned whole, e.g. "abc" with maxLen 3.
        if (len > maxLen) {
            return text.substring(0, lastIndex + 1) + "…";
        } else {
            return text;
        }
    }

    /**
     * Converts density-independent pixels to pixels using the screen density; a null context gives
     * 0.
     */
    public static int dip2px(Context context, float dip) {
        if (context != null) {
            float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 10
            // dip at density 1.75 is 17.5 + 0.5, giving 18.
            return (int) (dip * scale + 0.5f);
        }
        return 0;
    }

    /**
     * getDbKey
     *
     * @param liveId   the live id
     * @param courseId the course id
     * @param pageId   the page id
     * @param us       the uid
     * @return the db key
     */
    public static String getDbKey(String liveId, String courseId, String pageId, String us) {
        // The four values are joined by "$$" with a fixed "v_1_s_1" suffix, e.g.
        // "L$$C$$P$$U$$v_1_s_1"; a null value appears as "null".
        return liveId + "$$" + courseId + "$$" + pageId + "$$" + us + "$$v_1_s_1";
    }

    /**
     * Gets last point data.
     *
     * @param wxwbAction the wxwb action
     * @return the last point data
     */
    public static WXWBAction.PointData getLastPointData(WXWBAction wxwbAction) {
        // Returns the final point, or null when the point list is null or empty; the action itself
        // must not be null.
        List<WXWBAction.PointData> pointList = wxwbAction.getPointList();
        if (pointList != null) {
            int size = pointList.size();
            if (size > 0) {
                return pointList.get(size - 1);
            }
        }
        return null;
    }

    /**
     * Parse page id from db key string.
     *
     * @param dbKey       the db key
     * @param oldDataFlag the old data flag
     * @return the string
     */
    public static String parsePagIdFromDbKey(String dbKey, boolean oldDataFlag) {
        if (dbKey == null || TextUtils.isEmpty(dbKey)) {
            return "";
        }
        if (oldDataFlag) {
            String[] split = dbKey.split("_");
            if (split.length < 3) {
                return dbKey;
            }
            return split[2];
        } else {
            // In the current format the page id is the third "$$" field, in the order getDbKey
            // writes it; a key with fewer than three fields comes back whole.
            String[] $s = dbKey.split("\\$\\$");
            if ($s.length < 3) {
                return dbKey;
            }
            return $s[2];
        }
    }

    /**
     * Check params is no empty boolean.
     *
     * @param param the param
     * @return the boolean
     */
    public static boolean checkParamsIsNoEmpty(String... param) {
        // True only when at least one argument is given and none is null or empty; a call with no
        // arguments gives false.
        if (param != null && param.length >= 1) {
            for (String checkStr : param) {
                if (TextUtils.isEmpty(checkStr)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Each item of failList not found in dbDataFromRemote is offered to the queue and inserted
     * into the list at its sorted position. The list must already be sorted by c for the search to
     * work, and the queue must be non-null once a missing item turns up; a null list makes the
     * method do nothing.
     */
    public static <T> void mergeAndInsertFailQueue(List<T> failList, List<T> dbDataFromRemote, Queue<T> sendFailWXBActionQueue,Comparator<? super T> c) {
        if(failList!=null&&dbDataFromRemote!=null){
            for (int i = 0; i < failList.size(); i++) {
                T waAction = failList.get(i);
                int index = Collections.binarySearch(dbDataFromRemote,waAction,c);
                if (index<0) {
                    sendFailWXBActionQueue.offer(waAction);
                    try {
                        // A negative search result encodes the insertion point as -index-1, e.g.
                        // -3 means position 2; inserting there keeps the list sorted, so a repeat
                        // of the same item later in failList is found and not queued twice.
                        dbDataFromRemote.add(-index-1,waAction);
                    }catch (IndexOutOfBoundsException e){

                    }

                }
            }
        }
    }

    /**
     * Searches start to end inclusive for an action with the same msgId; the list must be sorted
     * by ascending msgId. Returns the matching index or -1.
     */
    private int binarySearch(int start, int end, WXWBAction wxwbAction, List<WXWBAction> actionList) {
        while (start <= end) {
            // The unsigned shift halves the sum without going negative when start + end passes
            // Integer.MAX_VALUE.
            int mid = (start + end) >>> 1;
            long msgId1 = actionList.get(mid).getMsgId();
            if (msgId1 == wxwbAction.getMsgId()) {
                return mid;
            } else if (msgId1 > wxwbAction.getMsgId()) {
                end = mid - 1;
            } else if (msgId1 < wxwbAction.getMsgId()) {
                start = mid + 1;
            }
        }
        return -1;
    }

    /**
     * 测试数据是否连续
     */
    public static void testGraffitiActions(List<WXWBAction> actionList){
        // Finds the first index whose next action's msgId is not exactly one greater, e.g. ids 5,
        // 6, 8 give 1; -1 means every id follows its predecessor by one.
        int discontinuousPosition = -1;
        for (int i = 0; i < actionList.size() - 1; i++) {
            if ((actionList.get(i+1).getMsgId() - actionList.get(i).getMsgId()) != 1) {
                discontinuousPosition = i;
                break;
            }
        }

        if (discontinuousPosition != -1) {
            for (int i = discontinuousPosition; i < actionList.size(); i++) {

            }
        }
    }

    /**
     * Formats the red, green and blue channels as "#rrggbb" in lowercase hex and drops alpha, e.g.
     * 0xFF0A1B2C gives "#0a1b2c".
     */
    public static String colorToHex(int color){
        StringBuffer sb = new StringBuffer();
        String redHex = Integer.toHexString(Color.red(color));
        String greenHex = Integer.toHexString(Color.green(color));
        String blueHex = Integer.toHexString(Color.blue(color));
        // Channels below 16 give one hex digit, so a leading zero keeps each channel two
        // characters wide.
        redHex = redHex.length() == 1 ? "0" + redHex : redHex;
        greenHex = greenHex.length() == 1 ? "0" + greenHex : greenHex;
        blueHex = blueHex.length() == 1 ? "0" + blueHex : blueHex;
        sb.append("#").append(redHex).append(greenHex).append(blueHex);
        return sb.toString();
    }
}
