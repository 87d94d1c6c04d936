/*
 * Gives typed access to the single BubbleTextView in the audio/video chat message item layout.
 * inflate builds the view tree and bind resolves that one child, throwing if it is absent.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.bubbleview.BubbleTextView;

public final class ClassgroupImMsgAvchatItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BubbleTextView msgAVChatBody;

    private ClassgroupImMsgAvchatItemBinding(@NonNull LinearLayout rootView,
            @NonNull BubbleTextView msgAVChatBody) {
        this.rootView = rootView;
        this.msgAVChatBody = msgAVChatBody;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupImMsgAvchatItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false return a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupImMsgAvchatItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so the inflater returns the new root and not the parent;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.classgroup_im_msg_avchat_item, parent, false);
        // Needs a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupImMsgAvchatItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id = R.id.msgAVChatBody;
        // With only one child to find, bind checks and throws directly without a labeled block;
        // the message carries the resource name of msgAVChatBody.
        BubbleTextView msgAVChatBody = ViewBindings.findChildViewById(rootView, id);
        if (msgAVChatBody == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a LinearLayout, but only after the child
        // lookup has succeeded.
        return new ClassgroupImMsgAvchatItemBinding((LinearLayout) rootView, msgAVChatBody);
    }
}
