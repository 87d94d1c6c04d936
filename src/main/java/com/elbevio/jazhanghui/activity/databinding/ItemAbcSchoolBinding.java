/*
 * Keeps typed references to a LinearLayout-rooted item layout with two TextViews and an ImageView.
 * inflate builds the tree and passes it to bind. bind looks up the three children by ID, throwing
 * NullPointerException naming the first missing one, and casts the root only while constructing
 * the binding.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * View binding for {@code item_abc_school.xml}.
 */
public final class ItemAbcSchoolBinding implements ViewBinding {
    /**
     * Backs getRoot. It is set from a cast done as the constructor's argument, after all lookups
     * have run.
     */
    private final LinearLayout rootView;

    public final TextView xesAbcTag;

    public final TextView xesAbcText;

    public final ImageView xesUcChecked;

    private ItemAbcSchoolBinding(LinearLayout rootView,
            TextView xesAbcTag,
            TextView xesAbcText,
            ImageView xesUcChecked) {
        this.rootView = rootView;
        this.xesAbcTag = xesAbcTag;
        this.xesAbcText = xesAbcText;
        this.xesUcChecked = xesUcChecked;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add getRoot() to a
     * container.
     */
    public static ItemAbcSchoolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAbcSchoolBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View view = inflater.inflate(R.layout.item_abc_school, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The cast to LinearLayout is the last step, so a wrong root type surfaces as
     * ClassCastException only when all three children exist. A missing child is reported first.
     */
    public static ItemAbcSchoolBinding bind(View rootView) {
        TextView xesAbcTag = (TextView)
                ViewBindings.findChildViewById(rootView, R.id.xes_abc_tag);
        if (xesAbcTag == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.xes_abc_tag)));
        }

        TextView xesAbcText = (TextView)
                ViewBindings.findChildViewById(rootView, R.id.xes_abc_text);
        if (xesAbcText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.xes_abc_text)));
        }

        ImageView xesUcChecked = (ImageView)
                ViewBindings.findChildViewById(rootView, R.id.xes_uc_checked);
        if (xesUcChecked == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.xes_uc_checked)));
        }

        // All three lookups have succeeded by now, so every field of the returned binding is
        // non-null.
        return new ItemAbcSchoolBinding((LinearLayout) rootView,
                xesAbcTag, xesAbcText, xesUcChecked);
    }
}
