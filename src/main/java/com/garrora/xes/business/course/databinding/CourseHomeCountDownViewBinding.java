/*
 * Binds the course_home_count_down_view layout: a LinearLayout root holding four number text
 * views, for days, hours, minutes and seconds, plus an intro text view. The inflate overloads
 * inflate the layout and hand the root to bind, which looks up each text view by id. bind returns
 * a binding only when all five are present; otherwise it throws a NullPointerException naming the
 * first id it could not find.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseHomeCountDownViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDayNumber;

    @NonNull
    public final TextView tvHourNumber;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvMinuteNumber;

    @NonNull
    public final TextView tvSecondNumber;

    /**
     * Private; instances come only from bind once every text view has been located.
     */
    private CourseHomeCountDownViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDayNumber, @NonNull TextView tvHourNumber, @NonNull TextView tvIntro,
            @NonNull TextView tvMinuteNumber, @NonNull TextView tvSecondNumber) {
        this.rootView = rootView;
        this.tvDayNumber = tvDayNumber;
        this.tvHourNumber = tvHourNumber;
        this.tvIntro = tvIntro;
        this.tvMinuteNumber = tvMinuteNumber;
        this.tvSecondNumber = tvSecondNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseHomeCountDownViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseHomeCountDownViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view, so it returns the inflated root; the
        // parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.course_home_count_down_view, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseHomeCountDownViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Lookups run in field order: day, hour, intro, minute, second. If both tv_intro and
        // tv_second_number are absent, the thrown message names tv_intro, because its check runs
        // first.
        missingId: {
            id = R.id.tv_day_number;
            TextView tvDayNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvDayNumber == null) {
                break missingId;
            }

            id = R.id.tv_hour_number;
            TextView tvHourNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvHourNumber == null) {
                break missingId;
            }

            id = R.id.tv_intro;
            TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tv_minute_number;
            TextView tvMinuteNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMinuteNumber == null) {
                break missingId;
            }

            id = R.id.tv_second_number;
            TextView tvSecondNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondNumber == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; otherwise the cast throws
            // ClassCastException.
            return new CourseHomeCountDownViewBinding((LinearLayout) rootView, tvDayNumber,
                    tvHourNumber, tvIntro, tvMinuteNumber, tvSecondNumber);
        }
        // id holds whichever id failed last, and getResourceName turns it into the full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
