/*
 * Binds the failed-guide layout. inflate loads R.layout.crossreport_failed_guide_layout and hands
 * its root to bind, which finds an ImageView and a TextView among the root's children and returns
 * them with the RelativeLayout root in one holder. Binding is all or nothing, so a returned object
 * never holds a null view.
 */
package com.garrora.xes.business.crossreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.crossreport.R;

public final class CrossreportFailedGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardLayout;

  @NonNull
  public final TextView contentText;

  private CrossreportFailedGuideLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cardLayout, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossreportFailedGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossreportFailedGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the layout root, not the parent, so the
    // manual addView attaches the right view and bind checks it.
    View root = inflater.inflate(R.layout.crossreport_failed_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossreportFailedGuideLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.card_layout;
      ImageView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // This lookup runs only after card_layout was found. If both views are absent, the message
      // names card_layout.
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new CrossreportFailedGuideLayoutBinding((RelativeLayout) rootView, cardLayout,
          contentText);
    }
    // getResourceName returns the full package:type/entry form, so a missing content_text is
    // reported with a name ending in id/content_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
