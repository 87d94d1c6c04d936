/*
 * Binds the its message item layout, whose LinearLayout root also serves as itsBodyLL, to typed
 * references for an image view and two text views. inflate builds the tree from the layout
 * resource and passes it to bind. bind casts the root first and then finds each of the three
 * children by id, throwing if any one is missing.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupImMsgItsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind does not look it up by id.
   */
  @NonNull
  public final LinearLayout itsBodyLL;

  @NonNull
  public final ImageView itsImageIv;

  @NonNull
  public final TextView itsTitleTv;

  @NonNull
  public final TextView msgTypeNameTv;

  private ClassgroupImMsgItsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itsBodyLL, @NonNull ImageView itsImageIv, @NonNull TextView itsTitleTv,
      @NonNull TextView msgTypeNameTv) {
    this.rootView = rootView;
    this.itsBodyLL = itsBodyLL;
    this.itsImageIv = itsImageIv;
    this.itsTitleTv = itsTitleTv;
    this.msgTypeNameTv = msgTypeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImMsgItsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImMsgItsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root is added by hand below only when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.classgroup_im_msg_its_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImMsgItsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id lookup, so a root that is not a LinearLayout fails with
      // ClassCastException and not with the missing-view error.
      LinearLayout itsBodyLL = (LinearLayout) rootView;

      // If this lookup fails, id still holds itsImageIv when control reaches the throw, so the
      // message names that view.
      id = R.id.itsImageIv;
      ImageView itsImageIv = rootView.findViewById(id);
      if (itsImageIv == null) {
        break missingId;
      }

      id = R.id.itsTitleTv;
      TextView itsTitleTv = rootView.findViewById(id);
      if (itsTitleTv == null) {
        break missingId;
      }

      id = R.id.msgTypeNameTv;
      TextView msgTypeNameTv = rootView.findViewById(id);
      if (msgTypeNameTv == null) {
        break missingId;
      }

      return new ClassgroupImMsgItsItemBinding((LinearLayout) rootView, itsBodyLL, itsImageIv,
          itsTitleTv, msgTypeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
