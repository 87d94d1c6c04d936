/*
 * Ties the item_group layout to typed fields. inflate builds the view tree, and bind finds four
 * text views and a line view by id under the LinearLayout root. It returns a binding that holds
 * all of them. Lookups go in a fixed order and stop at the first missing id, which the exception
 * reports by resource name.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a TextView, so the element with this id must be a TextView or a subclass, or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final TextView ivContactPersonIcon;

    @NonNull
    public final TextView tvContactPersonDes;

    @NonNull
    public final TextView tvContactPersonTip;

    @NonNull
    public final TextView tvContactPersonTitle;

    /**
     * Kept as a plain View, so any view type satisfies its lookup.
     */
    @NonNull
    public final View viewLine;

    private ItemGroupBinding(@NonNull LinearLayout rootView,
            @NonNull TextView ivContactPersonIcon, @NonNull TextView tvContactPersonDes,
            @NonNull TextView tvContactPersonTip, @NonNull TextView tvContactPersonTitle,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivContactPersonIcon = ivContactPersonIcon;
        this.tvContactPersonDes = tvContactPersonDes;
        this.tvContactPersonTip = tvContactPersonTip;
        this.tvContactPersonTitle = tvContactPersonTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root, not the parent, is returned. The parent is
        // attached by hand only when asked and must then be non-null.
        View root = inflater.inflate(R.layout.item_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupBinding bind(@NonNull View rootView) {

        // id tracks the current lookup. For example, if view_line is missing, the four text
        // lookups succeed, id stays at R.id.view_line, and the exception names it.
        int id = R.id.iv_contact_person_icon;
        TextView ivContactPersonIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivContactPersonIcon != null) {
            id = R.id.tv_contact_person_des;
            TextView tvContactPersonDes = ViewBindings.findChildViewById(rootView, id);
            if (tvContactPersonDes != null) {
                id = R.id.tv_contact_person_tip;
                TextView tvContactPersonTip = ViewBindings.findChildViewById(rootView, id);
                if (tvContactPersonTip != null) {
                    id = R.id.tv_contact_person_title;
                    TextView tvContactPersonTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvContactPersonTitle != null) {
                        id = R.id.view_line;
                        View viewLine = ViewBindings.findChildViewById(rootView, id);
                        if (viewLine != null) {
                            // The LinearLayout cast comes only after all five children are found,
                            // so a wrong root type is reported after the id checks.
                            return new ItemGroupBinding((LinearLayout) rootView,
                                    ivContactPersonIcon, tvContactPersonDes, tvContactPersonTip,
                                    tvContactPersonTitle, viewLine);
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
