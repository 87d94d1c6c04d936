/*
 * Binds a LinearLayout root to its finish text view, close image and RecyclerView, exposing each
 * as a final field. inflate builds the tree detached and passes its root to bind. bind looks up
 * three child ids in order and throws on the first absent one, naming it by resource name. The
 * root itself doubles as contentView.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ChooseCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFinish;

  /**
   * The root object rather than a looked-up child, so it is the same reference getRoot() returns.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView imgDialogClose;

  @NonNull
  public final RecyclerView recylerView;

  private ChooseCompareBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFinish,
      @NonNull LinearLayout contentView, @NonNull ImageView imgDialogClose,
      @NonNull RecyclerView recylerView) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.contentView = contentView;
    this.imgDialogClose = imgDialogClose;
    this.recylerView = recylerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.choose_compare, parent, false);
    // Needs a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCompareBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one falls through to the error below.
    int id;
    missingId: {
      id = R.id.btn_finish;
      TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      // If the root is not a LinearLayout this cast throws ClassCastException, but only after
      // btn_finish has been found.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.img_dialog_close;
      ImageView imgDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogClose == null) {
        break missingId;
      }

      // This class sets no adapter or layout manager on the RecyclerView; that is left to whoever
      // holds the binding.
      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      return new ChooseCompareBinding((LinearLayout) rootView, btnFinish, contentView,
          imgDialogClose, recylerView);
    }
    // For example, if img_dialog_close is absent, id still holds that id here and the message ends
    // in id/img_dialog_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
