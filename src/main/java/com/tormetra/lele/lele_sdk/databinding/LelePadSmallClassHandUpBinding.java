/*
 * Binds the four child views of the lele_pad_small_class_hand_up layout, which is inflated
 * directly into a caller's container, to typed fields. inflate attaches the layout's views to the
 * parent and then binds over that parent, so getRoot returns the caller's container. bind looks
 * each child up by id in a fixed order and throws a NullPointerException naming the first missing
 * id. Instances exist only through bind and never change afterwards.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.layer.tools.operate.view.CountDownTimerButton;

import java.util.Objects;

public final class LelePadSmallClassHandUpBinding implements ViewBinding {
    /**
     * After inflate this is the parent passed in, so the binding shares that view with its caller
     * rather than owning a root of its own.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView layerGraffitiIvHandUpHand;

    @NonNull
    public final TextView layerGraffitiIvHandUpHandText;

    @NonNull
    public final CountDownTimerButton layerGraffitiTvHandUpTips;

    @NonNull
    public final ConstraintLayout layoutHandUp;

    /**
     * Private; bind calls it only after all four lookups returned non-null views.
     */
    private LelePadSmallClassHandUpBinding(@NonNull View rootView, @NonNull ImageView layerGraffitiIvHandUpHand,
                                           @NonNull TextView layerGraffitiIvHandUpHandText,
                                           @NonNull CountDownTimerButton layerGraffitiTvHandUpTips,
                                           @NonNull ConstraintLayout layoutHandUp) {
        this.rootView = rootView;
        this.layerGraffitiIvHandUpHand = layerGraffitiIvHandUpHand;
        this.layerGraffitiIvHandUpHandText = layerGraffitiIvHandUpHandText;
        this.layerGraffitiTvHandUpTips = layerGraffitiTvHandUpTips;
        this.layoutHandUp = layoutHandUp;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Requires a parent: the two-argument inflate attaches the new views to it, and the search in
     * bind then covers the whole parent, including any children it already had.
     */
    @NonNull
    public static LelePadSmallClassHandUpBinding inflate(@NonNull LayoutInflater inflater,
                                                         @NonNull ViewGroup parent) {
        // Fails with a message naming parent before any inflation work happens.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.lele_pad_small_class_hand_up, parent);
        return bind(parent);
    }

    /**
     * The root stays a plain View, so no cast can fail here. If both
     * layer_graffiti_tv_hand_up_tips and layout_hand_up are missing, the search stops at the
     * first, and only that id appears in the message.
     */
    @NonNull
    public static LelePadSmallClassHandUpBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.layer_graffiti_iv_hand_up_hand;
            ImageView layerGraffitiIvHandUpHand = rootView.findViewById(id);
            if (layerGraffitiIvHandUpHand == null) {
                break missingId;
            }

            id = R.id.layer_graffiti_iv_hand_up_hand_text;
            TextView layerGraffitiIvHandUpHandText = rootView.findViewById(id);
            if (layerGraffitiIvHandUpHandText == null) {
                break missingId;
            }

            id = R.id.layer_graffiti_tv_hand_up_tips;
            CountDownTimerButton layerGraffitiTvHandUpTips = rootView.findViewById(id);
            if (layerGraffitiTvHandUpTips == null) {
                break missingId;
            }

            id = R.id.layout_hand_up;
            ConstraintLayout layoutHandUp = rootView.findViewById(id);
            if (layoutHandUp == null) {
                break missingId;
            }

            return new LelePadSmallClassHandUpBinding(rootView, layerGraffitiIvHandUpHand,
                    layerGraffitiIvHandUpHandText, layerGraffitiTvHandUpTips, layoutHandUp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
