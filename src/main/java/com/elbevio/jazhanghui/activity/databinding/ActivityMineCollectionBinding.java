/*
 * Binds the activity_mine_collection layout: a RelativeLayout root plus seven views beneath it,
 * among them a delete button, a select-all checkbox and an XRecyclerView. Inflation feeds bind,
 * which finds each view by ID. bind throws a NullPointerException naming the first missing view
 * and otherwise builds the binding through the private constructor.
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

import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

/**
 * 我的收藏
 */
public final class ActivityMineCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final XRecyclerView collectionXRecyclerView;

  @NonNull
  public final CheckBox deleteAllCheckbox;

  @NonNull
  public final LinearLayout layoutDeleteAll;

  /**
   * Same type as the root but found by its own ID among the root's descendants. The child lookup
   * never returns the root itself, so this is a nested layout and not rootView.
   */
  @NonNull
  public final RelativeLayout layoutEdit;

  @NonNull
  public final LinearLayout noCollection;

  /**
   * Plain View type, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewCutline;

  private ActivityMineCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDelete, @NonNull XRecyclerView collectionXRecyclerView,
      @NonNull CheckBox deleteAllCheckbox, @NonNull LinearLayout layoutDeleteAll,
      @NonNull RelativeLayout layoutEdit, @NonNull LinearLayout noCollection,
      @NonNull View viewCutline) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.collectionXRecyclerView = collectionXRecyclerView;
    this.deleteAllCheckbox = deleteAllCheckbox;
    this.layoutDeleteAll = layoutDeleteAll;
    this.layoutEdit = layoutEdit;
    this.noCollection = noCollection;
    this.viewCutline = viewCutline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only shapes the root's layout params here; attaching is done by the
    // following step.
    View root = inflater.inflate(R.layout.activity_mine_collection, parent, false);
    if (attachToParent) {
      // addView on a null parent throws, so attachToParent true needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the ID before searching so the throw below can report it. For example,
    // with btn_delete present and collectionXRecyclerView absent, id is
    // R.id.collectionXRecyclerView when the block is left.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.collectionXRecyclerView;
      XRecyclerView collectionXRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (collectionXRecyclerView == null) {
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

      id = R.id.noCollection;
      LinearLayout noCollection = ViewBindings.findChildViewById(rootView, id);
      if (noCollection == null) {
        break missingId;
      }

      id = R.id.view_cutline;
      View viewCutline = ViewBindings.findChildViewById(rootView, id);
      if (viewCutline == null) {
        break missingId;
      }

      // Only reached once all seven lookups are non-null; the cast to RelativeLayout happens here.
      return new ActivityMineCollectionBinding((RelativeLayout) rootView, btnDelete,
          collectionXRecyclerView, deleteAllCheckbox, layoutDeleteAll, layoutEdit, noCollection,
          viewCutline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
