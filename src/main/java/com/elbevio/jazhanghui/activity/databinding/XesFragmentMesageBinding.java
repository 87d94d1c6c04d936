/*
 * Binds the views of R.layout.xes_fragment_mesage, whose root is a NestedScrollView with a
 * LinearLayout, a MultipleStatusLayout and a RecyclerView below it. inflate builds the tree and
 * passes it to bind, which resolves the three children by ID in order and throws a
 * NullPointerException naming the first one absent. Here the MultipleStatusLayout is a descendant
 * found by lookup rather than the root, so getRoot and msglistContentMultiplestatuslayout are
 * different views.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;

public final class XesFragmentMesageBinding implements ViewBinding {

    /**
     * The NestedScrollView reference.
     */
    private final NestedScrollView rootView;

    public final LinearLayout msgListRootlayoutLl;

    /**
     * See {@link MultipleStatusLayout}
     */
    public final MultipleStatusLayout msglistContentMultiplestatuslayout;

    public final RecyclerView recyclerView;

    /**
     * Private; instances come only from bind, which passes three already-checked children and the
     * cast root.
     */
    private XesFragmentMesageBinding(NestedScrollView rootView, LinearLayout msgListRootlayoutLl,
                                     MultipleStatusLayout msglistContentMultiplestatuslayout,
                                     RecyclerView recyclerView) {
        this.rootView = rootView;
        this.msgListRootlayoutLl = msgListRootlayoutLl;
        this.msglistContentMultiplestatuslayout = msglistContentMultiplestatuslayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public NestedScrollView getRoot() {
        // Returns the NestedScrollView root, distinct from any of the three looked-up fields.
        return rootView;
    }

    /**
     * Inflate a new instance of the layout from the given {@link LayoutInflater}.
     */
    public static XesFragmentMesageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of the layout from the given {@link LayoutInflater} into the
     * {@code parent} View.
     */
    public static XesFragmentMesageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root parent-derived layout params without attaching
        // it yet.
        View root = inflater.inflate(R.layout.xes_fragment_mesage, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; the view is attached before
            // bind, so a bind failure leaves it in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing view to a new instance of the layout.
     *
     * @param rootView The existing view to bind.
     * @return A new binding instance.
     */
    public static XesFragmentMesageBinding bind(View rootView) {
        // Tracks the ID being looked up, so that the error path can name the child that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.msg_list_rootlayout_ll;
            LinearLayout msgListRootlayoutLl = ViewBindings.findChildViewById(rootView, id);
            if (msgListRootlayoutLl == null) {
                break missingId;
            }

            id = R.id.msglist_content_multiplestatuslayout;
            // Unlike the coupon bindings, this MultipleStatusLayout must exist below the root
            // under its own ID; its absence fails bind like any other child.
            MultipleStatusLayout msglistContentMultiplestatuslayout = ViewBindings.findChildViewById(rootView, id);
            if (msglistContentMultiplestatuslayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The NestedScrollView cast runs only after all three lookups succeed, so a root of
            // another type fails here with ClassCastException.
            return new XesFragmentMesageBinding((NestedScrollView) rootView, msgListRootlayoutLl,
                    msglistContentMultiplestatuslayout, recyclerView);
        }
        // Example: if recycler_view is the only absent child, the first two lookups succeed and
        // the message names recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
