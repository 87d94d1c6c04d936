/*
 * Binds a diagnosis result row: a ConstraintLayout with a left and a right Guideline, a QCheckBox
 * and a title TextView. inflate builds the tree and passes its root to bind, which finds the four
 * views by id and stores them in final fields. The guidelines are looked up like the other views
 * because Guideline is a View subclass. bind returns a binding only when all four are present and
 * otherwise throws, naming the first one missing.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.QCheckBox;

public final class DiagnosisResultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final QCheckBox resultCheck;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final Guideline rightGuideline;

  private DiagnosisResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline leftGuideline, @NonNull QCheckBox resultCheck,
      @NonNull TextView resultTitle, @NonNull Guideline rightGuideline) {
    this.rootView = rootView;
    this.leftGuideline = leftGuideline;
    this.resultCheck = resultCheck;
    this.resultTitle = resultTitle;
    this.rightGuideline = rightGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosisResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnosisResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row's own root, which bind casts; parent
    // still supplies layout params, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.diagnosis_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosisResultLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run left guideline, check box, title, right guideline, each naming its field first;
    // for example, if both result_title and rightGuideline are missing, the message ends with
    // resultTitle because the title lookup fails first.
    missingId: {
      missingId = "leftGuideline";
      Guideline leftGuideline = rootView.findViewById(R.id.leftGuideline);
      if (leftGuideline == null) {
        break missingId;
      }

      missingId = "resultCheck";
      QCheckBox resultCheck = rootView.findViewById(R.id.result_check);
      if (resultCheck == null) {
        break missingId;
      }

      missingId = "resultTitle";
      TextView resultTitle = rootView.findViewById(R.id.result_title);
      if (resultTitle == null) {
        break missingId;
      }

      missingId = "rightGuideline";
      Guideline rightGuideline = rootView.findViewById(R.id.rightGuideline);
      if (rightGuideline == null) {
        break missingId;
      }

      // The cast needs the row's top view to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new DiagnosisResultLayoutBinding((ConstraintLayout) rootView, leftGuideline,
          resultCheck, resultTitle, rightGuideline);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
