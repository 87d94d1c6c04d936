package com.elbevio.jazhanghui.activity.common.widget.pickerview;

/**
 * Told when one of the course details' filter pops (place, time, teacher, class type) closes: the type (the screen
 * passes "") and the text now chosen (null or empty when nothing is).
 */
public interface OnSelcletCourseDeatilsDismissListener {
    void onDismiss(String type, String data);
}
