/*
 * Binds a small layout with a text view and an on/off switch inside a RelativeLayout root. bind
 * finds the two children and casts the root. It stores the root twice, once as rootView_ for
 * getRoot and once as the public rootView field, so both refer to the same object.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class TemInternalTestBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView internalText;

  /**
   * The same object as rootView_. It is taken by casting the root, because a child lookup cannot
   * return the root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Switch switchOffOn;

  private TemInternalTestBinding(@NonNull RelativeLayout rootView_,
      @NonNull TextView internalText,
      @NonNull RelativeLayout rootView,
      @NonNull Switch switchOffOn) {
    this.rootView_ = rootView_;
    this.internalText = internalText;
    this.rootView = rootView;
    this.switchOffOn = switchOffOn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static TemInternalTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemInternalTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is handled by hand below, so the returned view is always the inflated root; attaching
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.tem_internal_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemInternalTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup, so after an early exit it names the missing child.
      id = R.id.internal_text;
      TextView internalText = ViewBindings.findChildViewById(rootView, id);
      if (internalText == null) {
        break missingId;
      }

      // The cast happens before the switch lookup. A root that is not a RelativeLayout therefore
      // throws ClassCastException even when switch_off_on is also missing.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.switch_off_on;
      Switch switchOffOn = ViewBindings.findChildViewById(rootView, id);
      if (switchOffOn == null) {
        break missingId;
      }

      return new TemInternalTestBinding((RelativeLayout) rootView, internalText,
          rootView1, switchOffOn);
    }
    // Example: if switch_off_on is absent, the thrown message ends with id/switch_off_on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
