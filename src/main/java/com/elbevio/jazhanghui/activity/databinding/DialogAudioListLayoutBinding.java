/*
 * Binds an audio list dialog: a ConstraintLayout root that contains an inner ConstraintLayout, a
 * RecyclerView for the list, close and list-name TextViews and a divider view. inflate creates the
 * tree and passes the root to bind, which finds the five children by id in field order and stores
 * them in final fields. If any child is absent, bind throws a NullPointerException that names the
 * first one missing, so a returned binding has every field set.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;

public final class DialogAudioListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Separate from rootView: this is an inner ConstraintLayout found by id, while rootView is the
   * layout's top view returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RecyclerView rvAudioList;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvListName;

  @NonNull
  public final View vDivider;

  private DialogAudioListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull RecyclerView rvAudioList,
      @NonNull TextView tvClose, @NonNull TextView tvListName, @NonNull View vDivider) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.rvAudioList = rvAudioList;
    this.tvClose = tvClose;
    this.tvListName = tvListName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the dialog layout's own root for bind rather than
    // the parent; when attachToParent is true the root is added by hand and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_audio_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioListLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups run contentView, rvAudioList, tvClose, tvListName, vDivider; if tv_close and
      // v_divider are both absent, the message is "Missing required view with ID: tvClose".
      missingId = "contentView";
      ConstraintLayout contentView = rootView.findViewById(R.id.contentView);
      if (contentView == null) {
        break missingId;
      }

      missingId = "rvAudioList";
      RecyclerView rvAudioList = rootView.findViewById(R.id.rv_audio_list);
      if (rvAudioList == null) {
        break missingId;
      }

      missingId = "tvClose";
      TextView tvClose = rootView.findViewById(R.id.tv_close);
      if (tvClose == null) {
        break missingId;
      }

      missingId = "tvListName";
      TextView tvListName = rootView.findViewById(R.id.tv_list_name);
      if (tvListName == null) {
        break missingId;
      }

      missingId = "vDivider";
      View vDivider = rootView.findViewById(R.id.v_divider);
      if (vDivider == null) {
        break missingId;
      }

      // The cast requires the dialog layout's top view to be a ConstraintLayout; contentView is a
      // different, inner view.
      return new DialogAudioListLayoutBinding((ConstraintLayout) rootView, contentView, rvAudioList,
          tvClose, tvListName, vDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
