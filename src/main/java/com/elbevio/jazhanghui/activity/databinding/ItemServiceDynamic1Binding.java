/*
 * Wraps the item_service_dynamic_1 layout so callers get typed references to its views instead of
 * looking each one up by hand. The inflate overloads build the view tree and pass it to bind. bind
 * can also be called on a tree that is already inflated. bind finds each required child by id and
 * hands the results to the private constructor, which stores them in final fields once. If any
 * required child is absent, binding stops with an exception that names that id, and no instance is
 * produced.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.ColorCircleTextView;

public final class ItemServiceDynamic1Binding implements ViewBinding {
    /**
     * Root of the bound tree and the value getRoot returns; it is the same object later stored in
     * rlServiceDynamicRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout dynamicFramelayout;
    @NonNull
    public final FrameLayout framelayout;
    @NonNull
    public final ImageView ivDynamicTagImg;
    @NonNull
    public final TextView ivDynamicTagName;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llDynamicTagLabel;
    /**
     * bind never looks this up by id; it stores the root itself here, so this field and getRoot
     * always point to one view.
     */
    @NonNull
    public final LinearLayout rlServiceDynamicRoot;
    @NonNull
    public final TextView tvDynamicContent;
    @NonNull
    public final TextView tvDynamicTime;
    /**
     * tvLevel and tvScoreValue are declared as ColorCircleTextView, so the layout must give those
     * ids that class or the casts in bind fail with ClassCastException.
     */
    @NonNull
    public final ColorCircleTextView tvLevel;
    @NonNull
    public final TextView tvLevelTitle;
    @NonNull
    public final TextView tvScoreTitle;
    @NonNull
    public final ColorCircleTextView tvScoreValue;

    /**
     * Private, so an instance only comes from bind, and only after every lookup has returned a
     * non-null view.
     */
    private ItemServiceDynamic1Binding(@NonNull LinearLayout rootView,
                                       @NonNull FrameLayout dynamicFramelayout,
                                       @NonNull FrameLayout framelayout,
                                       @NonNull ImageView ivDynamicTagImg,
                                       @NonNull TextView ivDynamicTagName,
                                       @NonNull LinearLayout llContainer,
                                       @NonNull LinearLayout llDynamicTagLabel,
                                       @NonNull LinearLayout rlServiceDynamicRoot,
                                       @NonNull TextView tvDynamicContent,
                                       @NonNull TextView tvDynamicTime,
                                       @NonNull ColorCircleTextView tvLevel,
                                       @NonNull TextView tvLevelTitle,
                                       @NonNull TextView tvScoreTitle,
                                       @NonNull ColorCircleTextView tvScoreValue) {
        this.rootView = rootView;
        this.dynamicFramelayout = dynamicFramelayout;
        this.framelayout = framelayout;
        this.ivDynamicTagImg = ivDynamicTagImg;
        this.ivDynamicTagName = ivDynamicTagName;
        this.llContainer = llContainer;
        this.llDynamicTagLabel = llDynamicTagLabel;
        this.rlServiceDynamicRoot = rlServiceDynamicRoot;
        this.tvDynamicContent = tvDynamicContent;
        this.tvDynamicTime = tvDynamicTime;
        this.tvLevel = tvLevel;
        this.tvLevelTitle = tvLevelTitle;
        this.tvScoreTitle = tvScoreTitle;
        this.tvScoreValue = tvScoreValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServiceDynamic1Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout params for the root, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceDynamic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, whatever the caller asked for. parent is still passed
        // so the inflater can build layout params for the root; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_service_dynamic_1, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional addView, so a missing id throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ItemServiceDynamic1Binding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // could not be found.
        int id;
        // Labeled block: each failed lookup breaks straight to the error path after the block
        // instead of returning null.
        missingId:
        {
            id = R.id.dynamic_framelayout;
            // findChildViewById searches below the root; the cast throws if the id belongs to a
            // view of a different class.
            FrameLayout dynamicFramelayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (dynamicFramelayout == null) {
                break missingId;
            }

            id = R.id.framelayout;
            FrameLayout framelayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (framelayout == null) {
                break missingId;
            }

            id = R.id.iv_dynamic_tag_img;
            ImageView ivDynamicTagImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDynamicTagImg == null) {
                break missingId;
            }

            id = R.id.iv_dynamic_tag_name;
            TextView ivDynamicTagName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ivDynamicTagName == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_dynamic_tag_label;
            LinearLayout llDynamicTagLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDynamicTagLabel == null) {
                break missingId;
            }

            // The root is cast, not searched for, and id is left untouched, so a later failure
            // still reports its own id; the layout root must be a LinearLayout.
            LinearLayout rlServiceDynamicRoot = (LinearLayout) rootView;

            id = R.id.tv_dynamic_content;
            TextView tvDynamicContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDynamicContent == null) {
                break missingId;
            }

            id = R.id.tv_dynamic_time;
            TextView tvDynamicTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDynamicTime == null) {
                break missingId;
            }

            id = R.id.tv_level;
            ColorCircleTextView tvLevel = (ColorCircleTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_level_title;
            TextView tvLevelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLevelTitle == null) {
                break missingId;
            }

            id = R.id.tv_score_title;
            TextView tvScoreTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreTitle == null) {
                break missingId;
            }

            id = R.id.tv_score_value;
            ColorCircleTextView tvScoreValue = (ColorCircleTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreValue == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the root is cast again for the
            // private rootView field.
            return new ItemServiceDynamic1Binding((LinearLayout) rootView, dynamicFramelayout,
                    framelayout, ivDynamicTagImg, ivDynamicTagName, llContainer, llDynamicTagLabel,
                    rlServiceDynamicRoot, tvDynamicContent, tvDynamicTime, tvLevel, tvLevelTitle,
                    tvScoreTitle, tvScoreValue);
        }
        // Example: if dynamic_framelayout is found but framelayout is not, id still equals
        // R.id.framelayout, so the message names that resource and the ten lookups after it never
        // run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
