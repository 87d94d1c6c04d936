/*
 * Inflates or wraps classgroup_im_emoji_layout and holds its LinearLayout root plus four children
 * found by id: two LinearLayouts, a HorizontalScrollView and a ViewPager. inflate passes the new
 * tree to bind. bind resolves emoj_tab_view, emoj_tab_view_container, layout_scr_bottom and
 * scrPlugin in that order and creates the holder only when all four exist. A missing child stops
 * the lookup at once and raises a NullPointerException carrying that child's resource name.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupImEmojiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emojTabView;

  @NonNull
  public final HorizontalScrollView emojTabViewContainer;

  @NonNull
  public final LinearLayout layoutScrBottom;

  @NonNull
  public final ViewPager scrPlugin;

  private ClassgroupImEmojiLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emojTabView, @NonNull HorizontalScrollView emojTabViewContainer,
      @NonNull LinearLayout layoutScrBottom, @NonNull ViewPager scrPlugin) {
    this.rootView = rootView;
    this.emojTabView = emojTabView;
    this.emojTabViewContainer = emojTabViewContainer;
    this.layoutScrBottom = layoutScrBottom;
    this.scrPlugin = scrPlugin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and its layout params are left to whoever adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so bind always receives the
    // layout root. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.classgroup_im_emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImEmojiLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every id is written to id before its lookup. On a break, the variable identifies the absent
    // view: for example R.id.layout_scr_bottom when only that one is missing.
    missingId: {
      id = R.id.emoj_tab_view;
      LinearLayout emojTabView = ViewBindings.findChildViewById(rootView, id);
      if (emojTabView == null) {
        break missingId;
      }

      id = R.id.emoj_tab_view_container;
      HorizontalScrollView emojTabViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojTabViewContainer == null) {
        break missingId;
      }

      id = R.id.layout_scr_bottom;
      LinearLayout layoutScrBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrBottom == null) {
        break missingId;
      }

      id = R.id.scrPlugin;
      ViewPager scrPlugin = ViewBindings.findChildViewById(rootView, id);
      if (scrPlugin == null) {
        break missingId;
      }

      // All four lookups succeeded. The root is cast to LinearLayout, which throws
      // ClassCastException if the layout root is another type.
      return new ClassgroupImEmojiLayoutBinding((LinearLayout) rootView, emojTabView,
          emojTabViewContainer, layoutScrBottom, scrPlugin);
    }
    // Turns the saved int id into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
