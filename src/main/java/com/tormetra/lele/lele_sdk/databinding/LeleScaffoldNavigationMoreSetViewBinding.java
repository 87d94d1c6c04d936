/*
 * Binds the lele_scaffold_navigation_more_set_view layout, whose root is a ConstraintLayout. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up twenty-two child
 * views by id and hands them, with the root, to the private constructor. Every lookup must
 * succeed. The first id that is not found stops construction with a NullPointerException naming
 * that resource, so a returned binding never holds a null field. The binding keeps no other state,
 * and since all fields are final, it stays tied to the one tree it was built from.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.layer.system.navigation.view.DisClickImageView;

/**
 * The root is private and reached through getRoot, while the child references are public final
 * fields that callers read directly.
 */
public final class LeleScaffoldNavigationMoreSetViewBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; every child field was found inside
   * this tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout groupConcentration;

  @NonNull
  public final ConstraintLayout groupDemotion;

  @NonNull
  public final ConstraintLayout groupEye;

  @NonNull
  public final ConstraintLayout groupVersion;

  /**
   * Typed as DisClickImageView rather than plain ImageView, so the view with this id in the layout
   * must be of that class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final DisClickImageView ivConcentrationSwitch;

  @NonNull
  public final DisClickImageView ivDemotionSwitch;

  @NonNull
  public final ImageView ivEyesSwitch;

  @NonNull
  public final ImageView ivIcConcentration;

  @NonNull
  public final ImageView ivIcDemotion;

  @NonNull
  public final ImageView ivIcEye;

  @NonNull
  public final ImageView ivIcVersion;

  /**
   * Held as the androidx.legacy Space class, so the layout element with this id must be that class
   * or a subclass for the lookup to cast.
   */
  @NonNull
  public final Space logUploadEmpty;

  @NonNull
  public final TextView moreTitle;

  @NonNull
  public final TextView tvConcentration;

  @NonNull
  public final TextView tvDemotion;

  @NonNull
  public final TextView tvEyeDescribe;

  @NonNull
  public final TextView tvUploadLog;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionDesc;

  /**
   * Typed as plain View, as viewTouchClose is, so any view class with this id satisfies the
   * lookup.
   */
  @NonNull
  public final View viewLineMore;

  @NonNull
  public final LinearLayout viewMoreSet;

  @NonNull
  public final View viewTouchClose;

  /**
   * Private: instances come only from bind, which has checked that every argument is non-null
   * before calling here.
   */
  private LeleScaffoldNavigationMoreSetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupConcentration, @NonNull ConstraintLayout groupDemotion,
      @NonNull ConstraintLayout groupEye, @NonNull ConstraintLayout groupVersion,
      @NonNull DisClickImageView ivConcentrationSwitch,
      @NonNull DisClickImageView ivDemotionSwitch, @NonNull ImageView ivEyesSwitch,
      @NonNull ImageView ivIcConcentration, @NonNull ImageView ivIcDemotion,
      @NonNull ImageView ivIcEye, @NonNull ImageView ivIcVersion, @NonNull Space logUploadEmpty,
      @NonNull TextView moreTitle, @NonNull TextView tvConcentration, @NonNull TextView tvDemotion,
      @NonNull TextView tvEyeDescribe, @NonNull TextView tvUploadLog, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionDesc, @NonNull View viewLineMore,
      @NonNull LinearLayout viewMoreSet, @NonNull View viewTouchClose) {
    this.rootView = rootView;
    this.groupConcentration = groupConcentration;
    this.groupDemotion = groupDemotion;
    this.groupEye = groupEye;
    this.groupVersion = groupVersion;
    this.ivConcentrationSwitch = ivConcentrationSwitch;
    this.ivDemotionSwitch = ivDemotionSwitch;
    this.ivEyesSwitch = ivEyesSwitch;
    this.ivIcConcentration = ivIcConcentration;
    this.ivIcDemotion = ivIcDemotion;
    this.ivIcEye = ivIcEye;
    this.ivIcVersion = ivIcVersion;
    this.logUploadEmpty = logUploadEmpty;
    this.moreTitle = moreTitle;
    this.tvConcentration = tvConcentration;
    this.tvDemotion = tvDemotion;
    this.tvEyeDescribe = tvEyeDescribe;
    this.tvUploadLog = tvUploadLog;
    this.tvVersion = tvVersion;
    this.tvVersionDesc = tvVersionDesc;
    this.viewLineMore = viewLineMore;
    this.viewMoreSet = viewMoreSet;
    this.viewTouchClose = viewTouchClose;
  }

  /**
   * Returns the top of the inflated tree; when inflated without attaching, the caller adds this
   * view to a parent itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static LeleScaffoldNavigationMoreSetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static LeleScaffoldNavigationMoreSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params suited to it, while attachToRoot false makes
    // inflate return the layout's own root rather than parent; attaching is then done once, below.
    View root = inflater.inflate(R.layout.lele_scaffold_navigation_more_set_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated by other means. rootView itself must be a ConstraintLayout, or
   * the final cast throws a ClassCastException, even after all lookups have passed.
   */
  @NonNull
  public static LeleScaffoldNavigationMoreSetViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A null lookup breaks to the throw below with id still holding the failing resource; only
    // when every check passes does the return inside the block run. Example: if the four group
    // views are found but iv_concentration_switch is absent, id equals
    // R.id.iv_concentration_switch at the break, so the message names that id and later ids are
    // never checked.
    missingId: {
      id = R.id.group_concentration;
      ConstraintLayout groupConcentration = rootView.findViewById(id);
      if (groupConcentration == null) {
        break missingId;
      }

      id = R.id.group_demotion;
      ConstraintLayout groupDemotion = rootView.findViewById(id);
      if (groupDemotion == null) {
        break missingId;
      }

      id = R.id.group_eye;
      ConstraintLayout groupEye = rootView.findViewById(id);
      if (groupEye == null) {
        break missingId;
      }

      id = R.id.group_version;
      ConstraintLayout groupVersion = rootView.findViewById(id);
      if (groupVersion == null) {
        break missingId;
      }

      id = R.id.iv_concentration_switch;
      DisClickImageView ivConcentrationSwitch = rootView.findViewById(id);
      if (ivConcentrationSwitch == null) {
        break missingId;
      }

      id = R.id.iv_demotion_switch;
      DisClickImageView ivDemotionSwitch = rootView.findViewById(id);
      if (ivDemotionSwitch == null) {
        break missingId;
      }

      id = R.id.iv_eyes_switch;
      ImageView ivEyesSwitch = rootView.findViewById(id);
      if (ivEyesSwitch == null) {
        break missingId;
      }

      id = R.id.iv_ic_concentration;
      ImageView ivIcConcentration = rootView.findViewById(id);
      if (ivIcConcentration == null) {
        break missingId;
      }

      id = R.id.iv_ic_demotion;
      ImageView ivIcDemotion = rootView.findViewById(id);
      if (ivIcDemotion == null) {
        break missingId;
      }

      id = R.id.iv_ic_eye;
      ImageView ivIcEye = rootView.findViewById(id);
      if (ivIcEye == null) {
        break missingId;
      }

      id = R.id.iv_ic_version;
      ImageView ivIcVersion = rootView.findViewById(id);
      if (ivIcVersion == null) {
        break missingId;
      }

      id = R.id.log_upload_empty;
      Space logUploadEmpty = rootView.findViewById(id);
      if (logUploadEmpty == null) {
        break missingId;
      }

      id = R.id.more_title;
      TextView moreTitle = rootView.findViewById(id);
      if (moreTitle == null) {
        break missingId;
      }

      id = R.id.tv_concentration;
      TextView tvConcentration = rootView.findViewById(id);
      if (tvConcentration == null) {
        break missingId;
      }

      id = R.id.tv_demotion;
      TextView tvDemotion = rootView.findViewById(id);
      if (tvDemotion == null) {
        break missingId;
      }

      id = R.id.tv_eye_describe;
      TextView tvEyeDescribe = rootView.findViewById(id);
      if (tvEyeDescribe == null) {
        break missingId;
      }

      id = R.id.tv_upload_log;
      TextView tvUploadLog = rootView.findViewById(id);
      if (tvUploadLog == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_desc;
      TextView tvVersionDesc = rootView.findViewById(id);
      if (tvVersionDesc == null) {
        break missingId;
      }

      id = R.id.view_line_more;
      View viewLineMore = rootView.findViewById(id);
      if (viewLineMore == null) {
        break missingId;
      }

      id = R.id.view_more_set;
      LinearLayout viewMoreSet = rootView.findViewById(id);
      if (viewMoreSet == null) {
        break missingId;
      }

      id = R.id.view_touch_close;
      View viewTouchClose = rootView.findViewById(id);
      if (viewTouchClose == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null.
      return new LeleScaffoldNavigationMoreSetViewBinding((ConstraintLayout) rootView,
          groupConcentration, groupDemotion, groupEye, groupVersion, ivConcentrationSwitch,
          ivDemotionSwitch, ivEyesSwitch, ivIcConcentration, ivIcDemotion, ivIcEye, ivIcVersion,
          logUploadEmpty, moreTitle, tvConcentration, tvDemotion, tvEyeDescribe, tvUploadLog,
          tvVersion, tvVersionDesc, viewLineMore, viewMoreSet, viewTouchClose);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
