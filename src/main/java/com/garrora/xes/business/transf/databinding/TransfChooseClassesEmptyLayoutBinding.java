/*
 * Binds the empty-state layout for choosing a class by inflating it directly into a
 * caller-supplied parent and then collecting five required child views from that parent. Unlike
 * the other bindings here, the root is the parent itself, so the layout cannot be inflated on its
 * own, and getRoot returns a container that may also hold views added by other code.
 */
package com.garrora.xes.business.transf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.business.transf.R;

/**
 * 选择转班的空布局
 */
public final class TransfChooseClassesEmptyLayoutBinding implements ViewBinding {
    /**
     * Typed as a plain View rather than a layout class because it is whatever view bind was given,
     * stored with no cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clNoClassDesc;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDescSubTitle;

    @NonNull
    public final TextView tvDescTitle;

    private TransfChooseClassesEmptyLayoutBinding(@NonNull View rootView,
            @NonNull ConstraintLayout clNoClassDesc, @NonNull EmptyView emptyView,
            @NonNull TextView tvDesc, @NonNull TextView tvDescSubTitle,
            @NonNull TextView tvDescTitle) {
        this.rootView = rootView;
        this.clNoClassDesc = clNoClassDesc;
        this.emptyView = emptyView;
        this.tvDesc = tvDesc;
        this.tvDescSubTitle = tvDescSubTitle;
        this.tvDescTitle = tvDescTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout straight into parent and then binds parent, so the children are searched
     * for among the parent's descendants. There is no overload without a parent, since the
     * inflated views must sit under some container for bind to find them.
     */
    @NonNull
    public static TransfChooseClassesEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with a message naming the argument when a null gets past the annotation,
        // before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent; its return value is not
        // kept because the binding's root is parent itself.
        inflater.inflate(R.layout.transf_choose_classes_empty_layout, parent);
        return bind(parent);
    }

    /**
     * Checks the five IDs in the listed order and throws for the first one missing. rootView is
     * stored as given, so it may be any View type.
     */
    @NonNull
    public static TransfChooseClassesEmptyLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its ID.
        int id;
        missingId: {
            id = R.id.clNoClassDesc;
            ConstraintLayout clNoClassDesc = ViewBindings.findChildViewById(rootView, id);
            if (clNoClassDesc == null) {
                break missingId;
            }

            id = R.id.emptyView;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvDescSubTitle;
            TextView tvDescSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDescSubTitle == null) {
                break missingId;
            }

            id = R.id.tvDescTitle;
            TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDescTitle == null) {
                break missingId;
            }

            return new TransfChooseClassesEmptyLayoutBinding(rootView, clNoClassDesc, emptyView,
                    tvDesc, tvDescSubTitle, tvDescTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
