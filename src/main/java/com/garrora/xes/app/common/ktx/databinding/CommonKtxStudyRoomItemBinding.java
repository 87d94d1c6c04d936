/*
 * Binds the common_ktx_study_room_item layout, whose LabelTextView and AppCompatTextView are
 * inflated straight into a parent the caller must give. inflate attaches the layout to that parent
 * and binds the parent itself, so getRoot() returns the caller's container. bind looks up
 * tv_class_room_number and then tv_class_room_time beneath the root, and throws with the resource
 * name of the first one not found.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;
import com.elbevio.business.widget.LabelTextView;

public final class CommonKtxStudyRoomItemBinding implements ViewBinding {
  /**
   * Stored as given, without a cast. Via inflate it is the parent, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Found by R.id.tv_class_room_number. Never null after bind returns.
   */
  @NonNull
  public final LabelTextView tvClassRoomNumber;

  @NonNull
  public final AppCompatTextView tvClassRoomTime;

  private CommonKtxStudyRoomItemBinding(@NonNull View rootView,
      @NonNull LabelTextView tvClassRoomNumber, @NonNull AppCompatTextView tvClassRoomTime) {
    this.rootView = rootView;
    this.tvClassRoomNumber = tvClassRoomNumber;
    this.tvClassRoomTime = tvClassRoomTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxStudyRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message parent, before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. The returned view is ignored
    // because binding works on parent.
    inflater.inflate(R.layout.common_ktx_study_room_item, parent);
    // Lookups search every descendant of parent, including views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static CommonKtxStudyRoomItemBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Checked first, so when both views are missing the exception names tv_class_room_number.
      id = R.id.tv_class_room_number;
      LabelTextView tvClassRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvClassRoomNumber == null) {
        break missingId;
      }

      id = R.id.tv_class_room_time;
      // findChildViewById is generic, so a view with this ID of another class throws
      // ClassCastException here.
      AppCompatTextView tvClassRoomTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClassRoomTime == null) {
        break missingId;
      }

      return new CommonKtxStudyRoomItemBinding(rootView, tvClassRoomNumber, tvClassRoomTime);
    }
    // Reached only after a null lookup. id still names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
