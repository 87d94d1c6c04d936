/*
 * Binds activity_container, whose root is a LinearLayout, to a MultipleStatusLayout and a
 * HomeWorkViewPager, both found by id below that root. Here the MultipleStatusLayout is a child,
 * so getRoot() and ActivityContainerMultipleStatusLayout are different objects. inflate builds the
 * tree and calls bind, which throws a NullPointerException naming the first id it fails to find.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.widget.HomeWorkViewPager;

public final class ActivityContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * Found by lookup below the root, not the root itself.
     */
    @NonNull
    public final MultipleStatusLayout ActivityContainerMultipleStatusLayout;
    
    @NonNull
    public final HomeWorkViewPager ActivityContainerViewPager;
    
    private ActivityContainerBinding(@NonNull final LinearLayout rootView,
                                     @NonNull final MultipleStatusLayout ActivityContainerMultipleStatusLayout,
                                     @NonNull final HomeWorkViewPager ActivityContainerViewPager) {
        this.rootView = rootView;
        this.ActivityContainerMultipleStatusLayout = ActivityContainerMultipleStatusLayout;
        this.ActivityContainerViewPager = ActivityContainerViewPager;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ActivityContainerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ActivityContainerBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is used only to build layout params; with attachToRoot false the LinearLayout
        // root itself is returned. attachToParent with a null parent fails at addView.
        final View root = inflater.inflate(R.layout.activity_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ActivityContainerBinding bind(@NonNull final View rootView) {
        // CHECKSTYLE:OFF
        int id;
        // Each failed lookup breaks out with id still naming the view that was not found. If the
        // MultipleStatusLayout is missing, the ViewPager is never searched for and only the first
        // id appears in the message.
        missingId: {
            id = R.id.ActivityContainer_MultipleStatusLayout;
            final MultipleStatusLayout ActivityContainerMultipleStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (ActivityContainerMultipleStatusLayout == null) {
                break missingId;
            }
            
            id = R.id.ActivityContainer_ViewPager;
            final HomeWorkViewPager ActivityContainerViewPager = ViewBindings.findChildViewById(rootView, id);
            if (ActivityContainerViewPager == null) {
                break missingId;
            }
            
            // Reached only when both children were found. The root is cast last, so a root that is
            // not a LinearLayout throws ClassCastException only after both lookups have passed.
            return new ActivityContainerBinding((LinearLayout) rootView, ActivityContainerMultipleStatusLayout,
                    ActivityContainerViewPager);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        // CHECKSTYLE:ON
    }
}
