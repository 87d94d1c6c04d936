/*
 * Binds a RelativeLayout root to a close image, a finish text view, a LinearLayout found by id and
 * a RecyclerView, exposing each as a final field. inflate builds the tree without attaching it,
 * adds it to the parent only when asked, then calls bind. bind checks four ids in a fixed order
 * and throws a NullPointerException naming the first one that is missing. The root itself is cast
 * only when the instance is built.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ChooseTeacherDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnFinish;

  /**
   * Unlike the root-backed contentView elsewhere in this package, this one is a descendant
   * LinearLayout looked up by its own id, distinct from the RelativeLayout root.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RecyclerView recylerView;

  private ChooseTeacherDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnFinish, @NonNull LinearLayout contentView,
      @NonNull RecyclerView recylerView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFinish = btnFinish;
    this.contentView = contentView;
    this.recylerView = recylerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseTeacherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseTeacherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root; the
    // parent is used only to resolve layout params.
    View root = inflater.inflate(R.layout.choose_teacher_dialog, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseTeacherDialogBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one falls through to the error below.
    int id;
    // Order is btn_close, btn_finish, contentView, recylerView; id tracks the current one so the
    // throw below names exactly the first missing view.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.contentView;
      // findChildViewById casts to the declared type, so a view with this id that is not a
      // LinearLayout throws ClassCastException here instead of reaching the missing-id path.
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a RelativeLayout is detected only
      // after all four children have been found.
      return new ChooseTeacherDialogBinding((RelativeLayout) rootView, btnClose, btnFinish,
          contentView, recylerView);
    }
    // For example, with btn_finish absent the message ends in id/btn_finish; views found earlier
    // are not kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
