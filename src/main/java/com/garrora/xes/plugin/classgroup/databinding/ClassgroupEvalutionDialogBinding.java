/*
 * Builds a typed holder for the evaluation dialog layout. inflate creates the view tree from
 * R.layout.classgroup_evalution_dialog, may add it to a parent, and passes it to bind. bind looks
 * up fourteen child views by id and stores them in public final fields. A binding either has every
 * field set or is never created, because bind throws as soon as one view is not found. The four
 * RatingBar fields rb0 to rb3 each come with a matching TextView field ending in Logotype.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.message.utils.RatingBar;
import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupEvalutionDialogBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final View evaluationBlack;

  @NonNull
  public final ImageView evaluationClose;

  @NonNull
  public final Button ok;

  @NonNull
  public final RatingBar rb0;

  @NonNull
  public final TextView rb0Logotype;

  @NonNull
  public final RatingBar rb1;

  @NonNull
  public final TextView rb1Logotype;

  @NonNull
  public final RatingBar rb2;

  @NonNull
  public final TextView rb2Logotype;

  @NonNull
  public final RatingBar rb3;

  @NonNull
  public final TextView rb3Logotype;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvEditNumber;

  private ClassgroupEvalutionDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etFeedback,
      @NonNull View evaluationBlack, @NonNull ImageView evaluationClose, @NonNull Button ok,
      @NonNull RatingBar rb0, @NonNull TextView rb0Logotype, @NonNull RatingBar rb1,
      @NonNull TextView rb1Logotype, @NonNull RatingBar rb2, @NonNull TextView rb2Logotype,
      @NonNull RatingBar rb3, @NonNull TextView rb3Logotype, @NonNull ScrollView scrollView,
      @NonNull TextView tvEditNumber) {
    this.rootView = rootView;
    this.etFeedback = etFeedback;
    this.evaluationBlack = evaluationBlack;
    this.evaluationClose = evaluationClose;
    this.ok = ok;
    this.rb0 = rb0;
    this.rb0Logotype = rb0Logotype;
    this.rb1 = rb1;
    this.rb1Logotype = rb1Logotype;
    this.rb2 = rb2;
    this.rb2Logotype = rb2Logotype;
    this.rb3 = rb3;
    this.rb3Logotype = rb3Logotype;
    this.scrollView = scrollView;
    this.tvEditNumber = tvEditNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no container-derived
   * layout params and is not attached anywhere, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ClassgroupEvalutionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupEvalutionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a given parent only supplies layout params for the root without
    // attaching it, so the addView below is the one place the root joins the parent.
    View root = inflater.inflate(R.layout.classgroup_evalution_dialog, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The view is added before bind runs, so it stays in the parent even if
    // bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupEvalutionDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves this block, id
    // still holds the id of the view that was not found. For example, if only R.id.ok is absent,
    // the first three lookups succeed and the break happens with id equal to R.id.ok.
    missingId: {
      id = R.id.et_feedback;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches.
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.evaluation_black;
      View evaluationBlack = ViewBindings.findChildViewById(rootView, id);
      if (evaluationBlack == null) {
        break missingId;
      }

      id = R.id.evaluation_close;
      ImageView evaluationClose = ViewBindings.findChildViewById(rootView, id);
      if (evaluationClose == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.rb0;
      RatingBar rb0 = ViewBindings.findChildViewById(rootView, id);
      if (rb0 == null) {
        break missingId;
      }

      id = R.id.rb0_logotype;
      TextView rb0Logotype = ViewBindings.findChildViewById(rootView, id);
      if (rb0Logotype == null) {
        break missingId;
      }

      id = R.id.rb1;
      RatingBar rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb1_logotype;
      TextView rb1Logotype = ViewBindings.findChildViewById(rootView, id);
      if (rb1Logotype == null) {
        break missingId;
      }

      id = R.id.rb2;
      RatingBar rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb2_logotype;
      TextView rb2Logotype = ViewBindings.findChildViewById(rootView, id);
      if (rb2Logotype == null) {
        break missingId;
      }

      id = R.id.rb3;
      RatingBar rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb3_logotype;
      TextView rb3Logotype = ViewBindings.findChildViewById(rootView, id);
      if (rb3Logotype == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_edit_number;
      TextView tvEditNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEditNumber == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ClassgroupEvalutionDialogBinding((LinearLayout) rootView, etFeedback,
          evaluationBlack, evaluationClose, ok, rb0, rb0Logotype, rb1, rb1Logotype, rb2,
          rb2Logotype, rb3, rb3Logotype, scrollView, tvEditNumber);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
