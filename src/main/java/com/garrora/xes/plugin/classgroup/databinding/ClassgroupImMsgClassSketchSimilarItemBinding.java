/*
 * Binds the similar class sketch message item layout. It has the same title, content, picture,
 * play icon, like and save views as the plain sketch item, plus a bottom button row and a plain
 * View. inflate builds the view tree and hands it to bind, which uses the root itself as the body
 * layout and then resolves eleven children by ID in a fixed order. bind either returns an instance
 * with every field set or throws, naming the first ID it could not find.
 */
package com.garrora.xes.plugin.classgroup.databinding;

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

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupImMsgClassSketchSimilarItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView rather than a child, so the two fields always point at one
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout classSketchBodyLl;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final FrameLayout likeFl;

    @NonNull
    public final TextView likeTv;

    @NonNull
    public final LinearLayout llBottomButton;

    @NonNull
    public final FrameLayout picFl;

    @NonNull
    public final ImageView picIv;

    @NonNull
    public final ImageView playIconIv;

    @NonNull
    public final FrameLayout saveFl;

    @NonNull
    public final TextView saveTv;

    /**
     * Typed as plain View, so only View methods are available through this field without a cast.
     */
    @NonNull
    public final View similarHView;

    @NonNull
    public final TextView titleTv;

    private ClassgroupImMsgClassSketchSimilarItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout classSketchBodyLl, @NonNull TextView contentTv, @NonNull FrameLayout likeFl,
            @NonNull TextView likeTv, @NonNull LinearLayout llBottomButton, @NonNull FrameLayout picFl,
            @NonNull ImageView picIv, @NonNull ImageView playIconIv, @NonNull FrameLayout saveFl,
            @NonNull TextView saveTv, @NonNull View similarHView, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.classSketchBodyLl = classSketchBodyLl;
        this.contentTv = contentTv;
        this.likeFl = likeFl;
        this.likeTv = likeTv;
        this.llBottomButton = llBottomButton;
        this.picFl = picFl;
        this.picIv = picIv;
        this.playIconIv = playIconIv;
        this.saveFl = saveFl;
        this.saveTv = saveTv;
        this.similarHView = similarHView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupImMsgClassSketchSimilarItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false return a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupImMsgClassSketchSimilarItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the new root and not the parent, while the
        // parent still shapes the layout params.
        View root = inflater.inflate(R.layout.classgroup_im_msg_class_sketch_similar_item, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupImMsgClassSketchSimilarItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup writes id before its null check, so a break leaves id on the first missing
        // view and skips all later lookups.
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before any child is checked.
            LinearLayout classSketchBodyLl = (LinearLayout) rootView;

            id = R.id.contentTv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.likeFl;
            FrameLayout likeFl = ViewBindings.findChildViewById(rootView, id);
            if (likeFl == null) {
                break missingId;
            }

            id = R.id.likeTv;
            TextView likeTv = ViewBindings.findChildViewById(rootView, id);
            if (likeTv == null) {
                break missingId;
            }

            // This lookup and the similarHView lookup are the two that the plain sketch item does
            // not make, so a layout lacking llBottomButton fails here with id set to
            // R.id.llBottomButton.
            id = R.id.llBottomButton;
            LinearLayout llBottomButton = ViewBindings.findChildViewById(rootView, id);
            if (llBottomButton == null) {
                break missingId;
            }

            id = R.id.picFl;
            FrameLayout picFl = ViewBindings.findChildViewById(rootView, id);
            if (picFl == null) {
                break missingId;
            }

            id = R.id.picIv;
            ImageView picIv = ViewBindings.findChildViewById(rootView, id);
            if (picIv == null) {
                break missingId;
            }

            id = R.id.playIconIv;
            ImageView playIconIv = ViewBindings.findChildViewById(rootView, id);
            if (playIconIv == null) {
                break missingId;
            }

            id = R.id.saveFl;
            FrameLayout saveFl = ViewBindings.findChildViewById(rootView, id);
            if (saveFl == null) {
                break missingId;
            }

            id = R.id.saveTv;
            TextView saveTv = ViewBindings.findChildViewById(rootView, id);
            if (saveTv == null) {
                break missingId;
            }

            // For example, if every earlier lookup resolves but similarHView does not, id holds
            // R.id.similarHView and titleTv is never looked up.
            id = R.id.similarHView;
            View similarHView = ViewBindings.findChildViewById(rootView, id);
            if (similarHView == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // rootView is passed both as the root and, through classSketchBodyLl, as the body
            // layout, so both fields hold the same object.
            return new ClassgroupImMsgClassSketchSimilarItemBinding((LinearLayout) rootView, classSketchBodyLl,
                    contentTv, likeFl, likeTv, llBottomButton, picFl, picIv, playIconIv, saveFl, saveTv, similarHView,
                    titleTv);
        }
        // Reached only through a break; the resource name identifies which of the eleven lookups
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
