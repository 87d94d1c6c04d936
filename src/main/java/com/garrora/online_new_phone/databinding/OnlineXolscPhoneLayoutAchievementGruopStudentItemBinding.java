/*
 * Binds a row layout, with a ConstraintLayout root holding three TextViews and one ImageView, to
 * typed public fields. Both inflate overloads build the view tree and pass its root to bind, which
 * looks up each child by id and, once all four are found, builds the holder through the private
 * constructor. bind can also be called directly on a view tree inflated elsewhere. Instances share
 * no state, and each call returns a new holder over the views it was given.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneLayoutAchievementGruopStudentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupItemImage;

  @NonNull
  public final TextView groupItemName;

  @NonNull
  public final TextView groupItemScore;

  @NonNull
  public final ImageView scoreItemImage;

  private OnlineXolscPhoneLayoutAchievementGruopStudentItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView groupItemImage,
      @NonNull TextView groupItemName, @NonNull TextView groupItemScore,
      @NonNull ImageView scoreItemImage) {
    this.rootView = rootView;
    this.groupItemImage = groupItemImage;
    this.groupItemName = groupItemName;
    this.groupItemScore = groupItemScore;
    this.scoreItemImage = scoreItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneLayoutAchievementGruopStudentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and false leaves it
    // unattached, so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneLayoutAchievementGruopStudentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params for the root, but attachToRoot stays
    // false so that inflate returns the new root and not the parent. Attaching is done by hand
    // below, so attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.online_xolsc_phone_layout_achievement_gruop_student_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneLayoutAchievementGruopStudentItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.group_item_image;
      TextView groupItemImage = rootView.findViewById(id);
      if (groupItemImage == null) {
        break missingId;
      }

      id = R.id.group_item_name;
      TextView groupItemName = rootView.findViewById(id);
      if (groupItemName == null) {
        break missingId;
      }

      id = R.id.group_item_score;
      TextView groupItemScore = rootView.findViewById(id);
      if (groupItemScore == null) {
        break missingId;
      }

      id = R.id.score_item_image;
      ImageView scoreItemImage = rootView.findViewById(id);
      if (scoreItemImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, and only after all four lookups have passed.
      return new OnlineXolscPhoneLayoutAchievementGruopStudentItemBinding((ConstraintLayout) rootView,
          groupItemImage, groupItemName, groupItemScore, scoreItemImage);
    }
    // Reached only through a break, so id holds the first id in lookup order that has no view. For
    // example, if group_item_name is missing, the image lookup passed and the score and score
    // image ids were never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
