/*
 * Binds a layout that is inflated into a parent container and carries an avatar image, a plain
 * View behind it, a RoundImageView background and three adviser text views. inflate adds the views
 * to the parent and binds against the parent, which therefore becomes the root returned by
 * getRoot. bind may also be used on its own with any view that contains all six IDs, and it fails
 * on the first one absent.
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

public final class CommonKtxItemCourseAdviserHomeBinding implements ViewBinding {
    /**
     * Refers to the container the views were inflated into, which is why it is a plain View rather
     * than a layout type.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView imgAvatar;

    /**
     * Declared as a plain View, so callers get no image-specific methods on this field and must
     * cast if they need them.
     */
    @NonNull
    public final View imgAvatarBg;

    @NonNull
    public final RoundImageView rootBg;

    @NonNull
    public final AppCompatTextView tvAdviserAdd;

    @NonNull
    public final AppCompatTextView tvAdviserIntro;

    @NonNull
    public final AppCompatTextView tvAdviserName;

    private CommonKtxItemCourseAdviserHomeBinding(@NonNull View rootView,
            @NonNull AppCompatImageView imgAvatar, @NonNull View imgAvatarBg,
            @NonNull RoundImageView rootBg, @NonNull AppCompatTextView tvAdviserAdd,
            @NonNull AppCompatTextView tvAdviserIntro, @NonNull AppCompatTextView tvAdviserName) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.imgAvatarBg = imgAvatarBg;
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
    public static CommonKtxItemCourseAdviserHomeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent up front with a NullPointerException whose message is "parent".
        Objects.requireNonNull(parent, "parent");
        // Because a parent is given, this call attaches the inflated views to it, with no addView
        // needed afterwards.
        inflater.inflate(R.layout.common_ktx_item_course_adviser_home, parent);
        // Binding the parent makes it the root, so the children are searched for inside the
        // caller's container.
        return bind(parent);
    }

    @NonNull
    public static CommonKtxItemCourseAdviserHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Six lookups run in declaration order and id is updated before each, so a break leaves
        // the ID of the first view that could not be found.
        missingId: {
            id = R.id.img_avatar;
            AppCompatImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.img_avatar_bg;
            View imgAvatarBg = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatarBg == null) {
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

            // The root is passed through without a cast, so any container holding the six views is
            // accepted.
            return new CommonKtxItemCourseAdviserHomeBinding(rootView, imgAvatar, imgAvatarBg, rootBg, tvAdviserAdd,
                    tvAdviserIntro, tvAdviserName);
        }
        // Resolves the ID to its resource name so the NullPointerException identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
