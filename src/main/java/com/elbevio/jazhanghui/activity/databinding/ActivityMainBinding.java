/*
 * Binds the main activity layout to typed fields: inflate loads the layout, optionally adds it to
 * a parent and passes the root to bind, which looks up four required child views by ID and throws
 * if any is absent. getRoot returns the root view given to bind.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.bottom_bar.BottomBar;

public final class ActivityMainBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final BottomBar bottomBar;

    public final LinearLayout classroomLayout;

    public final FrameLayout flContainer;

    public final RelativeLayout viewMain;

    private ActivityMainBinding(RelativeLayout rootView, BottomBar bottomBar,
            LinearLayout classroomLayout, FrameLayout flContainer, RelativeLayout viewMain) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.classroomLayout = classroomLayout;
        this.flContainer = flContainer;
        this.viewMain = viewMain;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, no layout parameters from a parent are applied and the view is not
     * attached.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the inflated view rather than the
        // parent; the view is then added by hand, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // Breaks out with the name of the first required view that is missing.
        String missingId;
        // Each step sets missingId before its lookup, so a break carries that view's name; for
        // example, if fl_container is absent, the message ends with "flContainer".
        missingId: {
            missingId = "bottomBar";
            BottomBar bottomBar = rootView.findViewById(R.id.bottomBar);
            if (bottomBar == null) {
                break missingId;
            }

            missingId = "classroomLayout";
            LinearLayout classroomLayout = rootView.findViewById(R.id.classroom_layout);
            if (classroomLayout == null) {
                break missingId;
            }

            missingId = "flContainer";
            FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
            if (flContainer == null) {
                break missingId;
            }

            missingId = "viewMain";
            RelativeLayout viewMain = rootView.findViewById(R.id.view_main);
            if (viewMain == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout, or a ClassCastException
            // is thrown.
            return new ActivityMainBinding((RelativeLayout) rootView, bottomBar, classroomLayout,
                    flContainer, viewMain);
        }
        // Reached only through a break, never after a successful return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
