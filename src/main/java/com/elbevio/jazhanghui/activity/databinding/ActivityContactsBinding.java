/*
 * Binds activity_contacts, whose root is a MultipleStatusLayout, to three required child views: a
 * RecyclerView, a plain View and a ViewPagerNoAnim. inflate creates the tree and calls bind, which
 * finds the children in a fixed order and throws a NullPointerException naming the first missing
 * id. The root is cast only after all three lookups succeed, so a missing view is reported ahead
 * of a wrong root type.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.ViewPagerNoAnim;

public final class ActivityContactsBinding implements ViewBinding {
    @NonNull
    private final MultipleStatusLayout rootView;
    
    @NonNull
    public final RecyclerView groupRecycle;
    
    @NonNull
    public final View viewLine;
    
    @NonNull
    public final ViewPagerNoAnim xesCrossReportViewpager;
    
    private ActivityContactsBinding(@NonNull final MultipleStatusLayout rootView,
                                    @NonNull final RecyclerView groupRecycle, @NonNull final View viewLine,
                                    @NonNull final ViewPagerNoAnim xesCrossReportViewpager) {
        this.rootView = rootView;
        this.groupRecycle = groupRecycle;
        this.viewLine = viewLine;
        this.xesCrossReportViewpager = xesCrossReportViewpager;
    }
    
    @NonNull
    @Override
    public MultipleStatusLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ActivityContactsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ActivityContactsBinding inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the layout root itself is returned; the parent only shapes
        // layout params, and attaching is done by addView, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.activity_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ActivityContactsBinding bind(@NonNull final View rootView) {
        // CHECKSTYLE:OFF
        int id;
        // id tracks the lookup in progress, and a break leaves the block with id still set to the
        // one that failed. For example, if view_line is missing, the message ends with the
        // resource name of R.id.view_line and xes_cross_report_viewpager is never looked up.
        missingId: {
            id = R.id.group_recycle;
            // Only views below rootView are searched, never rootView itself.
            final RecyclerView groupRecycle = ViewBindings.findChildViewById(rootView, id);
            if (groupRecycle == null) {
                break missingId;
            }
            
            id = R.id.view_line;
            final View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }
            
            id = R.id.xes_cross_report_viewpager;
            final ViewPagerNoAnim xesCrossReportViewpager = ViewBindings.findChildViewById(rootView, id);
            if (xesCrossReportViewpager == null) {
                break missingId;
            }
            
            // A root that is not a MultipleStatusLayout throws ClassCastException here, after all
            // the lookups have passed.
            return new ActivityContactsBinding((MultipleStatusLayout) rootView, groupRecycle, viewLine,
                    xesCrossReportViewpager);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        // CHECKSTYLE:ON
    }
}
