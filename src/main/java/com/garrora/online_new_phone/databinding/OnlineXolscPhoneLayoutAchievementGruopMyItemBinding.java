/*
 * Gives typed access to an item layout with a ConstraintLayout root, four TextViews and one
 * ImageView. inflate builds the views and passes the root to bind, which resolves each child by id
 * and only then calls the private constructor. The first id that is not found ends the bind with
 * an exception naming it, so a returned binding has all five fields set.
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

public final class OnlineXolscPhoneLayoutAchievementGruopMyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the view under group_my_item_image must be a TextView or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final TextView groupMyItemImage;

  @NonNull
  public final TextView groupMyItemName;

  @NonNull
  public final TextView groupMyItemScore;

  @NonNull
  public final TextView myGroupText;

  @NonNull
  public final ImageView scoreMyItemImage;

  private OnlineXolscPhoneLayoutAchievementGruopMyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupMyItemImage, @NonNull TextView groupMyItemName,
      @NonNull TextView groupMyItemScore, @NonNull TextView myGroupText,
      @NonNull ImageView scoreMyItemImage) {
    this.rootView = rootView;
    this.groupMyItemImage = groupMyItemImage;
    this.groupMyItemName = groupMyItemName;
    this.groupMyItemScore = groupMyItemScore;
    this.myGroupText = myGroupText;
    this.scoreMyItemImage = scoreMyItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneLayoutAchievementGruopMyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped until the view is placed in a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneLayoutAchievementGruopMyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params; a true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.online_xolsc_phone_layout_achievement_gruop_my_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneLayoutAchievementGruopMyItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups follow this fixed order, so the exception names the first missing id and the rest
      // are not checked.
      id = R.id.group_my_item_image;
      TextView groupMyItemImage = rootView.findViewById(id);
      if (groupMyItemImage == null) {
        break missingId;
      }

      id = R.id.group_my_item_name;
      TextView groupMyItemName = rootView.findViewById(id);
      if (groupMyItemName == null) {
        break missingId;
      }

      id = R.id.group_my_item_score;
      TextView groupMyItemScore = rootView.findViewById(id);
      if (groupMyItemScore == null) {
        break missingId;
      }

      id = R.id.my_group_text;
      TextView myGroupText = rootView.findViewById(id);
      if (myGroupText == null) {
        break missingId;
      }

      id = R.id.score_my_item_image;
      ImageView scoreMyItemImage = rootView.findViewById(id);
      if (scoreMyItemImage == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or the cast throws ClassCastException rather
      // than the missing-view error.
      return new OnlineXolscPhoneLayoutAchievementGruopMyItemBinding((ConstraintLayout) rootView,
          groupMyItemImage, groupMyItemName, groupMyItemScore, myGroupText, scoreMyItemImage);
    }
    // getResourceName gives the failed id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
