/*
 * Exposes an avatar image and two adviser text views from a layout that is inflated into a
 * caller's container. inflate adds the layout's views to that parent and then binds against the
 * parent, so the parent becomes the root; bind can also be called directly on any view that
 * already holds the three IDs.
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

import java.util.Objects;

public final class CommonKtxItemCourseAdviserFloatBinding implements ViewBinding {
    /**
     * Holds the container passed in, so its type is only known to be a View.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView imgAvatar;

    @NonNull
    public final AppCompatTextView tvAdviserIntro;

    @NonNull
    public final AppCompatTextView tvAdviserName;

    private CommonKtxItemCourseAdviserFloatBinding(@NonNull View rootView,
            @NonNull AppCompatImageView imgAvatar, @NonNull AppCompatTextView tvAdviserIntro,
            @NonNull AppCompatTextView tvAdviserName) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.tvAdviserIntro = tvAdviserIntro;
        this.tvAdviserName = tvAdviserName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonKtxItemCourseAdviserFloatBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent throws a NullPointerException with message "parent" before inflation
        // starts.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root argument this inflate call attaches the new views to parent
        // directly.
        inflater.inflate(R.layout.common_ktx_item_course_adviser_float, parent);
        // The parent, not a view from the layout, becomes the binding's root.
        return bind(parent);
    }

    @NonNull
    public static CommonKtxItemCourseAdviserFloatBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Checks img_avatar, then tv_adviser_intro, then tv_adviser_name, stopping at the first
        // one absent; id then names that view.
        missingId: {
            id = R.id.img_avatar;
            AppCompatImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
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

            return new CommonKtxItemCourseAdviserFloatBinding(rootView, imgAvatar, tvAdviserIntro, tvAdviserName);
        }
        // Converts the ID into a resource name so the thrown message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
