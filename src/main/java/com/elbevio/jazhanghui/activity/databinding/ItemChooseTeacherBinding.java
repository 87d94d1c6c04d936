/*
 * Gives typed access to the item_choose_teacher layout: a LinearLayout root with an image, a
 * RadioButton and three text views found by id. Both inflate overloads end in bind. bind checks
 * the five children in a fixed order and either returns a holder with them and the root or throws
 * an exception naming the first id it could not find.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemChooseTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chooseteaherAvaster;

  /**
   * Held as a RadioButton. This class sets no checked state or listener on it, so its state is
   * whatever the layout or the caller gives it.
   */
  @NonNull
  public final RadioButton chooseteaherCheckbtn;

  @NonNull
  public final TextView chooseteaherName;

  @NonNull
  public final TextView chooseteaherNo;

  @NonNull
  public final TextView chooseteaherSchool;

  /**
   * The same object as rootView. bind takes it by cast rather than by lookup, so it cannot be the
   * cause of a missing-view exception.
   */
  @NonNull
  public final LinearLayout layoutall;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ItemChooseTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chooseteaherAvaster, @NonNull RadioButton chooseteaherCheckbtn,
      @NonNull TextView chooseteaherName, @NonNull TextView chooseteaherNo,
      @NonNull TextView chooseteaherSchool, @NonNull LinearLayout layoutall) {
    this.rootView = rootView;
    this.chooseteaherAvaster = chooseteaherAvaster;
    this.chooseteaherCheckbtn = chooseteaherCheckbtn;
    this.chooseteaherName = chooseteaherName;
    this.chooseteaherNo = chooseteaherNo;
    this.chooseteaherSchool = chooseteaherSchool;
    this.layoutall = layoutall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the returned binding wraps the item root; the parent only
    // lends its LayoutParams type.
    View root = inflater.inflate(R.layout.item_choose_teacher, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseTeacherBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id is reassigned before each lookup, so it names the first failure. For example, if
    // chooseteaher_avaster, chooseteaher_checkbtn and chooseteaher_name are found but
    // chooseteaher_no is not, the message names chooseteaher_no and chooseteaher_school is never
    // looked up.
    missingId: {
      id = R.id.chooseteaher_avaster;
      ImageView chooseteaherAvaster = ViewBindings.findChildViewById(rootView, id);
      if (chooseteaherAvaster == null) {
        break missingId;
      }

      id = R.id.chooseteaher_checkbtn;
      RadioButton chooseteaherCheckbtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseteaherCheckbtn == null) {
        break missingId;
      }

      id = R.id.chooseteaher_name;
      TextView chooseteaherName = ViewBindings.findChildViewById(rootView, id);
      if (chooseteaherName == null) {
        break missingId;
      }

      id = R.id.chooseteaher_no;
      TextView chooseteaherNo = ViewBindings.findChildViewById(rootView, id);
      if (chooseteaherNo == null) {
        break missingId;
      }

      id = R.id.chooseteaher_school;
      TextView chooseteaherSchool = ViewBindings.findChildViewById(rootView, id);
      if (chooseteaherSchool == null) {
        break missingId;
      }

      // The root cast here and the one in the return below both throw ClassCastException if bind
      // is given a root that is not a LinearLayout.
      LinearLayout layoutall = (LinearLayout) rootView;

      return new ItemChooseTeacherBinding((LinearLayout) rootView, chooseteaherAvaster,
          chooseteaherCheckbtn, chooseteaherName, chooseteaherNo, chooseteaherSchool, layoutall);
    }
    // Reached only through a break. The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
