/*
 * Binds a layout whose views are inflated straight into a caller-supplied ViewGroup rather than
 * under a root of their own. The only inflate takes a required parent, inflates into it and binds
 * that parent, so getRoot returns the caller's container. bind then finds five children by id and
 * throws with the first missing id's name.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.app.message.session.emoji.EmoticonPickerView;

import java.util.Objects;

public final class ClassgroupImBottomLayoutActivityBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, because it is whatever container was passed to
   * inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final LinearLayout actionsPageIndicator;

  @NonNull
  public final EmoticonPickerView emoticonPickerView;

  @NonNull
  public final LinearLayout fmInputActions;

  @NonNull
  public final ViewPager viewPager;

  private ClassgroupImBottomLayoutActivityBinding(@NonNull View rootView,
      @NonNull LinearLayout actionsLayout, @NonNull LinearLayout actionsPageIndicator,
      @NonNull EmoticonPickerView emoticonPickerView, @NonNull LinearLayout fmInputActions,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.actionsPageIndicator = actionsPageIndicator;
    this.emoticonPickerView = emoticonPickerView;
    this.fmInputActions = fmInputActions;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, since the layout's views need a container to be added
   * to; a null parent is rejected at once.
   */
  @NonNull
  public static ClassgroupImBottomLayoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message parent before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null parent, so the new views become children of
    // parent and the binding below is built over parent itself.
    inflater.inflate(R.layout.classgroup_im_bottom_layout_activity, parent);
    // Lookups scan parent's children in index order, so a view with one of these ids already in
    // parent before this call is found ahead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ClassgroupImBottomLayoutActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.actions_page_indicator;
      LinearLayout actionsPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (actionsPageIndicator == null) {
        break missingId;
      }

      id = R.id.emoticon_picker_view;
      EmoticonPickerView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      id = R.id.fm_input_actions;
      LinearLayout fmInputActions = ViewBindings.findChildViewById(rootView, id);
      if (fmInputActions == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View works as the root here, unlike the bindings
      // above that require a LinearLayout or FrameLayout.
      return new ClassgroupImBottomLayoutActivityBinding(rootView, actionsLayout, actionsPageIndicator,
          emoticonPickerView, fmInputActions, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
