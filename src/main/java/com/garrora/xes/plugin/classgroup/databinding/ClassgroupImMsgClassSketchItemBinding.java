/*
 * Binds the class sketch message item layout: a title and content text, a picture frame holding an
 * image and a play icon, and like and save frames, each with its own text. inflate builds the view
 * tree and passes it to bind, which treats the root itself as the body layout and then resolves
 * nine children by ID in a fixed order. A returned binding therefore always has every field set. A
 * failed lookup throws an exception that names the first missing ID.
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

public final class ClassgroupImMsgClassSketchItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout classSketchBodyLl;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final FrameLayout likeFl;

    @NonNull
    public final TextView likeTv;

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

    @NonNull
    public final TextView titleTv;

    private ClassgroupImMsgClassSketchItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout classSketchBodyLl, @NonNull TextView contentTv, @NonNull FrameLayout likeFl,
            @NonNull TextView likeTv, @NonNull FrameLayout picFl, @NonNull ImageView picIv,
            @NonNull ImageView playIconIv, @NonNull FrameLayout saveFl, @NonNull TextView saveTv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.classSketchBodyLl = classSketchBodyLl;
        this.contentTv = contentTv;
        this.likeFl = likeFl;
        this.likeTv = likeTv;
        this.picFl = picFl;
        this.picIv = picIv;
        this.playIconIv = playIconIv;
        this.saveFl = saveFl;
        this.saveTv = saveTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupImMsgClassSketchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupImMsgClassSketchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the new root rather than the parent; the
        // parent is still used for layout params.
        View root = inflater.inflate(R.layout.classgroup_im_msg_class_sketch_item, parent, false);
        // Requires a non-null parent when true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupImMsgClassSketchItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup writes id before its null check, so breaking out leaves id on the first
        // missing view and every later lookup is skipped.
        missingId: {
            // The root is cast before any child lookup, so a root that is not a LinearLayout
            // throws ClassCastException before any missing-view check can run.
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

            // For example, if contentTv through picIv all resolve but playIconIv does not, id
            // holds R.id.playIconIv and saveFl, saveTv and titleTv are never looked up.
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

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // rootView is passed twice in effect, once as the root and once as classSketchBodyLl,
            // which is the same object cast earlier.
            return new ClassgroupImMsgClassSketchItemBinding((LinearLayout) rootView, classSketchBodyLl, contentTv,
                    likeFl, likeTv, picFl, picIv, playIconIv, saveFl, saveTv, titleTv);
        }
        // Reached only through a break; getResourceName turns the numeric ID into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
