/*
 * Holds typed references to the views of the common_business_small_teacher_container_phone layout,
 * so callers reach them without repeated ID lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds each required child by ID, casts the root to
 * ConstraintLayout and hands everything to the private constructor. Because the constructor is
 * reachable only through bind, which rejects any null lookup, every field of a finished instance
 * is set. A layout lacking a required ID never yields a binding; bind throws a
 * NullPointerException naming that ID instead.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.saas.climbgame.R;
import com.garrora.saas.smallteacher.view.SmallTeacherCommentView;
import com.garrora.saas.smallteacher.view.SmallTeacherContentView;
import com.garrora.saas.smallteacher.view.SmallTeacherHeaderView;
import com.garrora.saas.smallteacher.view.SmallTeacherNavigationView;
import com.garrora.saas.smallteacher.view.SmallTeacherShareButton;

public final class CommonBusinessSmallTeacherContainerPhoneBinding implements ViewBinding {
  /**
   * The same object as clContainer, since bind passes the root for both; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  /**
   * Not found by ID: bind fills it with the root view itself, so it and getRoot always refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final SmallTeacherCommentView comment;

  @NonNull
  public final SmallTeacherContentView content;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references in the
   * layout.
   */
  @NonNull
  public final Group groupComment;

  @NonNull
  public final SmallTeacherHeaderView header;

  @NonNull
  public final View line1;

  @NonNull
  public final View marginLeft8;

  @NonNull
  public final View marginRight8;

  @NonNull
  public final SmallTeacherNavigationView navigation;

  @NonNull
  public final SmallTeacherShareButton share;

  private CommonBusinessSmallTeacherContainerPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bg, @NonNull ConstraintLayout clContainer,
      @NonNull SmallTeacherCommentView comment, @NonNull SmallTeacherContentView content,
      @NonNull Group groupComment, @NonNull SmallTeacherHeaderView header, @NonNull View line1,
      @NonNull View marginLeft8, @NonNull View marginRight8,
      @NonNull SmallTeacherNavigationView navigation, @NonNull SmallTeacherShareButton share) {
    this.rootView = rootView;
    this.bg = bg;
    this.clContainer = clContainer;
    this.comment = comment;
    this.content = content;
    this.groupComment = groupComment;
    this.header = header;
    this.line1 = line1;
    this.marginLeft8 = marginLeft8;
    this.marginRight8 = marginRight8;
    this.navigation = navigation;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root gets no parent-derived layout params and
   * the caller must add it somewhere.
   */
  @NonNull
  public static CommonBusinessSmallTeacherContainerPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
   * params; the root is then added by hand when attachToParent is set. attachToParent true needs a
   * non-null parent, or the addView call throws a NullPointerException.
   */
  @NonNull
  public static CommonBusinessSmallTeacherContainerPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_business_small_teacher_container_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated tree. rootView must be a ConstraintLayout, or the casts throw
   * ClassCastException. It must also contain every ID below, which ViewBindings.findChildViewById
   * searches for among its descendants.
   */
  @NonNull
  public static CommonBusinessSmallTeacherContainerPhoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // The container is the root itself, so it gets no lookup and no null check.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.comment;
      SmallTeacherCommentView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.content;
      SmallTeacherContentView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.groupComment;
      Group groupComment = ViewBindings.findChildViewById(rootView, id);
      if (groupComment == null) {
        break missingId;
      }

      id = R.id.header;
      SmallTeacherHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.marginLeft8;
      View marginLeft8 = ViewBindings.findChildViewById(rootView, id);
      if (marginLeft8 == null) {
        break missingId;
      }

      id = R.id.marginRight8;
      View marginRight8 = ViewBindings.findChildViewById(rootView, id);
      if (marginRight8 == null) {
        break missingId;
      }

      id = R.id.navigation;
      SmallTeacherNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.share;
      SmallTeacherShareButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new CommonBusinessSmallTeacherContainerPhoneBinding((ConstraintLayout) rootView, bg,
          clContainer, comment, content, groupComment, header, line1, marginLeft8, marginRight8,
          navigation, share);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a
    // package:type/entry string. Lookups run in the fixed order above, so when both comment and
    // share are missing, only comment is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
