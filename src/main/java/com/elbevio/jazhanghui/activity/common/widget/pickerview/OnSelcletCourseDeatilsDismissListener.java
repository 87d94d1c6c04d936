package com.elbevio.jazhanghui.activity.common.widget.pickerview;

/**
 * Told when a filter of the course list (address, time, teacher) closes, with the text picked in it (the course
 * list passes "" as the first value and the picked text as the second).
 */
public interface OnSelcletCourseDeatilsDismissListener {
    void onDismiss(String type, String text);
}
