/*
 * Binds the screen for choosing a new class, exposing a city text view, a divider, a content
 * group, a tab bar, an empty view and a pager as fields. inflate creates the screen from
 * R.layout.transf_choose_new_class_activity_layout and passes its root to bind, which finds the
 * six required children by ID and fails on the first one missing. The binding only holds
 * references: it sets no visibility, text or listeners itself, so switching between the content
 * group and the empty view is done by callers.
 */
package com.garrora.xes.business.transf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garrora.xes.business.transf.R;
import com.garrora.xes.business.transf.widget.TransfChooseClassEmptyView;

public final class TransfChooseNewClassActivityLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView classCity;

    @NonNull
    public final View divTab;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references in the
     * layout, so a whole block of the screen can be shown or hidden in one call.
     */
    @NonNull
    public final Group groupContent;

    @NonNull
    public final TabLayout tabPattern;

    @NonNull
    public final TransfChooseClassEmptyView transferAllEmptyView;

    @NonNull
    public final ViewPager2 vpClassChoose;

    /**
     * Private; reached only from bind once every view has been found.
     */
    private TransfChooseNewClassActivityLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView classCity, @NonNull View divTab, @NonNull Group groupContent,
            @NonNull TabLayout tabPattern, @NonNull TransfChooseClassEmptyView transferAllEmptyView,
            @NonNull ViewPager2 vpClassChoose) {
        this.rootView = rootView;
        this.classCity = classCity;
        this.divTab = divTab;
        this.groupContent = groupContent;
        this.tabPattern = tabPattern;
        this.transferAllEmptyView = transferAllEmptyView;
        this.vpClassChoose = vpClassChoose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater applies none of the root's layout attributes;
     * whichever container later receives the root supplies the LayoutParams.
     */
    @NonNull
    public static TransfChooseNewClassActivityLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransfChooseNewClassActivityLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching so the root gets LayoutParams suited to that
        // parent, then attaches by hand when asked; parent must be non-null in that case.
        View root = inflater.inflate(R.layout.transf_choose_new_class_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks class_city, divTab, groupContent, tabPattern, transferAllEmptyView and vpClassChoose
     * in that order, so a layout missing both tabPattern and vpClassChoose throws naming
     * tabPattern. class_city is the one ID here that differs from its field name, which is its
     * camel-case form.
     */
    @NonNull
    public static TransfChooseNewClassActivityLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its ID.
        int id;
        missingId: {
            id = R.id.class_city;
            TextView classCity = ViewBindings.findChildViewById(rootView, id);
            if (classCity == null) {
                break missingId;
            }

            id = R.id.divTab;
            View divTab = ViewBindings.findChildViewById(rootView, id);
            if (divTab == null) {
                break missingId;
            }

            id = R.id.groupContent;
            Group groupContent = ViewBindings.findChildViewById(rootView, id);
            if (groupContent == null) {
                break missingId;
            }

            id = R.id.tabPattern;
            TabLayout tabPattern = ViewBindings.findChildViewById(rootView, id);
            if (tabPattern == null) {
                break missingId;
            }

            id = R.id.transferAllEmptyView;
            TransfChooseClassEmptyView transferAllEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (transferAllEmptyView == null) {
                break missingId;
            }

            id = R.id.vpClassChoose;
            ViewPager2 vpClassChoose = ViewBindings.findChildViewById(rootView, id);
            if (vpClassChoose == null) {
                break missingId;
            }

            return new TransfChooseNewClassActivityLayoutBinding((ConstraintLayout) rootView,
                    classCity, divTab, groupContent, tabPattern, transferAllEmptyView, vpClassChoose);
        }
        // Turns the failing ID into its full resource name for the message; throwing here rather
        // than returning keeps every field of a built binding non-null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
