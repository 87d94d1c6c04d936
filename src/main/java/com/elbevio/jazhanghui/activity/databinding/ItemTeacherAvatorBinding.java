/*
 * Binds the item_teacher_avator layout, a LinearLayout holding two TextViews and an ImageView, to
 * typed fields. inflate creates the view tree and hands its root to bind. bind resolves each child
 * by id and builds the instance only when all three are found. Otherwise it throws, naming the
 * first id it could not find.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemTeacherAvatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it from a cast of the root rather than
   * from an id lookup.
   */
  @NonNull
  public final LinearLayout teacherAvatorRoot;

  @NonNull
  public final TextView teacherIsMain;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final ImageView teacherUrl;

  private ItemTeacherAvatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout teacherAvatorRoot, @NonNull TextView teacherIsMain,
      @NonNull TextView teacherName, @NonNull ImageView teacherUrl) {
    this.rootView = rootView;
    this.teacherAvatorRoot = teacherAvatorRoot;
    this.teacherIsMain = teacherIsMain;
    this.teacherName = teacherName;
    this.teacherUrl = teacherUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherAvatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherAvatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater derives layout params from it. The view is attached
    // only by the addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.item_teacher_avator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherAvatorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that lookup's id, so the
    // exception below names the first absent view. For example, a layout without teacher_name
    // reports that name even if teacher_url is also absent.
    missingId: {
      LinearLayout teacherAvatorRoot = (LinearLayout) rootView;

      id = R.id.teacher_is_main;
      TextView teacherIsMain = ViewBindings.findChildViewById(rootView, id);
      if (teacherIsMain == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.teacher_url;
      ImageView teacherUrl = ViewBindings.findChildViewById(rootView, id);
      if (teacherUrl == null) {
        break missingId;
      }

      return new ItemTeacherAvatorBinding((LinearLayout) rootView, teacherAvatorRoot,
          teacherIsMain, teacherName, teacherUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
