/*
 * Binds the evaluation dialog layout to typed fields. The layout holds an edit text, an image
 * view, a button, a scroll view, a plain view, four custom rating bars each paired with a text
 * view, and one more text view. inflate builds the tree and bind looks up all fourteen children by
 * id in a fixed order. The lookups stop at the first missing child and throw with its resource
 * name. Only when every child is found is the binding built, with the root cast to a linear
 * layout.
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

public final class EvalutionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFeedback;

  /**
   * Typed as plain View, so any view class with this id is accepted and no cast can fail on it.
   */
  @NonNull
  public final View evaluationBlack;

  @NonNull
  public final ImageView evaluationClose;

  @NonNull
  public final Button ok;

  /**
   * rb0 to rb3 pair by number with rb0Logotype to rb3Logotype. bind looks up each bar right before
   * its text view.
   */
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

  /**
   * Arguments are matched by position. Several neighbouring parameters share a type, such as the
   * four text views or the four rating bars, so a swap in the call from bind would still compile
   * but bind the wrong views.
   */
  private EvalutionDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etFeedback,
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

  @NonNull
  public static EvalutionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The caller adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvalutionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.evalution_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvalutionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, if
      // both ok and rb0 are absent, ok is checked first and is the one named.
      id = R.id.et_feedback;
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
      // RatingBar here is the class from com.garrora.xes.app.message.utils, not
      // android.widget.RatingBar. A view of another class with this id fails with
      // ClassCastException at the assignment.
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

      // Each lookup searches every descendant of the root's children. A view nested inside the
      // scroll view is found the same way as a direct child.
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

      // The root is cast only here. A root that is not a LinearLayout throws ClassCastException
      // after all fourteen lookups succeed.
      return new EvalutionDialogBinding((LinearLayout) rootView, etFeedback, evaluationBlack,
          evaluationClose, ok, rb0, rb0Logotype, rb1, rb1Logotype, rb2, rb2Logotype, rb3,
          rb3Logotype, scrollView, tvEditNumber);
    }
    // The resource name is read from the root's resources. For example, a missing tv_edit_number
    // is reported only when all thirteen earlier views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
