/*
 * Binds the commit-all-sure layout, a ConstraintLayout root with seven required children: a close
 * image, a recycler, a ConstraintLayout container and four text views. Callers inflate, optionally
 * attaching to a parent, and bind resolves each id in turn. It either returns a binding holding
 * all of them or throws for the first one not found.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xes.chatroom.fragment.MaxHeightRecyclerView;

/**
 * @noinspection ALL
 */
public final class OnlineXolscPhoneViewQuestionCommitAllSureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgClose;

    /**
     * Typed as ConstraintLayout; bind's cast fails with ClassCastException if the layout declares
     * ll_click as anything else.
     */
    @NonNull
    public final ConstraintLayout llClick;

    /**
     * This MaxHeightRecyclerView comes from the chatroom fragment package, not the one the
     * analysis binding uses; the layout's recyclerView must be that exact class or a subclass for
     * the cast in bind to succeed.
     */
    @NonNull
    public final MaxHeightRecyclerView recyclerView;

    @NonNull
    public final TextView txtCheck;

    @NonNull
    public final TextView txtCommit;

    @NonNull
    public final TextView txtTips;

    @NonNull
    public final TextView txtTips1;

    private OnlineXolscPhoneViewQuestionCommitAllSureBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgClose, @NonNull ConstraintLayout llClick,
            @NonNull MaxHeightRecyclerView recyclerView, @NonNull TextView txtCheck,
            @NonNull TextView txtCommit, @NonNull TextView txtTips, @NonNull TextView txtTips1) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.llClick = llClick;
        this.recyclerView = recyclerView;
        this.txtCheck = txtCheck;
        this.txtCommit = txtCommit;
        this.txtTips = txtTips;
        this.txtTips1 = txtTips1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionCommitAllSureBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionCommitAllSureBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so inflate returns the layout root itself, which bind casts;
        // when attachToParent is true the root is added with addView, so parent must be non-null
        // then.
        View root = inflater.inflate(R.layout.online_xolsc_phone_view_question_commit_all_sure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionCommitAllSureBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and reports its resource name.
        int id;
        missingId: {
            // Checks run in declaration order; if img_close and txt_commit are both missing, only
            // img_close is reported because the block exits on the first null.
            id = R.id.img_close;
            ImageView imgClose = (ImageView) rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.ll_click;
            ConstraintLayout llClick = (ConstraintLayout) rootView.findViewById(id);
            if (llClick == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.txt_check;
            TextView txtCheck = (TextView) rootView.findViewById(id);
            if (txtCheck == null) {
                break missingId;
            }

            id = R.id.txt_commit;
            TextView txtCommit = (TextView) rootView.findViewById(id);
            if (txtCommit == null) {
                break missingId;
            }

            id = R.id.txt_tips;
            TextView txtTips = (TextView) rootView.findViewById(id);
            if (txtTips == null) {
                break missingId;
            }

            id = R.id.txt_tips1;
            TextView txtTips1 = (TextView) rootView.findViewById(id);
            if (txtTips1 == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; the root must be a ConstraintLayout
            // for this cast.
            return new OnlineXolscPhoneViewQuestionCommitAllSureBinding((ConstraintLayout) rootView,
                    imgClose, llClick, recyclerView, txtCheck, txtCommit, txtTips, txtTips1);
        }
        // id still holds the failed lookup's id, so getResourceName reports that view, for example
        // a name ending in id/txt_tips1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
