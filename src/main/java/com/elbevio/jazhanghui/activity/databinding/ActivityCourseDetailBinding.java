/*
 * Binds activity_course_detail, whose root is a MultipleStatusLayout, to a ClassInfoStages, a
 * RecyclerView and a NestedScrollView found by id below it. The root also fills the
 * layoutMultStatus field, so that field and getRoot() are the same object. inflate builds the tree
 * and passes it to bind, which throws a NullPointerException naming the first required id it
 * cannot find.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.order.widget.ClassInfoStages;

public final class ActivityCourseDetailBinding implements ViewBinding {
    @NonNull
    private final MultipleStatusLayout rootView;
    
    @NonNull
    public final ClassInfoStages classInfoStages;
    
    /**
     * Not looked up: bind sets this to the root view cast to MultipleStatusLayout.
     */
    @NonNull
    public final MultipleStatusLayout layoutMultStatus;
    
    @NonNull
    public final RecyclerView rvCourseTimes;
    
    @NonNull
    public final NestedScrollView scrollView;
    
    private ActivityCourseDetailBinding(@NonNull final MultipleStatusLayout rootView,
                                        @NonNull final ClassInfoStages classInfoStages,
                                        @NonNull final MultipleStatusLayout layoutMultStatus,
                                        @NonNull final RecyclerView rvCourseTimes,
                                        @NonNull final NestedScrollView scrollView) {
        this.rootView = rootView;
        this.classInfoStages = classInfoStages;
        this.layoutMultStatus = layoutMultStatus;
        this.rvCourseTimes = rvCourseTimes;
        this.scrollView = scrollView;
    }
    
    @NonNull
    @Override
    public MultipleStatusLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull final LayoutInflater inflater,
                                                      @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the root itself comes back; the parent only supplies layout
        // params, and a true attachToParent with a null parent fails at addView.
        final View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ActivityCourseDetailBinding bind(@NonNull final View rootView) {
        // CHECKSTYLE:OFF
        int id;
        // id holds the id being looked up, so a break reports exactly the view that failed, and
        // lookups after it are skipped.
        missingId: {
            id = R.id.classInfoStages;
            final ClassInfoStages classInfoStages = ViewBindings.findChildViewById(rootView, id);
            if (classInfoStages == null) {
                break missingId;
            }
            
            // The root is cast between lookups without touching id. A wrong root type therefore
            // throws ClassCastException only if classInfoStages was found, and before
            // rvCourseTimes is searched for.
            final MultipleStatusLayout layoutMultStatus = (MultipleStatusLayout) rootView;
            
            id = R.id.rvCourseTimes;
            final RecyclerView rvCourseTimes = ViewBindings.findChildViewById(rootView, id);
            if (rvCourseTimes == null) {
                break missingId;
            }
            
            id = R.id.scrollView;
            final NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            
            // Passes the root twice, once as the root and once as layoutMultStatus.
            return new ActivityCourseDetailBinding((MultipleStatusLayout) rootView, classInfoStages,
                    layoutMultStatus, rvCourseTimes, scrollView);
        }
        // For example, a missing scrollView gives a message ending in the package:id/scrollView
        // resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        // CHECKSTYLE:ON
    }
}
