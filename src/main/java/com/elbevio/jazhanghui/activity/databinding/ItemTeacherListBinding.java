/*
 * Binds the item_teacher_list layout to typed references. inflate builds the view tree from that
 * layout and hands its root to bind. bind resolves each required child by id and either returns a
 * binding holding them or throws, naming the first id it could not find. All fields are set once
 * in the private constructor and never reassigned, so a binding stays tied to the one tree it was
 * built from. Callers either inflate a fresh tree or bind a root they already hold.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemTeacherListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView grade;

  @NonNull
  public final TextView hasVideo;

  @NonNull
  public final ImageView imageview;

  /**
   * Not a separate child: bind fills this with the root view itself, so it and getRoot() refer to
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutall;

  @NonNull
  public final ImageView subjectLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBottomLine;

  @NonNull
  public final TextView tvHintText;

  @NonNull
  public final TextView tvTeachFeature;

  private ItemTeacherListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView grade,
      @NonNull TextView hasVideo, @NonNull ImageView imageview,
      @NonNull ConstraintLayout layoutall, @NonNull ImageView subjectLabel,
      @NonNull TextView title, @NonNull TextView tvBottomLine, @NonNull TextView tvHintText,
      @NonNull TextView tvTeachFeature) {
    this.rootView = rootView;
    this.grade = grade;
    this.hasVideo = hasVideo;
    this.imageview = imageview;
    this.layoutall = layoutall;
    this.subjectLabel = subjectLabel;
    this.title = title;
    this.tvBottomLine = tvBottomLine;
    this.tvHintText = tvHintText;
    this.tvTeachFeature = tvTeachFeature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container. Use the
    // three-argument form when the row will sit in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false here and done by hand below, so the value handed to
    // bind is the layout's own root, not the parent. A non-null parent still turns the root's
    // layout_ attributes into layout params.
    View root = inflater.inflate(R.layout.item_teacher_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.has_video;
      TextView hasVideo = ViewBindings.findChildViewById(rootView, id);
      if (hasVideo == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // The root itself serves as layoutall, so no lookup or null check is made. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutall = (ConstraintLayout) rootView;

      id = R.id.subject_label;
      ImageView subjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (subjectLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_bottom_line;
      TextView tvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_hint_text;
      TextView tvHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvHintText == null) {
        break missingId;
      }

      id = R.id.tv_teach_feature;
      TextView tvTeachFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachFeature == null) {
        break missingId;
      }

      return new ItemTeacherListBinding((ConstraintLayout) rootView, grade, hasVideo, imageview,
          layoutall, subjectLabel, title, tvBottomLine, tvHintText, tvTeachFeature);
    }
    // id still holds the last id tried, which is the first one not found. For example, if both
    // title and tv_hint_text are absent, the search stops at title and only title is named, in
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
