/*
 * Binds the activity_class_appraise layout: inflate builds the view tree and passes its root to
 * bind, which finds each required child by id and feeds the results to the private constructor.
 * Two children, inc_appraise and inc_appraise_old, are found as plain views and handed to the bind
 * methods of IncludeClassAppraiseBinding and IncludeClassAppraiseOldBinding. The resulting binding
 * objects are stored, not the views. The root is a MultipleStatusLayout, held both as rootView and
 * as studentCommentMultipleStatusLayout. Any missing id stops binding with an exception that names
 * it.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ClassInfoLayout;

public final class ActivityClassAppraiseBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final TextView btnSubmitAppraise;

  @NonNull
  public final ClassInfoLayout classInfoLayout;

  @NonNull
  public final EditText etAppraise;

  /**
   * Holds the binding object built from the inc_appraise view, not the view itself.
   */
  @NonNull
  public final IncludeClassAppraiseBinding incAppraise;

  @NonNull
  public final IncludeClassAppraiseOldBinding incAppraiseOld;

  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final CheckBox rbAnonymousOrCallback;

  @NonNull
  public final NestedScrollView scrolView;

  @NonNull
  public final ImageView studentCommentAnonymousWarnImg;

  @NonNull
  public final TextView studentCommentAnonymousWarnTv;

  /**
   * The same object as the root, set by casting rootView rather than by a lookup.
   */
  @NonNull
  public final MultipleStatusLayout studentCommentMultipleStatusLayout;

  @NonNull
  public final TextView tvRemainCount;

  private ActivityClassAppraiseBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull TextView btnSubmitAppraise, @NonNull ClassInfoLayout classInfoLayout,
      @NonNull EditText etAppraise, @NonNull IncludeClassAppraiseBinding incAppraise,
      @NonNull IncludeClassAppraiseOldBinding incAppraiseOld,
      @NonNull LinearLayout llRootLayout, @NonNull CheckBox rbAnonymousOrCallback,
      @NonNull NestedScrollView scrolView, @NonNull ImageView studentCommentAnonymousWarnImg,
      @NonNull TextView studentCommentAnonymousWarnTv,
      @NonNull MultipleStatusLayout studentCommentMultipleStatusLayout,
      @NonNull TextView tvRemainCount) {
    this.rootView = rootView;
    this.btnSubmitAppraise = btnSubmitAppraise;
    this.classInfoLayout = classInfoLayout;
    this.etAppraise = etAppraise;
    this.incAppraise = incAppraise;
    this.incAppraiseOld = incAppraiseOld;
    this.llRootLayout = llRootLayout;
    this.rbAnonymousOrCallback = rbAnonymousOrCallback;
    this.scrolView = scrolView;
    this.studentCommentAnonymousWarnImg = studentCommentAnonymousWarnImg;
    this.studentCommentAnonymousWarnTv = studentCommentAnonymousWarnTv;
    this.studentCommentMultipleStatusLayout = studentCommentMultipleStatusLayout;
    this.tvRemainCount = tvRemainCount;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; the root is attached by addView when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityClassAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_class_appraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassAppraiseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are missing, only the first is named.
    // Example: if btn_submit_appraise is present but class_info_layout is absent, the break leaves
    // id equal to R.id.class_info_layout.
    missingId: {
      id = R.id.btn_submit_appraise;
      TextView btnSubmitAppraise = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAppraise == null) {
        break missingId;
      }

      id = R.id.class_info_layout;
      ClassInfoLayout classInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (classInfoLayout == null) {
        break missingId;
      }

      id = R.id.et_appraise;
      EditText etAppraise = ViewBindings.findChildViewById(rootView, id);
      if (etAppraise == null) {
        break missingId;
      }

      id = R.id.inc_appraise;
      View incAppraise = ViewBindings.findChildViewById(rootView, id);
      if (incAppraise == null) {
        break missingId;
      }
      // This call runs before the remaining lookups, so anything it throws preempts the
      // missing-view check for later ids such as ll_root_layout.
      IncludeClassAppraiseBinding binding_incAppraise = IncludeClassAppraiseBinding.bind(incAppraise);

      id = R.id.inc_appraise_old;
      View incAppraiseOld = ViewBindings.findChildViewById(rootView, id);
      if (incAppraiseOld == null) {
        break missingId;
      }
      // The same pattern: the found view is replaced by its binding object when passed to the
      // constructor.
      IncludeClassAppraiseOldBinding binding_incAppraiseOld = IncludeClassAppraiseOldBinding.bind(incAppraiseOld);

      id = R.id.ll_root_layout;
      LinearLayout llRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRootLayout == null) {
        break missingId;
      }

      id = R.id.rb_anonymous_or_callback;
      CheckBox rbAnonymousOrCallback = ViewBindings.findChildViewById(rootView, id);
      if (rbAnonymousOrCallback == null) {
        break missingId;
      }

      id = R.id.scrol_view;
      NestedScrollView scrolView = ViewBindings.findChildViewById(rootView, id);
      if (scrolView == null) {
        break missingId;
      }

      id = R.id.student_comment_anonymous_warn_img;
      ImageView studentCommentAnonymousWarnImg = ViewBindings.findChildViewById(rootView, id);
      if (studentCommentAnonymousWarnImg == null) {
        break missingId;
      }

      id = R.id.student_comment_anonymous_warn_tv;
      TextView studentCommentAnonymousWarnTv = ViewBindings.findChildViewById(rootView, id);
      if (studentCommentAnonymousWarnTv == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a MultipleStatusLayout throws
      // ClassCastException here only if every earlier lookup has succeeded.
      MultipleStatusLayout studentCommentMultipleStatusLayout = (MultipleStatusLayout) rootView;

      id = R.id.tv_remain_count;
      TextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCount == null) {
        break missingId;
      }

      // rootView is cast again here, so rootView and studentCommentMultipleStatusLayout end up as
      // the same object.
      return new ActivityClassAppraiseBinding((MultipleStatusLayout) rootView, btnSubmitAppraise,
          classInfoLayout, etAppraise, binding_incAppraise, binding_incAppraiseOld, llRootLayout,
          rbAnonymousOrCallback, scrolView, studentCommentAnonymousWarnImg,
          studentCommentAnonymousWarnTv, studentCommentMultipleStatusLayout, tvRemainCount);
    }
    // Reachable only through a break; id still holds the value of the failed lookup, which
    // getResourceName renders as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
