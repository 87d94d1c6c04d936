/*
 * Binds the voice translation layout, whose root relative layout is exposed both as the root and
 * as voiceTransLayout. inflate builds the view tree and hands it to bind. bind finds a cancel text
 * view, a progress bar, a failure image view and a text view by id, then builds the binding. A
 * missing child stops the lookups and throws with that child's resource name.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupVoiceTransLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ProgressBar refreshingIndicator;

  @NonNull
  public final ImageView transFailIcon;

  /**
   * The same object as rootView. It comes from a cast of the root, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout voiceTransLayout;

  @NonNull
  public final TextView voiceTransText;

  private ClassgroupVoiceTransLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ProgressBar refreshingIndicator,
      @NonNull ImageView transFailIcon, @NonNull RelativeLayout voiceTransLayout,
      @NonNull TextView voiceTransText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.refreshingIndicator = refreshingIndicator;
    this.transFailIcon = transFailIcon;
    this.voiceTransLayout = voiceTransLayout;
    this.voiceTransText = voiceTransText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupVoiceTransLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupVoiceTransLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, and addView below does the attaching. attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.classgroup_voice_trans_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupVoiceTransLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.refreshing_indicator;
      ProgressBar refreshingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (refreshingIndicator == null) {
        break missingId;
      }

      id = R.id.trans_fail_icon;
      ImageView transFailIcon = ViewBindings.findChildViewById(rootView, id);
      if (transFailIcon == null) {
        break missingId;
      }

      // There is no lookup and no change to id at this step. A root that is not a RelativeLayout
      // fails here with ClassCastException, before voice_trans_text is checked.
      RelativeLayout voiceTransLayout = (RelativeLayout) rootView;

      id = R.id.voice_trans_text;
      TextView voiceTransText = ViewBindings.findChildViewById(rootView, id);
      if (voiceTransText == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and voiceTransLayout
      // hold the same object.
      return new ClassgroupVoiceTransLayoutBinding((RelativeLayout) rootView, cancelBtn,
          refreshingIndicator, transFailIcon, voiceTransLayout, voiceTransText);
    }
    // For example, if only voice_trans_text is absent, id holds that id from the last assignment,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
