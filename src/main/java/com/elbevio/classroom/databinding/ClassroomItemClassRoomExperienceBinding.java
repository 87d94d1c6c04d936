/*
 * Binds the classroom_item_class_room_experience layout, a ConstraintLayout root with two
 * TextViews, a RecyclerView and a plain View, each held as a non-null public field. Both inflate
 * overloads end in bind. bind looks up the four children in a fixed order and builds the binding
 * only when all of them are found. The first missing child ends the search with a
 * NullPointerException that names its resource.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.classroom.R;

public final class ClassroomItemClassRoomExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeClass;

  @NonNull
  public final TextView experienceTitle;

  @NonNull
  public final RecyclerView rvExperience;

  @NonNull
  public final View vBlank;

  /**
   * Private; only bind calls it, and only after all four lookups have returned non-null views.
   */
  private ClassroomItemClassRoomExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeClass, @NonNull TextView experienceTitle,
      @NonNull RecyclerView rvExperience, @NonNull View vBlank) {
    this.rootView = rootView;
    this.changeClass = changeClass;
    this.experienceTitle = experienceTitle;
    this.rvExperience = rvExperience;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemClassRoomExperienceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemClassRoomExperienceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens through addView only when
    // asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.classroom_item_class_room_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemClassRoomExperienceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The lookup order decides which id is reported. For example, if changeClass is found but
    // experienceTitle is not, id still holds R.id.experienceTitle at the break, so the message
    // names it and rvExperience and vBlank are never looked up.
    missingId: {
      id = R.id.changeClass;
      TextView changeClass = ViewBindings.findChildViewById(rootView, id);
      if (changeClass == null) {
        break missingId;
      }

      id = R.id.experienceTitle;
      TextView experienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (experienceTitle == null) {
        break missingId;
      }

      id = R.id.rvExperience;
      RecyclerView rvExperience = ViewBindings.findChildViewById(rootView, id);
      if (rvExperience == null) {
        break missingId;
      }

      id = R.id.vBlank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ClassroomItemClassRoomExperienceBinding((ConstraintLayout) rootView, changeClass,
          experienceTitle, rvExperience, vBlank);
    }
    // Reached only through a break, so id always holds the id of the view that was not found;
    // getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
