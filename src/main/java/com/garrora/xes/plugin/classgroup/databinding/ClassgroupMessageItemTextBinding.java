/*
 * Binds the text message item layout, a LinearLayout root holding one TextViewFixTouchConsume body
 * view. inflate makes the tree and passes its root to bind. bind finds the body by id and returns
 * the holder, or throws a NullPointerException naming the id when the body is absent. The binding
 * holds only these two references and adds no state of its own.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.message.common.ui.widget.TextViewFixTouchConsume;
import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupMessageItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewFixTouchConsume nimMessageItemTextBody;

  private ClassgroupMessageItemTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewFixTouchConsume nimMessageItemTextBody) {
    this.rootView = rootView;
    this.nimMessageItemTextBody = nimMessageItemTextBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupMessageItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupMessageItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added to parent afterwards, so the returned
    // binding is rooted at the layout's own LinearLayout. Calling with attachToParent true and a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.classgroup_message_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupMessageItemTextBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.nim_message_item_text_body;
      TextViewFixTouchConsume nimMessageItemTextBody = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageItemTextBody == null) {
        break missingId;
      }

      // The LinearLayout cast follows the lookup, so a root of another type fails with
      // ClassCastException only after the body has been found.
      return new ClassgroupMessageItemTextBinding((LinearLayout) rootView, nimMessageItemTextBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
