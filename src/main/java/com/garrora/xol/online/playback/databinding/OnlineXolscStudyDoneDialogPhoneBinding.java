/*
 * Inflates the phone variant of the study-done dialog layout and binds the same seven children as
 * the pad binding: two buttons, three image views, a RoundedImageView and a content text view.
 * Only the layout resource passed to the inflater differs between the two. Both inflate overloads
 * route through bind, which looks up the children in a fixed order. It returns a binding holding
 * all of them or throws a NullPointerException naming the first one absent.
 */
package com.garrora.xol.online.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.ui.imageview.RoundedImageView;
import com.garrora.xol.online.playback.R;

public final class OnlineXolscStudyDoneDialogPhoneBinding implements ViewBinding {
    public final Button btnLeft;
    public final Button btnRight;
    public final ImageView dialogMainBg;
    public final ImageView dialogTopDaduan;
    /**
     * Declared as RoundedImageView, so bind's cast requires the dialog_up_part_bg view in this
     * layout to be that class or a subclass.
     */
    public final RoundedImageView dialogUpPartBg;
    public final ImageView ivClose;
    private final ConstraintLayout rootView;
    public final TextView tvContent;

    private OnlineXolscStudyDoneDialogPhoneBinding(ConstraintLayout rootView, Button btnLeft, Button btnRight, ImageView dialogMainBg, ImageView dialogTopDaduan, RoundedImageView dialogUpPartBg, ImageView ivClose, TextView tvContent) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.dialogMainBg = dialogMainBg;
        this.dialogTopDaduan = dialogTopDaduan;
        this.dialogUpPartBg = dialogUpPartBg;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static OnlineXolscStudyDoneDialogPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout params during inflation; it receives the root
     * through addView when the flag is true, and must then be non-null.
     */
    public static OnlineXolscStudyDoneDialogPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.online_xolsc_study_done_dialog_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order btn_left, btn_right, dialog_main_bg, dialog_top_daduan, dialog_up_part_bg,
     * iv_close, tv_content fixes which ID is reported. If btn_right and tv_content are both
     * absent, only btn_right is named, because the nesting stops at the first null and id was last
     * set to R.id.btn_right. A null rootView fails at the first findViewById call.
     */
    public static OnlineXolscStudyDoneDialogPhoneBinding bind(View rootView) {
        int id = R.id.btn_left;
        Button btnLeft = (Button) rootView.findViewById(id);
        if (btnLeft != null) {
            id = R.id.btn_right;
            Button btnRight = (Button) rootView.findViewById(id);
            if (btnRight != null) {
                id = R.id.dialog_main_bg;
                ImageView dialogMainBg = (ImageView) rootView.findViewById(id);
                if (dialogMainBg != null) {
                    id = R.id.dialog_top_daduan;
                    ImageView dialogTopDaduan = (ImageView) rootView.findViewById(id);
                    if (dialogTopDaduan != null) {
                        id = R.id.dialog_up_part_bg;
                        RoundedImageView dialogUpPartBg = (RoundedImageView) rootView.findViewById(id);
                        if (dialogUpPartBg != null) {
                            id = R.id.iv_close;
                            ImageView ivClose = (ImageView) rootView.findViewById(id);
                            if (ivClose != null) {
                                id = R.id.tv_content;
                                TextView tvContent = (TextView) rootView.findViewById(id);
                                if (tvContent != null) {
                                    // This is the only normal return; the cast of the root to
                                    // ConstraintLayout happens here, after every child lookup
                                    // succeeded.
                                    return new OnlineXolscStudyDoneDialogPhoneBinding((ConstraintLayout) rootView, btnLeft, btnRight, dialogMainBg, dialogTopDaduan, dialogUpPartBg, ivClose, tvContent);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after any failed lookup; getResourceName turns the last assigned id into
        // readable text for the exception.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
