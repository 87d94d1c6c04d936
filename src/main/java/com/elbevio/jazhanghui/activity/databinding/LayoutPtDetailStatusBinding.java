/*
 * Binds layout_pt_detail_status, exposing its root LinearLayout and six views under it: a
 * CountDownTextView, an ImageView, two nested LinearLayouts and two TextViews. inflate builds the
 * tree and passes it to bind. bind resolves each id in declaration order and builds the binding
 * only once all six are found. The fields are final and assigned once in the private constructor,
 * so a binding always points at the same views for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.CountDownTextView;

public final class LayoutPtDetailStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CountDownTextView, so the lookup in bind only succeeds with a matching declared type;
   * a view of another class under this id surfaces as a ClassCastException at assignment.
   */
  @NonNull
  public final CountDownTextView cdtvPtDetailRemainderTime;

  @NonNull
  public final ImageView ivPtDetailStatusResult;

  @NonNull
  public final LinearLayout llPtDetailStatusPersonRootview;

  @NonNull
  public final LinearLayout llPtDetailStatusResult;

  @NonNull
  public final TextView tvPtDetailStatusRemainder;

  @NonNull
  public final TextView tvPtDetailStatusText;

  /**
   * Private; bind is the only caller and guarantees none of the seven arguments is null.
   */
  private LayoutPtDetailStatusBinding(@NonNull LinearLayout rootView,
      @NonNull CountDownTextView cdtvPtDetailRemainderTime,
      @NonNull ImageView ivPtDetailStatusResult,
      @NonNull LinearLayout llPtDetailStatusPersonRootview,
      @NonNull LinearLayout llPtDetailStatusResult, @NonNull TextView tvPtDetailStatusRemainder,
      @NonNull TextView tvPtDetailStatusText) {
    this.rootView = rootView;
    this.cdtvPtDetailRemainderTime = cdtvPtDetailRemainderTime;
    this.ivPtDetailStatusResult = ivPtDetailStatusResult;
    this.llPtDetailStatusPersonRootview = llPtDetailStatusPersonRootview;
    this.llPtDetailStatusResult = llPtDetailStatusResult;
    this.tvPtDetailStatusRemainder = tvPtDetailStatusRemainder;
    this.tvPtDetailStatusText = tvPtDetailStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPtDetailStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing a detached tree whose root carries no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPtDetailStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added below instead, and a null
    // parent with true throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_pt_detail_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPtDetailStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six ids are checked in order: remainder time, result image, person root layout, result
    // layout, remainder text, status text. When one returns null the break skips the rest, and id
    // identifies that first gap. For example, if only the result layout is missing, the three
    // earlier lookups succeed and the message names ll_pt_detail_status_result.
    missingId: {
      id = R.id.cdtv_pt_detail_remainder_time;
      CountDownTextView cdtvPtDetailRemainderTime = ViewBindings.findChildViewById(rootView, id);
      if (cdtvPtDetailRemainderTime == null) {
        break missingId;
      }

      id = R.id.iv_pt_detail_status_result;
      ImageView ivPtDetailStatusResult = ViewBindings.findChildViewById(rootView, id);
      if (ivPtDetailStatusResult == null) {
        break missingId;
      }

      id = R.id.ll_pt_detail_status_person_rootview;
      LinearLayout llPtDetailStatusPersonRootview = ViewBindings.findChildViewById(rootView, id);
      if (llPtDetailStatusPersonRootview == null) {
        break missingId;
      }

      id = R.id.ll_pt_detail_status_result;
      LinearLayout llPtDetailStatusResult = ViewBindings.findChildViewById(rootView, id);
      if (llPtDetailStatusResult == null) {
        break missingId;
      }

      id = R.id.tv_pt_detail_status_remainder;
      TextView tvPtDetailStatusRemainder = ViewBindings.findChildViewById(rootView, id);
      if (tvPtDetailStatusRemainder == null) {
        break missingId;
      }

      id = R.id.tv_pt_detail_status_text;
      TextView tvPtDetailStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvPtDetailStatusText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new LayoutPtDetailStatusBinding((LinearLayout) rootView, cdtvPtDetailRemainderTime,
          ivPtDetailStatusResult, llPtDetailStatusPersonRootview, llPtDetailStatusResult,
          tvPtDetailStatusRemainder, tvPtDetailStatusText);
    }
    // Runs only after a break, turning the recorded id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
