/*
 * Gives typed access to the views of the item_service_dynamic_2 layout. That layout shows three
 * score groups: excise, listen and preclass. Each group has a CircleRingView score, a title
 * TextView and a title ImageView, along with the shared tag label, content and time rows. The
 * inflate overloads create the tree and delegate to bind. bind checks fifteen child ids in a fixed
 * order and builds an instance only when every one is present. Otherwise it throws with the name
 * of the first missing id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.CircleRingView;

public final class ItemServiceDynamic2Binding implements ViewBinding {
    /**
     * The layout root, returned by getRoot and also exposed as rlServiceDynamicRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivDynamicTagImg;
    @NonNull
    public final TextView ivDynamicTagName;
    @NonNull
    public final ImageView ivExciseTitle;
    @NonNull
    public final ImageView ivListenScoreTitle;
    @NonNull
    public final ImageView ivPreclassScoreTitle;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llDynamicTagLabel;
    /**
     * Not found by id: bind assigns the root view here directly, so the root must itself be a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rlServiceDynamicRoot;
    @NonNull
    public final TextView tvDynamicContent;
    @NonNull
    public final TextView tvDynamicTime;
    /**
     * The three score views use the project class CircleRingView. Their ids must be declared with
     * that class in the layout, or the casts in bind throw ClassCastException.
     */
    @NonNull
    public final CircleRingView tvExciseScore;
    @NonNull
    public final TextView tvExciseTitle;
    @NonNull
    public final CircleRingView tvListenScore;
    @NonNull
    public final TextView tvListenScoreTitle;
    @NonNull
    public final CircleRingView tvPreclassScore;
    @NonNull
    public final TextView tvPreclassScoreTitle;

    /**
     * Only bind calls this, after every argument has been checked as non-null; each reference is
     * stored once and never reassigned.
     */
    private ItemServiceDynamic2Binding(@NonNull LinearLayout rootView,
                                       @NonNull ImageView ivDynamicTagImg,
                                       @NonNull TextView ivDynamicTagName,
                                       @NonNull ImageView ivExciseTitle,
                                       @NonNull ImageView ivListenScoreTitle,
                                       @NonNull ImageView ivPreclassScoreTitle,
                                       @NonNull LinearLayout llContainer,
                                       @NonNull LinearLayout llDynamicTagLabel,
                                       @NonNull LinearLayout rlServiceDynamicRoot,
                                       @NonNull TextView tvDynamicContent,
                                       @NonNull TextView tvDynamicTime,
                                       @NonNull CircleRingView tvExciseScore,
                                       @NonNull TextView tvExciseTitle,
                                       @NonNull CircleRingView tvListenScore,
                                       @NonNull TextView tvListenScoreTitle,
                                       @NonNull CircleRingView tvPreclassScore,
                                       @NonNull TextView tvPreclassScoreTitle) {
        this.rootView = rootView;
        this.ivDynamicTagImg = ivDynamicTagImg;
        this.ivDynamicTagName = ivDynamicTagName;
        this.ivExciseTitle = ivExciseTitle;
        this.ivListenScoreTitle = ivListenScoreTitle;
        this.ivPreclassScoreTitle = ivPreclassScoreTitle;
        this.llContainer = llContainer;
        this.llDynamicTagLabel = llDynamicTagLabel;
        this.rlServiceDynamicRoot = rlServiceDynamicRoot;
        this.tvDynamicContent = tvDynamicContent;
        this.tvDynamicTime = tvDynamicTime;
        this.tvExciseScore = tvExciseScore;
        this.tvExciseTitle = tvExciseTitle;
        this.tvListenScore = tvListenScore;
        this.tvListenScoreTitle = tvListenScoreTitle;
        this.tvPreclassScore = tvPreclassScore;
        this.tvPreclassScoreTitle = tvPreclassScoreTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServiceDynamic2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container to derive layout params for the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceDynamic2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. parent is passed only so the root's layout
        // params come from it, and attaching is done separately.
        View root = inflater.inflate(R.layout.item_service_dynamic_2, parent, false);
        // If attachToParent is true and parent is null, the addView call below throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already in parent when bind runs, so a failed lookup leaves it attached
        // while the call throws.
        return bind(root);
    }

    @NonNull
    public static ItemServiceDynamic2Binding bind(@NonNull View rootView) {
        // Updated before every lookup so the error path knows which id failed.
        int id;
        // A failed lookup breaks out of this block to the code after it; the block itself only
        // exits normally through the return.
        missingId:
        {
            id = R.id.iv_dynamic_tag_img;
            // The cast is checked at run time, so an id that points to a view of another class
            // fails here rather than later.
            ImageView ivDynamicTagImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDynamicTagImg == null) {
                break missingId;
            }

            id = R.id.iv_dynamic_tag_name;
            TextView ivDynamicTagName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ivDynamicTagName == null) {
                break missingId;
            }

            id = R.id.iv_excise_title;
            ImageView ivExciseTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivExciseTitle == null) {
                break missingId;
            }

            // The ids iv_listen_scoreTitle and iv_preclass_scoreTitle mix underscores and camel
            // case; the R field names must match them exactly.
            id = R.id.iv_listen_scoreTitle;
            ImageView ivListenScoreTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivListenScoreTitle == null) {
                break missingId;
            }

            id = R.id.iv_preclass_scoreTitle;
            ImageView ivPreclassScoreTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPreclassScoreTitle == null) {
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

            // Root assignment does not touch id, so a missing tv_dynamic_content reported next
            // still shows its own name, not a stale one.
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

            id = R.id.tv_excise_score;
            // The three score views share the CircleRingView type; if the layout declares one of
            // these ids with a different class, this cast fails even though the view exists.
            CircleRingView tvExciseScore = (CircleRingView) ViewBindings.findChildViewById(rootView, id);
            if (tvExciseScore == null) {
                break missingId;
            }

            id = R.id.tv_excise_title;
            TextView tvExciseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExciseTitle == null) {
                break missingId;
            }

            id = R.id.tv_listen_score;
            CircleRingView tvListenScore = (CircleRingView) ViewBindings.findChildViewById(rootView, id);
            if (tvListenScore == null) {
                break missingId;
            }

            id = R.id.tv_listen_scoreTitle;
            TextView tvListenScoreTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvListenScoreTitle == null) {
                break missingId;
            }

            id = R.id.tv_preclass_score;
            CircleRingView tvPreclassScore = (CircleRingView) ViewBindings.findChildViewById(rootView, id);
            if (tvPreclassScore == null) {
                break missingId;
            }

            id = R.id.tv_preclass_scoreTitle;
            TextView tvPreclassScoreTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPreclassScoreTitle == null) {
                break missingId;
            }

            // Runs only when all fifteen lookups found their view; any null would have broken out
            // of the block first.
            return new ItemServiceDynamic2Binding((LinearLayout) rootView, ivDynamicTagImg,
                    ivDynamicTagName, ivExciseTitle, ivListenScoreTitle, ivPreclassScoreTitle,
                    llContainer, llDynamicTagLabel, rlServiceDynamicRoot, tvDynamicContent,
                    tvDynamicTime, tvExciseScore, tvExciseTitle, tvListenScore, tvListenScoreTitle,
                    tvPreclassScore, tvPreclassScoreTitle);
        }
        // Example: if the first six lookups succeed and ll_dynamic_tag_label is missing, id equals
        // R.id.ll_dynamic_tag_label and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that lacks a required view; no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
