/*
 * Binds a camera-recording layout whose root is a ConstraintLayout containing a camera
 * PreviewView, a SmallTeacherPlayer, a microphone volume view, two text views and a no-permission
 * panel. The inflate overloads create the layout without letting the inflater attach it,
 * optionally add the result to a parent, and pass the new root to bind. bind finds eight of the
 * nine view fields by id and uses the root itself for the ninth. It throws when any id is absent,
 * so a returned binding has every field set.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.saas.climbgame.R;
import com.garrora.saas.smallteacher.view.player.SmallTeacherPlayer;
import com.garrora.saas.smallteacher.view.record.SmallTeacherMicVolumeChangeView;

public final class CommonBusinessClimbGameRightCameraRecordViewBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the given root to that type, so getRoot can
     * return it without a further cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout consNoPermission;

    /**
     * The same object as rootView, not a separate child; bind assigns the root to it without a
     * lookup.
     */
    @NonNull
    public final ConstraintLayout consRecordRoot;

    @NonNull
    public final ImageView imgNoCameraPermission;

    @NonNull
    public final SmallTeacherMicVolumeChangeView micVolumeChangeView;

    @NonNull
    public final SmallTeacherPlayer player;

    /**
     * Holds a CameraX PreviewView, found under the id textureView.
     */
    @NonNull
    public final PreviewView textureView;

    @NonNull
    public final TextView tvNoCameraPermission;

    @NonNull
    public final TextView tvStuName;

    @NonNull
    public final View viewMnBg;

    private CommonBusinessClimbGameRightCameraRecordViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consNoPermission, @NonNull ConstraintLayout consRecordRoot,
            @NonNull ImageView imgNoCameraPermission,
            @NonNull SmallTeacherMicVolumeChangeView micVolumeChangeView,
            @NonNull SmallTeacherPlayer player, @NonNull PreviewView textureView,
            @NonNull TextView tvNoCameraPermission, @NonNull TextView tvStuName,
            @NonNull View viewMnBg) {
        this.rootView = rootView;
        this.consNoPermission = consNoPermission;
        this.consRecordRoot = consRecordRoot;
        this.imgNoCameraPermission = imgNoCameraPermission;
        this.micVolumeChangeView = micVolumeChangeView;
        this.player = player;
        this.textureView = textureView;
        this.tvNoCameraPermission = tvNoCameraPermission;
        this.tvStuName = tvStuName;
        this.viewMnBg = viewMnBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonBusinessClimbGameRightCameraRecordViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left unattached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonBusinessClimbGameRightCameraRecordViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so that the root's layout params are generated for it, and leaves
        // attaching to the explicit addView below. If attachToParent is true, parent must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.common_business_climb_game_right_camera_record_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the freshly inflated root whether or not it was added to parent.
        return bind(root);
    }

    @NonNull
    public static CommonBusinessClimbGameRightCameraRecordViewBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // A break leaves id at the first absent view in lookup order; for example, if both player
        // and tv_stu_name were missing, the message would name player.
        missingId: {
            id = R.id.cons_no_permission;
            ConstraintLayout consNoPermission = ViewBindings.findChildViewById(rootView, id);
            if (consNoPermission == null) {
                break missingId;
            }

            // The record root is the layout's own root. The cast throws ClassCastException if bind
            // is given a view that is not a ConstraintLayout.
            ConstraintLayout consRecordRoot = (ConstraintLayout) rootView;

            id = R.id.img_no_camera_permission;
            ImageView imgNoCameraPermission = ViewBindings.findChildViewById(rootView, id);
            if (imgNoCameraPermission == null) {
                break missingId;
            }

            id = R.id.mic_volume_change_view;
            SmallTeacherMicVolumeChangeView micVolumeChangeView = ViewBindings.findChildViewById(rootView, id);
            if (micVolumeChangeView == null) {
                break missingId;
            }

            id = R.id.player;
            SmallTeacherPlayer player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            id = R.id.textureView;
            PreviewView textureView = ViewBindings.findChildViewById(rootView, id);
            if (textureView == null) {
                break missingId;
            }

            id = R.id.tv_no_camera_permission;
            TextView tvNoCameraPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvNoCameraPermission == null) {
                break missingId;
            }

            id = R.id.tv_stu_name;
            TextView tvStuName = ViewBindings.findChildViewById(rootView, id);
            if (tvStuName == null) {
                break missingId;
            }

            id = R.id.view_mn_bg;
            View viewMnBg = ViewBindings.findChildViewById(rootView, id);
            if (viewMnBg == null) {
                break missingId;
            }

            return new CommonBusinessClimbGameRightCameraRecordViewBinding((ConstraintLayout) rootView,
                    consNoPermission, consRecordRoot, imgNoCameraPermission, micVolumeChangeView,
                    player, textureView, tvNoCameraPermission, tvStuName, viewMnBg);
        }
        // Converts the missing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
