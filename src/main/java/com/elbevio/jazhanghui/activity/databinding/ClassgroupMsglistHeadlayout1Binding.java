/*
 * Binds a ConstraintLayout root to seven views found beneath it, exposing each as a final field
 * plus the root itself as msgListTopListRootlayoutCl. inflate builds the tree detached, adds it to
 * a parent if asked and then calls bind. bind resolves the ids in a fixed order, stops at the
 * first absent one and throws a NullPointerException carrying its resource name. The root is cast
 * only after all lookups succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ClassgroupMsglistHeadlayout1Binding implements ViewBinding {
  /**
   * The view passed to bind; msgListTopListRootlayoutCl refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView classgroupMsglistHeadReloginIv;

  @NonNull
  public final RelativeLayout classgroupMsglistHeadReloginRl;

  @NonNull
  public final TextView classgroupMsglistHeadReloginTip;

  /**
   * Typed as a RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView classgroupMsglistHeadVp;

  @NonNull
  public final LinearLayout classgroupMsglistHeadWhiteIndicatorLl;

  /**
   * Declared as a plain View, so bind only checks that a view with this id exists, not what class
   * it is.
   */
  @NonNull
  public final View classgroupMsglistHeadWhiteLineView;

  @NonNull
  public final RelativeLayout classgroupMsglistHeadWhiteSpaceRl;

  /**
   * Not looked up: bind stores the root here, so this field and getRoot() are the same reference.
   */
  @NonNull
  public final ConstraintLayout msgListTopListRootlayoutCl;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ClassgroupMsglistHeadlayout1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView classgroupMsglistHeadReloginIv,
      @NonNull RelativeLayout classgroupMsglistHeadReloginRl,
      @NonNull TextView classgroupMsglistHeadReloginTip, @NonNull RecyclerView classgroupMsglistHeadVp,
      @NonNull LinearLayout classgroupMsglistHeadWhiteIndicatorLl, @NonNull View classgroupMsglistHeadWhiteLineView,
      @NonNull RelativeLayout classgroupMsglistHeadWhiteSpaceRl,
      @NonNull ConstraintLayout msgListTopListRootlayoutCl) {
    this.rootView = rootView;
    this.classgroupMsglistHeadReloginIv = classgroupMsglistHeadReloginIv;
    this.classgroupMsglistHeadReloginRl = classgroupMsglistHeadReloginRl;
    this.classgroupMsglistHeadReloginTip = classgroupMsglistHeadReloginTip;
    this.classgroupMsglistHeadVp = classgroupMsglistHeadVp;
    this.classgroupMsglistHeadWhiteIndicatorLl = classgroupMsglistHeadWhiteIndicatorLl;
    this.classgroupMsglistHeadWhiteLineView = classgroupMsglistHeadWhiteLineView;
    this.classgroupMsglistHeadWhiteSpaceRl = classgroupMsglistHeadWhiteSpaceRl;
    this.msgListTopListRootlayoutCl = msgListTopListRootlayoutCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflated root stays detached, and the caller has to attach getRoot()
   * itself.
   */
  @NonNull
  public static ClassgroupMsglistHeadlayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupMsglistHeadlayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the inflater return the layout's own root for bind; the parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.classgroup_msglist_headlayout1, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupMsglistHeadlayout1Binding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one falls through to the error below.
    int id;
    // Lookups run in declaration order and each one sets id first, so a break leaves id on the
    // failing view; for example, a missing classgroup_msglist_head_vp leaves id equal to
    // R.id.classgroup_msglist_head_vp.
    missingId: {
      id = R.id.classgroup_msglist_head_relogin_iv;
      // findChildViewById casts to the declared type, so a view with this id that is not an
      // ImageView throws ClassCastException instead of taking the missing-id path.
      ImageView classgroupMsglistHeadReloginIv = ViewBindings.findChildViewById(rootView, id);
      if (classgroupMsglistHeadReloginIv == null) {
        break missingId;
      }

      id = R.id.classgroup_msglist_head_relogin_rl;
      RelativeLayout classgroupMsglistHeadReloginRl = ViewBindings.findChildViewById(rootView, id);
      if (classgroupMsglistHeadReloginRl == null) {
        break missingId;
      }

      id = R.id.classgroup_msglist_head_relogin_tip;
      TextView classgroupMsglistHeadReloginTip = ViewBindings.findChildViewById(rootView, id);
      if (classgroupMsglistHeadReloginTip == null) {
        break missingId;
      }

      id = R.id.classgroup_msglist_head_vp;
      RecyclerView classgroupMsglistHeadVp = ViewBindings.findChildViewById(rootView, id);
      if (classgroupMsglistHeadVp == null) {
        break missingId;
      }

      id = R.id.classgroup_msglist_head_white_indicator_ll;
      LinearLayout classgroupMsglistHeadWhiteIndicatorLl = ViewBindings.findChildViewById(rootView, id);
      if (classgroupMsglistHeadWhiteIndicatorLl == null) {
        break missingId;
      }

      id = R.id.classgroup_msglist_head_white_line_view;
      // Because the target type is plain View, any view class with this id passes; only its
      // absence triggers the break.
      View classgroupMsglistHeadWhiteLineView = ViewBindings.findChildViewById(rootView, id);
      if (classgroupMsglistHeadWhiteLineView == null) {
        break missingId;
      }

      id = R.id.classgroup_msglist_head_white_space_rl;
      RelativeLayout classgroupMsglistHeadWhiteSpaceRl = ViewBindings.findChildViewById(rootView, id);
      if (classgroupMsglistHeadWhiteSpaceRl == null) {
        break missingId;
      }

      // This cast comes after all seven lookups, so a root that is not a ConstraintLayout is
      // detected only once every child has been found.
      ConstraintLayout msgListTopListRootlayoutCl = (ConstraintLayout) rootView;

      // The root is passed twice, as the root and as msgListTopListRootlayoutCl, which is why both
      // fields hold the same reference.
      return new ClassgroupMsglistHeadlayout1Binding((ConstraintLayout) rootView,
          classgroupMsglistHeadReloginIv, classgroupMsglistHeadReloginRl, classgroupMsglistHeadReloginTip,
          classgroupMsglistHeadVp, classgroupMsglistHeadWhiteIndicatorLl,
          classgroupMsglistHeadWhiteLineView, classgroupMsglistHeadWhiteSpaceRl,
          msgListTopListRootlayoutCl);
    }
    // The resource name has the form package:type/entry, so a missing
    // classgroup_msglist_head_relogin_tip gives a message ending in
    // id/classgroup_msglist_head_relogin_tip.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that lacks a required id crashes the caller unless it catches this
    // explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
