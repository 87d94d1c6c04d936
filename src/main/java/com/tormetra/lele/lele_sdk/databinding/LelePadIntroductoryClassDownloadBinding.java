/*
 * Binds the views of the lele_pad_introductory_class_download layout, which is inflated straight
 * into a caller-supplied container, to typed fields. inflate adds the layout's views to that
 * parent and then passes the parent itself to bind, so the binding's root is the container rather
 * than a newly created view. bind looks up each of the eleven child views by id in a fixed order
 * and builds an instance only when every one is found. The first absent view stops the lookup with
 * a NullPointerException naming its resource. All fields are final, so a binding never changes
 * after bind returns it.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

import java.util.Objects;

public final class LelePadIntroductoryClassDownloadBinding implements ViewBinding {
    /**
     * Holds whatever view bind was given; after inflate this is the caller's parent container, not
     * a view this binding created.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TALLottieAnimationView imSlide;

    @NonNull
    public final ImageView ivLoadingFailure;

    @NonNull
    public final Space placeHolder1;

    @NonNull
    public final Space placeHolder2;

    @NonNull
    public final Space placeHolder3;

    @NonNull
    public final Button reloadBtn;

    @NonNull
    public final ConstraintLayout sectionLoading;

    @NonNull
    public final ConstraintLayout sectionLoadingError;

    @NonNull
    public final TextView tvErrorText;

    @NonNull
    public final TextView tvLoadingDesc;

    @NonNull
    public final TextView tvProgress;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling here.
     */
    private LelePadIntroductoryClassDownloadBinding(@NonNull View rootView, @NonNull TALLottieAnimationView imSlide,
                                                    @NonNull ImageView ivLoadingFailure, @NonNull Space placeHolder1,
                                                    @NonNull Space placeHolder2, @NonNull Space placeHolder3,
                                                    @NonNull Button reloadBtn, @NonNull ConstraintLayout sectionLoading,
                                                    @NonNull ConstraintLayout sectionLoadingError,
                                                    @NonNull TextView tvErrorText, @NonNull TextView tvLoadingDesc,
                                                    @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.imSlide = imSlide;
        this.ivLoadingFailure = ivLoadingFailure;
        this.placeHolder1 = placeHolder1;
        this.placeHolder2 = placeHolder2;
        this.placeHolder3 = placeHolder3;
        this.reloadBtn = reloadBtn;
        this.sectionLoading = sectionLoading;
        this.sectionLoadingError = sectionLoadingError;
        this.tvErrorText = tvErrorText;
        this.tvLoadingDesc = tvLoadingDesc;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Needs a real parent: the two-argument LayoutInflater.inflate attaches the new views to it,
     * and the binding is then built over the whole parent. Because bind searches the entire
     * parent, a child the parent already held with one of these ids can be returned instead of the
     * newly added view.
     */
    @NonNull
    public static LelePadIntroductoryClassDownloadBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @NonNull ViewGroup parent) {
        // Rejects a null parent before inflating, because both the attach step and the later bind
        // depend on it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.lele_pad_introductory_class_download, parent);
        return bind(parent);
    }

    /**
     * Lookups run in field order, and only the first failure is reported. For example, if both
     * tv_error_text and tv_progress are absent, the search stops at tv_error_text and the message
     * names only that id. The root is accepted as a plain View, so any container type can be
     * bound.
     */
    @NonNull
    public static LelePadIntroductoryClassDownloadBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.im_slide;
            TALLottieAnimationView imSlide = rootView.findViewById(id);
            if (imSlide == null) {
                break missingId;
            }

            id = R.id.iv_loading_failure;
            ImageView ivLoadingFailure = rootView.findViewById(id);
            if (ivLoadingFailure == null) {
                break missingId;
            }

            id = R.id.place_holder1;
            Space placeHolder1 = rootView.findViewById(id);
            if (placeHolder1 == null) {
                break missingId;
            }

            id = R.id.place_holder2;
            Space placeHolder2 = rootView.findViewById(id);
            if (placeHolder2 == null) {
                break missingId;
            }

            id = R.id.place_holder3;
            Space placeHolder3 = rootView.findViewById(id);
            if (placeHolder3 == null) {
                break missingId;
            }

            id = R.id.reloadBtn;
            Button reloadBtn = rootView.findViewById(id);
            if (reloadBtn == null) {
                break missingId;
            }

            id = R.id.section_loading;
            ConstraintLayout sectionLoading = rootView.findViewById(id);
            if (sectionLoading == null) {
                break missingId;
            }

            id = R.id.section_loading_error;
            ConstraintLayout sectionLoadingError = rootView.findViewById(id);
            if (sectionLoadingError == null) {
                break missingId;
            }

            id = R.id.tv_error_text;
            TextView tvErrorText = rootView.findViewById(id);
            if (tvErrorText == null) {
                break missingId;
            }

            id = R.id.tv_loading_desc;
            TextView tvLoadingDesc = rootView.findViewById(id);
            if (tvLoadingDesc == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            return new LelePadIntroductoryClassDownloadBinding(rootView, imSlide, ivLoadingFailure, placeHolder1,
                    placeHolder2, placeHolder3, reloadBtn, sectionLoading, sectionLoadingError, tvErrorText,
                    tvLoadingDesc, tvProgress);
        }
        // Reached only through a break, so id always holds an assigned lookup id; getResourceName
        // turns it into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
