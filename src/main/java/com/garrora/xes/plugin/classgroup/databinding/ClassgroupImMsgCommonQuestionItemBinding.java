/*
 * Binds the common question message item layout to its RecyclerView and title TextView. inflate
 * builds the view tree and passes it to bind, which resolves both children by ID and throws,
 * naming the missing one, if either is absent.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupImMsgCommonQuestionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nothing in this class sets an adapter or layout manager on it, so the caller must configure
     * the list after binding.
     */
    @NonNull
    public final RecyclerView rvCommonQuestion;

    @NonNull
    public final TextView tvMsgTitle;

    private ClassgroupImMsgCommonQuestionItemBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvCommonQuestion, @NonNull TextView tvMsgTitle) {
        this.rootView = rootView;
        this.rvCommonQuestion = rvCommonQuestion;
        this.tvMsgTitle = tvMsgTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupImMsgCommonQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupImMsgCommonQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the new root rather than the parent; the
        // parent is still used for layout params.
        View root = inflater.inflate(R.layout.classgroup_im_msg_common_question_item, parent, false);
        // Requires a non-null parent when true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupImMsgCommonQuestionItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is written before each null check, so a break leaves it on the first missing view; if
        // rv_common_question is absent, tv_msg_title is never looked up.
        missingId: {
            // Both IDs in this layout are snake-case while the fields are camelCase, so
            // rvCommonQuestion maps to rv_common_question and tvMsgTitle maps to tv_msg_title.
            id = R.id.rv_common_question;
            RecyclerView rvCommonQuestion = ViewBindings.findChildViewById(rootView, id);
            if (rvCommonQuestion == null) {
                break missingId;
            }

            id = R.id.tv_msg_title;
            TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgTitle == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a root of the wrong type throws
            // ClassCastException rather than the missing-view error.
            return new ClassgroupImMsgCommonQuestionItemBinding((LinearLayout) rootView, rvCommonQuestion,
                    tvMsgTitle);
        }
        // Reached only through a break; getResourceName gives a readable name for the failing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
