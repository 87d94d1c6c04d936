/*
 * Inflates the pad variant of the study-done dialog layout and binds seven of its children: two
 * buttons, three image views, a RoundedImageView and a content text view. It has the same fields
 * and lookup order as the phone binding in this package and differs only in the layout resource it
 * inflates. The inflate overloads call bind, which walks the children in order. It returns a fully
 * populated binding or throws naming the first child it could not find.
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

public final class OnlineXolscStudyDoneDialogPadBinding implements ViewBinding {
    public final Button btnLeft;
    public final Button btnRight;
    public final ImageView dialogMainBg;
    public final ImageView dialogTopDaduan;
    /**
     * Typed as RoundedImageView rather than ImageView, so the view with this ID in the layout must
     * be of that class for the cast in bind to succeed.
     */
    public final RoundedImageView dialogUpPartBg;
    public final ImageView ivClose;
    private final ConstraintLayout rootView;
    public final TextView tvContent;

    private OnlineXolscStudyDoneDialogPadBinding(ConstraintLayout rootView, Button btnLeft, Button btnRight, ImageView dialogMainBg, ImageView dialogTopDaduan, RoundedImageView dialogUpPartBg, ImageView ivClose, TextView tvContent) {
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

    public static OnlineXolscStudyDoneDialogPadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, because addView is called on it
     * after the inflater has already returned the unattached root.
     */
    public static OnlineXolscStudyDoneDialogPadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.online_xolsc_study_done_dialog_pad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Seven lookups are nested so each runs only if the previous one succeeded, in the order
     * btn_left, btn_right, dialog_main_bg, dialog_top_daduan, dialog_up_part_bg, iv_close,
     * tv_content. id is reassigned before every search, so the first null leaves it naming that
     * view. For example, a layout lacking iv_close but containing everything before it falls
     * through with id equal to R.id.iv_close. A view found under the right ID but of the wrong
     * class throws ClassCastException rather than the missing-view exception.
     */
    public static OnlineXolscStudyDoneDialogPadBinding bind(View rootView) {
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
                                    // The root is cast to ConstraintLayout only after all seven
                                    // children were found.
                                    return new OnlineXolscStudyDoneDialogPadBinding((ConstraintLayout) rootView, btnLeft, btnRight, dialogMainBg, dialogTopDaduan, dialogUpPartBg, ivClose, tvContent);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the ID whose lookup returned null becomes part of the exception
        // text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
