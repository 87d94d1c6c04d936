/*
 * Binds the activity_replay_mine layout, whose root is a MultipleStatusLayout, to a Button, a
 * CheckBox, a LinearLayout, a RelativeLayout, an XRecyclerView and a plain View. The inflate
 * overloads inflate the layout and pass the root to bind. bind finds the six children in a fixed
 * order and either builds the binding through the private constructor or throws naming the first
 * absent id. getRoot returns the MultipleStatusLayout itself, so callers get that type without a
 * cast.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public final class ActivityReplayMineBinding implements ViewBinding {
  /**
   * Typed as MultipleStatusLayout rather than View; bind casts the inflated root to this type.
   */
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final CheckBox deleteAllCheckbox;

  @NonNull
  public final LinearLayout layoutDeleteAll;

  @NonNull
  public final RelativeLayout layoutEdit;

  @NonNull
  public final XRecyclerView replayXRecyclerView;

  @NonNull
  public final View viewCutline;

  /**
   * Only stores its arguments; bind is the sole caller and passes views it has already checked for
   * null.
   */
  private ActivityReplayMineBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull Button btnDelete, @NonNull CheckBox deleteAllCheckbox,
      @NonNull LinearLayout layoutDeleteAll, @NonNull RelativeLayout layoutEdit,
      @NonNull XRecyclerView replayXRecyclerView, @NonNull View viewCutline) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.deleteAllCheckbox = deleteAllCheckbox;
    this.layoutDeleteAll = layoutDeleteAll;
    this.layoutEdit = layoutEdit;
    this.replayXRecyclerView = replayXRecyclerView;
    this.viewCutline = viewCutline;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplayMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplayMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from parent while this method decides about attaching itself, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_replay_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplayMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before searching, and the first null stops the rest. For example, if
    // btn_delete and delete_all_checkbox are found but layout_delete_all is not, the third break
    // leaves id at R.id.layout_delete_all, and layout_edit, replayXRecyclerView and view_cutline
    // are never looked up.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.delete_all_checkbox;
      CheckBox deleteAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllCheckbox == null) {
        break missingId;
      }

      id = R.id.layout_delete_all;
      LinearLayout layoutDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteAll == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      RelativeLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.replayXRecyclerView;
      XRecyclerView replayXRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (replayXRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_cutline;
      View viewCutline = ViewBindings.findChildViewById(rootView, id);
      if (viewCutline == null) {
        break missingId;
      }

      // Reached only once all six views are non-null; throws ClassCastException if the layout root
      // is not a MultipleStatusLayout.
      return new ActivityReplayMineBinding((MultipleStatusLayout) rootView, btnDelete,
          deleteAllCheckbox, layoutDeleteAll, layoutEdit, replayXRecyclerView, viewCutline);
    }
    // Runs only after a break, so id always holds the id that was just searched and not found;
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
