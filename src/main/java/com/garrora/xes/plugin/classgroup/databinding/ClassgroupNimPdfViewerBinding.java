/*
 * Turns the PDF viewer layout into one holder object. Both inflate overloads build the view tree
 * and pass it to bind, which finds the title bar and the PDF view by ID. bind then stores them,
 * with the root, in final fields. Callers read the public fields for the child views and call
 * getRoot for the top view.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;

public final class ClassgroupNimPdfViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself instead of looking up a child,
   * so both fields point at one LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImCommonTitleView parentGroupFiledetailTitleview;

  @NonNull
  public final PDFView pdfView;

  private ClassgroupNimPdfViewerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot,
      @NonNull ImCommonTitleView parentGroupFiledetailTitleview, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.parentGroupFiledetailTitleview = parentGroupFiledetailTitleview;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupNimPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater so the root gets layout params suited to it, but it is not
   * attached there. It is attached below, and only when asked, so a null parent with
   * attachToParent true fails on addView.
   */
  @NonNull
  public static ClassgroupNimPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classgroup_nim_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
   */
  @NonNull
  public static ClassgroupNimPdfViewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout llRoot = (LinearLayout) rootView;

    int id;
    // Each lookup sets id before the null check, so a break leaves id holding the first view not
    // found. For example, if the title view exists but the PDF view does not, id is R.id.pdfView
    // when the message is built.
    missingId: {
      id = R.id.parent_group_filedetail_titleview;
      ImCommonTitleView parentGroupFiledetailTitleview = rootView.findViewById(id);
      if (parentGroupFiledetailTitleview == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      return new ClassgroupNimPdfViewerBinding((LinearLayout) rootView, llRoot,
          parentGroupFiledetailTitleview, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
