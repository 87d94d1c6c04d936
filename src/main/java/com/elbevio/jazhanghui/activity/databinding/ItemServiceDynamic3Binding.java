/*
 * Binds the item_service_dynamic_3 layout: a LinearLayout root with tag label, container, accuracy
 * tag, content and time views. The inflate overloads inflate the layout and then call bind. bind
 * resolves seven children by id in order and passes them, along with the root, to the private
 * constructor. A missing child ends binding with a NullPointerException naming it.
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

public final class ItemServiceDynamic3Binding implements ViewBinding {
    /**
     * Root of the bound tree; the same object is also stored in rlServiceDynamicRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivDynamicTagImg;
    @NonNull
    public final TextView ivDynamicTagName;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llDynamicTagLabel;
    /**
     * bind fills this with the root itself, not with a looked-up child.
     */
    @NonNull
    public final LinearLayout rlServiceDynamicRoot;
    @NonNull
    public final TextView tvAccuracyRateTag;
    @NonNull
    public final TextView tvDynamicContent;
    @NonNull
    public final TextView tvDynamicTime;

    /**
     * Reachable only from bind, which has already checked every argument for null.
     */
    private ItemServiceDynamic3Binding(
                                       @NonNull LinearLayout rootView,
                                       @NonNull ImageView ivDynamicTagImg,
                                       @NonNull TextView ivDynamicTagName,
                                       @NonNull LinearLayout llContainer,
                                       @NonNull LinearLayout llDynamicTagLabel,
                                       @NonNull LinearLayout rlServiceDynamicRoot,
                                       @NonNull TextView tvAccuracyRateTag,
                                       @NonNull TextView tvDynamicContent,
                                       @NonNull TextView tvDynamicTime) {
        this.rootView = rootView;
        this.ivDynamicTagImg = ivDynamicTagImg;
        this.ivDynamicTagName = ivDynamicTagName;
        this.llContainer = llContainer;
        this.llDynamicTagLabel = llDynamicTagLabel;
        this.rlServiceDynamicRoot = rlServiceDynamicRoot;
        this.tvAccuracyRateTag = tvAccuracyRateTag;
        this.tvDynamicContent = tvDynamicContent;
        this.tvDynamicTime = tvDynamicTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServiceDynamic3Binding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceDynamic3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching. parent supplies layout params only, and attaching
        // happens in the next step if it was asked for.
        View root = inflater.inflate(R.layout.item_service_dynamic_3, parent, false);
        // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServiceDynamic3Binding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up, so the error path after the block can name it.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw after it.
        missingId:
        {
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

            // Taken from the root by cast, without a lookup, and id is left as it was; the layout
            // root must be a LinearLayout.
            LinearLayout rlServiceDynamicRoot = (LinearLayout) rootView;

            id = R.id.tv_accuracy_rate_tag;
            TextView tvAccuracyRateTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAccuracyRateTag == null) {
                break missingId;
            }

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

            // Reached only when all seven lookups returned views.
            return new ItemServiceDynamic3Binding((LinearLayout) rootView, ivDynamicTagImg,
                    ivDynamicTagName, llContainer, llDynamicTagLabel, rlServiceDynamicRoot,
                    tvAccuracyRateTag, tvDynamicContent, tvDynamicTime);
        }
        // Example: if tv_accuracy_rate_tag is missing, id holds R.id.tv_accuracy_rate_tag, so its
        // resource name ends up in the message and the content and time lookups are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
