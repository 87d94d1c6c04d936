/*
 * Gives typed access to the views of the online_xolsc_phone_view_course_enter layout, whose root
 * is a RelativeLayout. inflate builds the tree and passes its root to bind. bind looks up seven
 * required views by id in a fixed order and throws on the first one that is absent; otherwise it
 * passes them all to the private constructor. Every field is final and set only there, so a
 * binding always refers to one complete view tree.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscPhoneViewCourseEnterBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind; a root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBody;

  @NonNull
  public final ProgressBar pbCsreadyLoading;

  /**
   * Looked up by id under the root, so this is a view separate from rootView unless the root
   * itself carries rl_entry_body, since findViewById also checks the view it is called on.
   */
  @NonNull
  public final RelativeLayout rlEntryBody;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCsreadyEnter;

  @NonNull
  public final TextView tvCsreadyEnterText;

  /**
   * Typed as ImageView, so only image methods, not text ones, can be called through this field.
   */
  @NonNull
  public final ImageView tvDown;

  private OnlineXolscPhoneViewCourseEnterBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBody, @NonNull ProgressBar pbCsreadyLoading,
      @NonNull RelativeLayout rlEntryBody, @NonNull TextView tvCount,
      @NonNull TextView tvCsreadyEnter, @NonNull TextView tvCsreadyEnterText,
      @NonNull ImageView tvDown) {
    this.rootView = rootView;
    this.flBody = flBody;
    this.pbCsreadyLoading = pbCsreadyLoading;
    this.rlEntryBody = rlEntryBody;
    this.tvCount = tvCount;
    this.tvCsreadyEnter = tvCsreadyEnter;
    this.tvCsreadyEnterText = tvCsreadyEnterText;
    this.tvDown = tvDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewCourseEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are dropped and the caller sets layout
    // params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewCourseEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the returned view is this layout's root and not the
    // parent, which keeps bind correct; attachment is done by hand below.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_course_enter, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewCourseEnterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Each lookup overwrites id before testing, so after a break id holds exactly the first
    // missing view; later views are never checked.
    missingId: {
      id = R.id.fl_body;
      FrameLayout flBody = rootView.findViewById(id);
      if (flBody == null) {
        break missingId;
      }

      id = R.id.pb_csready_loading;
      ProgressBar pbCsreadyLoading = rootView.findViewById(id);
      if (pbCsreadyLoading == null) {
        break missingId;
      }

      id = R.id.rl_entry_body;
      RelativeLayout rlEntryBody = rootView.findViewById(id);
      if (rlEntryBody == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_csready_enter;
      TextView tvCsreadyEnter = rootView.findViewById(id);
      if (tvCsreadyEnter == null) {
        break missingId;
      }

      id = R.id.tv_csready_enter_text;
      TextView tvCsreadyEnterText = rootView.findViewById(id);
      if (tvCsreadyEnterText == null) {
        break missingId;
      }

      id = R.id.tv_down;
      ImageView tvDown = rootView.findViewById(id);
      if (tvDown == null) {
        break missingId;
      }

      // Reached only once all seven lookups found a view.
      return new OnlineXolscPhoneViewCourseEnterBinding((RelativeLayout) rootView, flBody,
          pbCsreadyLoading, rlEntryBody, tvCount, tvCsreadyEnter, tvCsreadyEnterText, tvDown);
    }
    // getResourceName yields the package:type/entry name, e.g. <package>:id/tv_count when tv_count
    // is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
