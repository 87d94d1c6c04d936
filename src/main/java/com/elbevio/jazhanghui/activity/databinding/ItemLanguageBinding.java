/*
 * Binds the item_language row layout, a LinearLayout root with an ImageView, a RelativeLayout and
 * a TextView somewhere below it. inflate creates the tree and calls bind, which resolves the three
 * views by ID in a fixed order and hands them to the private constructor. The first one not found
 * stops the search and is named in a NullPointerException.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView languageImgBtn;

    /**
     * A separate view found by ID below the root, not the root itself.
     */
    @NonNull
    public final RelativeLayout languageRoot;

    @NonNull
    public final TextView languageTxt;

    private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView languageImgBtn,
            @NonNull RelativeLayout languageRoot, @NonNull TextView languageTxt) {
        this.rootView = rootView;
        this.languageImgBtn = languageImgBtn;
        this.languageRoot = languageRoot;
        this.languageTxt = languageTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; when attachToParent is true the root is added with
        // parent.addView, so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.language_img_btn;
            ImageView languageImgBtn = ViewBindings.findChildViewById(rootView, id);
            // A null here means language_img_btn is absent, and because it is checked first the
            // other two views are never looked up.
            if (languageImgBtn == null) {
                break missingId;
            }

            id = R.id.language_root;
            RelativeLayout languageRoot = ViewBindings.findChildViewById(rootView, id);
            if (languageRoot == null) {
                break missingId;
            }

            id = R.id.language_txt;
            TextView languageTxt = ViewBindings.findChildViewById(rootView, id);
            if (languageTxt == null) {
                break missingId;
            }

            // All three views were found; the root must still be a LinearLayout or this cast
            // throws ClassCastException.
            return new ItemLanguageBinding((LinearLayout) rootView, languageImgBtn, languageRoot,
                    languageTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
