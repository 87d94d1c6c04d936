/*
 * Builds a small value object that pairs a style code with a localized tip string for a course
 * open or close notice, and callers read both public fields.
 */
package com.tormetra.lele.courseware.components.layer.content.sub;

import android.content.Context;

import com.tormetra.lele.courseware.R;

public class ToSeatToastUtil {
    public int toastStyle;
    public String message;

    private ToSeatToastUtil(int toastStyle, String message) {
        this.toastStyle = toastStyle;
        this.message = message;
    }

    /**
     * When isOpen is true this picks style code 11 with the open tip, and otherwise style code 12
     * with the close tip; nothing is displayed here.
     */
    public static ToSeatToastUtil handleSeatToast(Context context,boolean isOpen) {
        if (isOpen) {
            return showOpenCourseToast(context);
        } else {
            return showCloseCourseToast(context);
        }
    }

    private static ToSeatToastUtil showOpenCourseToast(Context context) {
        return new ToSeatToastUtil(11, context.getString(R.string.lele_course_open_tip));
    }

    private static ToSeatToastUtil showCloseCourseToast(Context context) {
        return new ToSeatToastUtil(12, context.getString(R.string.lele_course_close_tip));
    }
}
