/*
 * Gives typed access to the views of the activity_class_room_collect layout through one object
 * with a final field per view. Both inflate overloads end in bind, which can also take a root
 * inflated elsewhere. bind finds each required child in a fixed order and throws naming the first
 * one that is absent. Otherwise it passes all of them to the private constructor, so an instance
 * exists only once every field is filled.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.classroom.R;

public final class ActivityClassRoomCollectBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the value of getRoot; bind fills it with the same object it
   * casts for main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final EmptyView errorView;

  /**
   * Not a child lookup: it holds the root itself, so main and getRoot return the same instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootFilterView;

  @NonNull
  public final ImageView subjectImg;

  @NonNull
  public final LinearLayout subjectLayout;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final ImageView termImg;

  @NonNull
  public final TextView termText;

  /**
   * Called only from bind after every lookup succeeded, which is what lets each field be declared
   * non-null.
   */
  private ActivityClassRoomCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout courseLayout, @NonNull EmptyView errorView,
      @NonNull ConstraintLayout main, @NonNull XRecyclerView recyclerView,
      @NonNull ConstraintLayout rootFilterView, @NonNull ImageView subjectImg,
      @NonNull LinearLayout subjectLayout, @NonNull TextView subjectText,
      @NonNull ImageView termImg, @NonNull TextView termText) {
    this.rootView = rootView;
    this.courseLayout = courseLayout;
    this.errorView = errorView;
    this.main = main;
    this.recyclerView = recyclerView;
    this.rootFilterView = rootFilterView;
    this.subjectImg = subjectImg;
    this.subjectLayout = subjectLayout;
    this.subjectText = subjectText;
    this.termImg = termImg;
    this.termText = termText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassRoomCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassRoomCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; when attachToParent is true the view is added below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_class_room_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassRoomCollectBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that was
    // not found.
    int id;
    // Every failed check breaks out of this labeled block to the throw; only a complete set
    // returns from inside it.
    missingId: {
      id = R.id.course_layout;
      LinearLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      EmptyView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only below the root, so the root itself is cast
      // instead, and a root that is not a ConstraintLayout fails with ClassCastException rather
      // than the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_filter_view;
      ConstraintLayout rootFilterView = ViewBindings.findChildViewById(rootView, id);
      if (rootFilterView == null) {
        break missingId;
      }

      id = R.id.subject_img;
      ImageView subjectImg = ViewBindings.findChildViewById(rootView, id);
      if (subjectImg == null) {
        break missingId;
      }

      id = R.id.subject_layout;
      LinearLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.subject_text;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.term_img;
      ImageView termImg = ViewBindings.findChildViewById(rootView, id);
      if (termImg == null) {
        break missingId;
      }

      id = R.id.term_text;
      TextView termText = ViewBindings.findChildViewById(rootView, id);
      if (termText == null) {
        break missingId;
      }

      return new ActivityClassRoomCollectBinding((ConstraintLayout) rootView, courseLayout,
          errorView, main, recyclerView, rootFilterView, subjectImg, subjectLayout, subjectText,
          termImg, termText);
    }
    // Converts the last attempted ID to its resource name, so a missing term_text is reported by
    // that name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
