/*
 * Binds the classgroup_im_msg_studyinfo_item layout, whose LinearLayout root is itself exposed as
 * studyInfoBodyLl. inflate passes the inflated root to bind. bind looks up two TextViews by id,
 * stuInfoDes then stuInfoTitle, and builds the binding. The first one not found causes a
 * NullPointerException that carries its resource name.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupImMsgStudyinfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stuInfoDes;

  @NonNull
  public final TextView stuInfoTitle;

  @NonNull
  public final LinearLayout studyInfoBodyLl;

  /**
   * Only bind calls this, passing the root twice, as rootView and as studyInfoBodyLl.
   */
  private ClassgroupImMsgStudyinfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stuInfoDes, @NonNull TextView stuInfoTitle,
      @NonNull LinearLayout studyInfoBodyLl) {
    this.rootView = rootView;
    this.stuInfoDes = stuInfoDes;
    this.stuInfoTitle = stuInfoTitle;
    this.studyInfoBodyLl = studyInfoBodyLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImMsgStudyinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImMsgStudyinfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params without the inflater attaching the root. Attaching is done by
    // addView afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.classgroup_im_msg_studyinfo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImMsgStudyinfoItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id goes into the error message.
    int id;
    missingId: {
      id = R.id.stuInfoDes;
      TextView stuInfoDes = ViewBindings.findChildViewById(rootView, id);
      if (stuInfoDes == null) {
        break missingId;
      }

      id = R.id.stuInfoTitle;
      TextView stuInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (stuInfoTitle == null) {
        break missingId;
      }

      // No lookup: studyInfoBodyLl is the root, cast here, so only the two TextViews can be
      // reported missing. A root that is not a LinearLayout throws ClassCastException at this
      // point.
      LinearLayout studyInfoBodyLl = (LinearLayout) rootView;

      return new ClassgroupImMsgStudyinfoItemBinding((LinearLayout) rootView, stuInfoDes,
          stuInfoTitle, studyInfoBodyLl);
    }
    // id is stuInfoDes if that view is absent, otherwise stuInfoTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
