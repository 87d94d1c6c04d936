/*
 * Binds the file message item layout, whose root is a BubbleLinearLayout, to two extension image
 * views, name and size text views and a relative layout. inflate builds the view tree and hands it
 * to bind, which resolves five children by ID and also exposes the root itself as the file body
 * layout. bind either returns an instance with every field set or throws, naming the first ID it
 * could not find.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.bubbleview.BubbleLinearLayout;

public final class ClassgroupImMsgFileItemBinding implements ViewBinding {
    /**
     * Unlike the other item bindings, the root is a BubbleLinearLayout, so bind requires the
     * inflated root to be that type.
     */
    @NonNull
    private final BubbleLinearLayout rootView;

    @NonNull
    public final ImageView extensionNameIv;

    @NonNull
    public final ImageView extensionNameIvRight;

    /**
     * The same object as rootView, not a child, so both fields point at one BubbleLinearLayout.
     */
    @NonNull
    public final BubbleLinearLayout fileBodyLl;

    @NonNull
    public final TextView fileNameTv;

    @NonNull
    public final RelativeLayout fileRL;

    @NonNull
    public final TextView fileSizeTv;

    private ClassgroupImMsgFileItemBinding(@NonNull BubbleLinearLayout rootView,
            @NonNull ImageView extensionNameIv, @NonNull ImageView extensionNameIvRight,
            @NonNull BubbleLinearLayout fileBodyLl, @NonNull TextView fileNameTv,
            @NonNull RelativeLayout fileRL, @NonNull TextView fileSizeTv) {
        this.rootView = rootView;
        this.extensionNameIv = extensionNameIv;
        this.extensionNameIvRight = extensionNameIvRight;
        this.fileBodyLl = fileBodyLl;
        this.fileNameTv = fileNameTv;
        this.fileRL = fileRL;
        this.fileSizeTv = fileSizeTv;
    }

    @Override
    @NonNull
    public BubbleLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupImMsgFileItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupImMsgFileItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the new root instead of the parent; the
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.classgroup_im_msg_file_item, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupImMsgFileItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup writes id before its null check, so breaking out leaves id on the first
        // missing view and skips every later lookup.
        missingId: {
            id = R.id.extensionNameIv;
            ImageView extensionNameIv = ViewBindings.findChildViewById(rootView, id);
            if (extensionNameIv == null) {
                break missingId;
            }

            id = R.id.extensionNameIvRight;
            ImageView extensionNameIvRight = ViewBindings.findChildViewById(rootView, id);
            if (extensionNameIvRight == null) {
                break missingId;
            }

            // This cast sits between lookups, so a root of the wrong type throws
            // ClassCastException after both extension image views are found but before fileNameTv
            // is looked up.
            BubbleLinearLayout fileBodyLl = (BubbleLinearLayout) rootView;

            id = R.id.fileNameTv;
            TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
            if (fileNameTv == null) {
                break missingId;
            }

            id = R.id.fileRL;
            RelativeLayout fileRL = ViewBindings.findChildViewById(rootView, id);
            if (fileRL == null) {
                break missingId;
            }

            // For example, if every earlier view resolves but fileSizeTv does not, id holds
            // R.id.fileSizeTv and the exception names that resource.
            id = R.id.fileSizeTv;
            TextView fileSizeTv = ViewBindings.findChildViewById(rootView, id);
            if (fileSizeTv == null) {
                break missingId;
            }

            // rootView is cast again here and passed alongside fileBodyLl, which is the same
            // object.
            return new ClassgroupImMsgFileItemBinding((BubbleLinearLayout) rootView, extensionNameIv,
                    extensionNameIvRight, fileBodyLl, fileNameTv, fileRL, fileSizeTv);
        }
        // Reached only through a break; the resource name makes the failure message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
