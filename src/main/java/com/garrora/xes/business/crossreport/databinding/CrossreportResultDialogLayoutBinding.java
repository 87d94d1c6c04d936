/*
 * Gives typed access to the views of a result dialog layout whose root is a RelativeLayout holding
 * a content container and two text views. inflate builds the view tree and calls bind. bind looks
 * up each child by ID and either returns a binding with all three set or throws naming the first
 * ID it could not find.
 */
package com.garrora.xes.business.crossreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.crossreport.R;

public final class CrossreportResultDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * It is looked up by ID beneath the root, so it is a descendant and never the root itself.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView crossreportResultTextContent;

  @NonNull
  public final TextView crossreportResultTextSure;

  private CrossreportResultDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TextView crossreportResultTextContent,
      @NonNull TextView crossreportResultTextSure) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.crossreportResultTextContent = crossreportResultTextContent;
    this.crossreportResultTextSure = crossreportResultTextSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossreportResultDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossreportResultDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root LayoutParams of the
    // parent's type without adding it to the parent.
    View root = inflater.inflate(R.layout.crossreport_result_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossreportResultDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order matters only for the error: the first missing ID in this sequence is the one
    // reported.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.crossreport_result_text_content;
      TextView crossreportResultTextContent = ViewBindings.findChildViewById(rootView, id);
      if (crossreportResultTextContent == null) {
        break missingId;
      }

      id = R.id.crossreport_result_text_sure;
      TextView crossreportResultTextSure = ViewBindings.findChildViewById(rootView, id);
      if (crossreportResultTextSure == null) {
        break missingId;
      }

      return new CrossreportResultDialogLayoutBinding((RelativeLayout) rootView, contentView,
          crossreportResultTextContent, crossreportResultTextSure);
    }
    // Example: if crossreport_result_text_content is missing, id holds
    // R.id.crossreport_result_text_content and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
