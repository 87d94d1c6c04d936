/*
 * Binds the eight child views of the lele_pad_small_class_pat layout to typed fields, with the
 * layout inflated straight into a caller's container. inflate attaches the views to the given
 * parent and then runs bind over the parent, so the binding's root is that container. bind fetches
 * each child by id in declaration order and constructs the binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing resource. Fields are final
 * and set once, so a binding never needs re-checking.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

import java.util.Objects;

public final class LelePadSmallClassPatBinding implements ViewBinding {
    /**
     * Set to the view passed to bind; after inflate this is the caller's parent container, which
     * the binding does not create.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clPatRoot;

    @NonNull
    public final TALLottieAnimationView ivMsgIcon;

    @NonNull
    public final ImageView ivRootBg;

    @NonNull
    public final ImageView ivTeacherAvatar;

    @NonNull
    public final RelativeLayout rlReply;

    @NonNull
    public final TextView tvNegativeBtn;

    @NonNull
    public final TextView tvPatMsg;

    @NonNull
    public final TextView tvPostiveBtn;

    /**
     * Private; only bind calls it, once every view has been found non-null.
     */
    private LelePadSmallClassPatBinding(@NonNull View rootView, @NonNull ConstraintLayout clPatRoot,
                                        @NonNull TALLottieAnimationView ivMsgIcon, @NonNull ImageView ivRootBg,
                                        @NonNull ImageView ivTeacherAvatar, @NonNull RelativeLayout rlReply,
                                        @NonNull TextView tvNegativeBtn, @NonNull TextView tvPatMsg,
                                        @NonNull TextView tvPostiveBtn) {
        this.rootView = rootView;
        this.clPatRoot = clPatRoot;
        this.ivMsgIcon = ivMsgIcon;
        this.ivRootBg = ivRootBg;
        this.ivTeacherAvatar = ivTeacherAvatar;
        this.rlReply = rlReply;
        this.tvNegativeBtn = tvNegativeBtn;
        this.tvPatMsg = tvPatMsg;
        this.tvPostiveBtn = tvPostiveBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument inflate attaches the new views to parent, so parent must be non-null. bind
     * then searches the whole parent, where an earlier child with a matching id can be returned in
     * place of the new one.
     */
    @NonNull
    public static LelePadSmallClassPatBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Stops a null parent up front with a message naming it, before inflation or lookup start.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.lele_pad_small_class_pat, parent);
        return bind(parent);
    }

    /**
     * Each found view is assigned to its declared type, so a view of another class under a listed
     * id raises a ClassCastException rather than the missing-view error. Order matters for
     * reporting: with iv_root_bg and tv_pat_msg both absent, the message names only iv_root_bg.
     */
    @NonNull
    public static LelePadSmallClassPatBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.cl_pat_root;
            ConstraintLayout clPatRoot = rootView.findViewById(id);
            if (clPatRoot == null) {
                break missingId;
            }

            id = R.id.iv_msg_icon;
            TALLottieAnimationView ivMsgIcon = rootView.findViewById(id);
            if (ivMsgIcon == null) {
                break missingId;
            }

            id = R.id.iv_root_bg;
            ImageView ivRootBg = rootView.findViewById(id);
            if (ivRootBg == null) {
                break missingId;
            }

            id = R.id.iv_teacher_avatar;
            ImageView ivTeacherAvatar = rootView.findViewById(id);
            if (ivTeacherAvatar == null) {
                break missingId;
            }

            id = R.id.rl_reply;
            RelativeLayout rlReply = rootView.findViewById(id);
            if (rlReply == null) {
                break missingId;
            }

            id = R.id.tv_negative_btn;
            TextView tvNegativeBtn = rootView.findViewById(id);
            if (tvNegativeBtn == null) {
                break missingId;
            }

            id = R.id.tv_pat_msg;
            TextView tvPatMsg = rootView.findViewById(id);
            if (tvPatMsg == null) {
                break missingId;
            }

            id = R.id.tv_postive_btn;
            TextView tvPostiveBtn = rootView.findViewById(id);
            if (tvPostiveBtn == null) {
                break missingId;
            }

            return new LelePadSmallClassPatBinding(rootView, clPatRoot, ivMsgIcon, ivRootBg, ivTeacherAvatar, rlReply,
                    tvNegativeBtn, tvPatMsg, tvPostiveBtn);
        }
        // Reached only through a break, so id names the failed lookup; getResourceName gives its
        // package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
