/*
 * Gives typed access to a layout with a LinearLayout root whose required children are an
 * ImageView, a plain View and two TextViews. inflate builds the tree and passes it to bind. bind
 * finds the four children by ID, casts the root partway through, and hands everything to the
 * private constructor. A missing ID ends bind with a NullPointerException that names it.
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
 * View binding for {@code include_select_cource_xubao.xml}.
 */
public final class IncludeSelectCourceXubaoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imgIconXubao;

    /**
     * Kept as a plain View, so bind does no cast and accepts any view class under that ID.
     */
    public final View ivXubaoLine;

    // Same view as the root.
    public final LinearLayout layoutXubao;

    public final TextView xubaoMore;

    public final TextView xubaoText;

    private IncludeSelectCourceXubaoBinding(LinearLayout rootView,
            ImageView imgIconXubao,
            View ivXubaoLine,
            LinearLayout layoutXubao,
            TextView xubaoMore,
            TextView xubaoText) {
        this.rootView = rootView;
        this.imgIconXubao = imgIconXubao;
        this.ivXubaoLine = ivXubaoLine;
        this.layoutXubao = layoutXubao;
        this.xubaoMore = xubaoMore;
        this.xubaoText = xubaoText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, leaving the caller to add getRoot() to a
     * container.
     */
    public static IncludeSelectCourceXubaoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeSelectCourceXubaoBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // parent supplies only the layout params. The manual addView below means attachToParent
        // true needs a non-null parent, or NullPointerException is thrown.
        View view = inflater.inflate(R.layout.include_select_cource_xubao, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The root is cast only after imgIconXubao and ivXubaoLine are found. A tree missing either of
     * those therefore reports NullPointerException even if its root is not a LinearLayout, while a
     * wrong root with both present gives ClassCastException.
     */
    public static IncludeSelectCourceXubaoBinding bind(View rootView) {
        ImageView imgIconXubao = (ImageView)
                ViewBindings.findChildViewById(rootView, R.id.img_icon_xubao);
        if (imgIconXubao == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.img_icon_xubao)));
        }

        View ivXubaoLine = ViewBindings.findChildViewById(rootView, R.id.iv_xubao_line);
        if (ivXubaoLine == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.iv_xubao_line)));
        }

        LinearLayout root = (LinearLayout) rootView;
        TextView xubaoMore = (TextView)
                ViewBindings.findChildViewById(rootView, R.id.xubao_more);
        if (xubaoMore == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.xubao_more)));
        }

        TextView xubaoText = (TextView)
                ViewBindings.findChildViewById(rootView, R.id.xubao_text);
        if (xubaoText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.xubao_text)));
        }

        // Arguments must match the constructor's parameter order. root appears both first and
        // fourth, the fourth slot being layoutXubao.
        return new IncludeSelectCourceXubaoBinding(root,
                imgIconXubao, ivXubaoLine, root, xubaoMore, xubaoText);
    }
}
