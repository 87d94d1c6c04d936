/*
 * Gives typed access to one row of an audio list in the item_audio_list_layout layout: a
 * FrequencySymbol widget, a name label and a time label under a ConstraintLayout root. inflate
 * creates the row and calls bind, which finds three children in order and reuses the root as
 * itemLayout.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.FrequencySymbol;

public final class ItemAudioListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrequencySymbol fsSymbol;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvAudioTime;

  private ItemAudioListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrequencySymbol fsSymbol, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView tvAudioName, @NonNull TextView tvAudioTime) {
    this.rootView = rootView;
    this.fsSymbol = fsSymbol;
    this.itemLayout = itemLayout;
    this.tvAudioName = tvAudioName;
    this.tvAudioTime = tvAudioTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audio_list_layout, parent, false);
    // Attachment is done here rather than by the inflater, so the returned root is the row itself,
    // not the parent; a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioListLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each failed lookup leaves id at the view that was missing. If fs_symbol is absent, for
    // example, neither text view is searched, and the error names fs_symbol.
    missingId: {
      id = R.id.fs_symbol;
      FrequencySymbol fsSymbol = ViewBindings.findChildViewById(rootView, id);
      if (fsSymbol == null) {
        break missingId;
      }

      // The item_layout id is on the root itself, so itemLayout is the same object that getRoot()
      // returns; no child search is made for it.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_audio_name;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tv_audio_time;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      // The root is cast twice, once for itemLayout and once here, and both casts need it to be a
      // ConstraintLayout.
      return new ItemAudioListLayoutBinding((ConstraintLayout) rootView, fsSymbol, itemLayout,
          tvAudioName, tvAudioTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
