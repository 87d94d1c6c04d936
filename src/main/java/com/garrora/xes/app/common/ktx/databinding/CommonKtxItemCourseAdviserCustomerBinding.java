/*
 * Binds a layout that is inflated straight into a caller-supplied parent, exposing an avatar
 * image, a RoundImageView background and three adviser text views. Because the inflated children
 * join the parent, the parent itself serves as the binding's root, and bind searches it for each
 * required ID. A binding can come from inflate, which needs a parent, or from bind on a view that
 * already holds these children.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;
import com.garrora.xes.app.resource.widget.RoundImageView;

import java.util.Objects;

public final class CommonKtxItemCourseAdviserCustomerBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever container the children were inflated
     * into, not a view created by this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView imgAvatar;

    @NonNull
    public final RoundImageView rootBg;

    @NonNull
    public final AppCompatTextView tvAdviserAdd;

    @NonNull
    public final AppCompatTextView tvAdviserIntro;

    @NonNull
    public final AppCompatTextView tvAdviserName;

    private CommonKtxItemCourseAdviserCustomerBinding(@NonNull View rootView,
            @NonNull AppCompatImageView imgAvatar, @NonNull RoundImageView rootBg,
            @NonNull AppCompatTextView tvAdviserAdd, @NonNull AppCompatTextView tvAdviserIntro,
            @NonNull AppCompatTextView tvAdviserName) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.rootBg = rootBg;
        this.tvAdviserAdd = tvAdviserAdd;
        this.tvAdviserIntro = tvAdviserIntro;
        this.tvAdviserName = tvAdviserName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonKtxItemCourseAdviserCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is mandatory here: a null parent fails at once with a NullPointerException
        // whose message is "parent", before any inflating happens.
        Objects.requireNonNull(parent, "parent");
        // This two-argument inflate attaches the inflated views to parent, so no separate addView
        // step is needed.
        inflater.inflate(R.layout.common_ktx_item_course_adviser_customer, parent);
        // Binds against parent rather than the inflater's return value, making parent the root
        // that getRoot later returns.
        return bind(parent);
    }

    @NonNull
    public static CommonKtxItemCourseAdviserCustomerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The five IDs are tried in the order declared; id keeps the last one tried, so on a break
        // it identifies the first view that was missing.
        missingId: {
            id = R.id.img_avatar;
            AppCompatImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.root_bg;
            RoundImageView rootBg = ViewBindings.findChildViewById(rootView, id);
            if (rootBg == null) {
                break missingId;
            }

            id = R.id.tv_adviser_add;
            AppCompatTextView tvAdviserAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdviserAdd == null) {
                break missingId;
            }

            id = R.id.tv_adviser_intro;
            AppCompatTextView tvAdviserIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvAdviserIntro == null) {
                break missingId;
            }

            id = R.id.tv_adviser_name;
            AppCompatTextView tvAdviserName = ViewBindings.findChildViewById(rootView, id);
            if (tvAdviserName == null) {
                break missingId;
            }

            // No cast is applied to the root, so any View that contains the five children can be
            // bound.
            return new CommonKtxItemCourseAdviserCustomerBinding(rootView, imgAvatar, rootBg, tvAdviserAdd,
                    tvAdviserIntro, tvAdviserName);
        }
        // Turns the missing ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
