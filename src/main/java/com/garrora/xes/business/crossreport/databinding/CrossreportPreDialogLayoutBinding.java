/*
 * Binds the pre-dialog layout, whose root is a RelativeLayout, and exposes a content container and
 * two text views. inflate builds the tree and passes it to bind. bind finds the three children in
 * a fixed order and throws on the first absent one, so every instance holds all three views.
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

public final class CrossreportPreDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView crossreportTextContent;

  @NonNull
  public final TextView crossreportTextSure;

  private CrossreportPreDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TextView crossreportTextContent,
      @NonNull TextView crossreportTextSure) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.crossreportTextContent = crossreportTextContent;
    this.crossreportTextSure = crossreportTextSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossreportPreDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossreportPreDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the RelativeLayout root comes back for bind. The parent only
    // shapes layout params.
    View root = inflater.inflate(R.layout.crossreport_pre_dialog_layout, parent, false);
    // Attaching is done separately and needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossreportPreDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding it. If contentView exists
    // but crossreport_text_content does not, the message names crossreport_text_content, and
    // crossreport_text_sure is never looked for.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.crossreport_text_content;
      TextView crossreportTextContent = ViewBindings.findChildViewById(rootView, id);
      if (crossreportTextContent == null) {
        break missingId;
      }

      id = R.id.crossreport_text_sure;
      TextView crossreportTextSure = ViewBindings.findChildViewById(rootView, id);
      if (crossreportTextSure == null) {
        break missingId;
      }

      // The root is cast unchecked after all three lookups; a root of another type throws
      // ClassCastException.
      return new CrossreportPreDialogLayoutBinding((RelativeLayout) rootView, contentView,
          crossreportTextContent, crossreportTextSure);
    }
    // Resolves the remembered id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
