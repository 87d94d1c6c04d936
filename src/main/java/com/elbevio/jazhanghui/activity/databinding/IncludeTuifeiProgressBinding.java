/*
 * Binds a layout with a LinearLayout root to fourteen final fields. The layout holds three
 * numbered sets of views, each made of a RadioButton and two TextViews, plus two plain Views whose
 * IDs pair the numbers 1_2 and 2_3, and one inner LinearLayout. inflate builds the tree and passes
 * it to bind. bind looks up twelve required children, casting the root after the first of them,
 * and then calls the private constructor. Each missing ID throws a NullPointerException naming it,
 * so no constructed binding ever holds a null field.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * View binding for {@code include_tuifei_progress.xml}.
 */
public final class IncludeTuifeiProgressBinding implements ViewBinding {
    /**
     * Backs getRoot. It is the only private field of the fourteen, so outside code reaches the
     * root through getRoot or layoutTuifeiProgress.
     */
    private final LinearLayout rootView;

    public final LinearLayout layoutMiddleTime;

    // Same view as the root.
    public final LinearLayout layoutTuifeiProgress;

    /**
     * Both line views are held as plain View, so bind does no cast and accepts any view class
     * under those IDs.
     */
    public final View proLine12;

    public final View proLine23;

    /**
     * These share the suffixes 1 to 3 with the TextView triples below. bind pairs each field with
     * the ID of the same number, for example progressRdp2 with progress_rdp_2 and progressTime2
     * with progress_time2.
     */
    public final RadioButton progressRdp1;
    public final RadioButton progressRdp2;
    public final RadioButton progressRdp3;

    public final TextView progressTime1;
    public final TextView progressTime2;
    public final TextView progressTime3;

    public final TextView progressTv1;
    public final TextView progressTv2;
    public final TextView progressTv3;

    private IncludeTuifeiProgressBinding(LinearLayout rootView,
            LinearLayout layoutMiddleTime,
            LinearLayout layoutTuifeiProgress,
            View proLine12,
            View proLine23,
            RadioButton progressRdp1,
            RadioButton progressRdp2,
            RadioButton progressRdp3,
            TextView progressTime1,
            TextView progressTime2,
            TextView progressTime3,
            TextView progressTv1,
            TextView progressTv2,
            TextView progressTv3) {
        this.rootView = rootView;
        this.layoutMiddleTime = layoutMiddleTime;
        this.layoutTuifeiProgress = layoutTuifeiProgress;
        this.proLine12 = proLine12;
        this.proLine23 = proLine23;
        this.progressRdp1 = progressRdp1;
        this.progressRdp2 = progressRdp2;
        this.progressRdp3 = progressRdp3;
        this.progressTime1 = progressTime1;
        this.progressTime2 = progressTime2;
        this.progressTime3 = progressTime3;
        this.progressTv1 = progressTv1;
        this.progressTv2 = progressTv2;
        this.progressTv3 = progressTv3;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container.
     */
    public static IncludeTuifeiProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeTuifeiProgressBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params. The manual addView below means attachToParent true
        // requires a non-null parent, or NullPointerException is thrown.
        View view = inflater.inflate(R.layout.include_tuifei_progress, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The first lookup runs before the root cast. A tree lacking layout_middle_time therefore
     * reports NullPointerException even when its root is not a LinearLayout, and every later
     * lookup runs only after the cast has succeeded.
     */
    public static IncludeTuifeiProgressBinding bind(View rootView) {
        LinearLayout layoutMiddleTime = (LinearLayout)
                ViewBindings.findChildViewById(rootView, R.id.layout_middle_time);
        if (layoutMiddleTime == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.layout_middle_time)));
        }

        LinearLayout root = (LinearLayout) rootView;

        // No cast here, unlike the RadioButton and TextView lookups below, which throw
        // ClassCastException if the view found is of another class.
        View proLine12 = ViewBindings.findChildViewById(rootView, R.id.pro_line_1_2);
        if (proLine12 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.pro_line_1_2)));
        }

        View proLine23 = ViewBindings.findChildViewById(rootView, R.id.pro_line_2_3);
        if (proLine23 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.pro_line_2_3)));
        }

        // Lookups proceed RadioButtons 1 to 3, then times 1 to 3, then TextViews 1 to 3. When
        // several IDs are absent, the exception names the earliest in that order.
        RadioButton progressRdp1 = (RadioButton)
                ViewBindings.findChildViewById(rootView, R.id.progress_rdp_1);
        if (progressRdp1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.progress_rdp_1)));
        }

        RadioButton progressRdp2 = (RadioButton)
                ViewBindings.findChildViewById(rootView, R.id.progress_rdp_2);
        if (progressRdp2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.progress_rdp_2)));
        }

        RadioButton progressRdp3 = (RadioButton)
                ViewBindings.findChildViewById(rootView, R.id.progress_rdp_3);
        if (progressRdp3 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.progress_rdp_3)));
        }

        TextView progressTime1 = (TextView)
                ViewBindings.findChildViewById(rootView, R.id.progress_time1);
        if (progressTime1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.progress_time1)));
        }

        TextView progressTime2 = (TextView)
                ViewBindings.findChildViewById(rootView, R.id.progress_time2);
        if (progressTime2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.progress_time2)));
        }

        TextView progressTime3 = (TextView)
                ViewBindings.findChildViewById(rootView, R.id.progress_time3);
        if (progressTime3 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.progress_time3)));
        }

        TextView progressTv1 = (TextView)
                ViewBindings.findChildViewById(rootView, R.id.progress_tv1);
        if (progressTv1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.progress_tv1)));
        }

        TextView progressTv2 = (TextView)
                ViewBindings.findChildViewById(rootView, R.id.progress_tv2);
        if (progressTv2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.progress_tv2)));
        }

        TextView progressTv3 = (TextView)
                ViewBindings.findChildViewById(rootView, R.id.progress_tv3);
        if (progressTv3 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.progress_tv3)));
        }

        // Arguments must follow the constructor's order. root goes in the first and third slots,
        // with layoutMiddleTime between them. Since both are LinearLayouts, swapping the second
        // and third arguments would still compile but put the wrong view in each field.
        return new IncludeTuifeiProgressBinding(root,
                layoutMiddleTime, root,
                proLine12, proLine23,
                progressRdp1, progressRdp2, progressRdp3,
                progressTime1, progressTime2, progressTime3,
                progressTv1, progressTv2, progressTv3);
    }
}
