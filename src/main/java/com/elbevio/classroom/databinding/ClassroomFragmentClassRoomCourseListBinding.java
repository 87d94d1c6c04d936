/*
 * Binds the course list layout: a FrameLayout root holding a highlight image, a guide container
 * with its text, a load-more refresh layout and a RecyclerView. inflate builds the view tree and
 * passes its root to bind, which finds the five children by id in order and throws a
 * NullPointerException naming the first one absent. The one-argument inflate uses no parent and
 * never attaches.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevio.classroom.R;

public final class ClassroomFragmentClassRoomCourseListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivHighLight;

    /**
     * Declared as a FrameLayout, so only ViewGroup and View methods apply to it.
     */
    @NonNull
    public final FrameLayout ivToppingGuide;

    @NonNull
    public final SmartRefreshLayout loadMoreLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvGuideContent;

    private ClassroomFragmentClassRoomCourseListBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivHighLight, @NonNull FrameLayout ivToppingGuide,
            @NonNull SmartRefreshLayout loadMoreLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvGuideContent) {
        this.rootView = rootView;
        this.ivHighLight = ivHighLight;
        this.ivToppingGuide = ivToppingGuide;
        this.loadMoreLayout = loadMoreLayout;
        this.recyclerView = recyclerView;
        this.tvGuideContent = tvGuideContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassroomFragmentClassRoomCourseListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassroomFragmentClassRoomCourseListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for LayoutParams and leaves attaching to the next step;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.classroom_fragment_class_room_course_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassroomFragmentClassRoomCourseListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.ivHighLight;
            ImageView ivHighLight = ViewBindings.findChildViewById(rootView, id);
            if (ivHighLight == null) {
                break missingId;
            }

            id = R.id.ivToppingGuide;
            FrameLayout ivToppingGuide = ViewBindings.findChildViewById(rootView, id);
            if (ivToppingGuide == null) {
                break missingId;
            }

            id = R.id.loadMoreLayout;
            SmartRefreshLayout loadMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvGuideContent;
            TextView tvGuideContent = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideContent == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast requires the root itself to
            // be a FrameLayout.
            return new ClassroomFragmentClassRoomCourseListBinding((FrameLayout) rootView,
                    ivHighLight, ivToppingGuide, loadMoreLayout, recyclerView, tvGuideContent);
        }
        // Converts the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
