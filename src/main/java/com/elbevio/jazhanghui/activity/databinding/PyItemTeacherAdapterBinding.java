/*
 * Holds the views of a teacher item layout: a teacher RecyclerView, a function view, two nested
 * ConstraintLayouts and the icon and text views around them. bind checks eight ids in a fixed
 * order and takes the root as consTeacherListRoot. The inflate overloads create the hierarchy and
 * route it to bind. Which of these views are shown is not decided here; the binding gives typed
 * access only.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.order.widget.PaySuccessFunctionView;

/**
 * A view binding class for the layout file <code>R.layout.py_item_teacher_adapter</code>.
 */
public final class PyItemTeacherAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants, unlike consTeacherListRoot, which is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout consDefaultAttentionWxRoot;

  @NonNull
  public final ConstraintLayout consTeacherDefaultRoot;

  /**
   * The root itself; bind casts the root into this field, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout consTeacherListRoot;

  @NonNull
  public final PaySuccessFunctionView functionViewTeacher;

  @NonNull
  public final AppCompatImageView imgDefaultTitleIcon;

  @NonNull
  public final RecyclerView recyTeacherList;

  @NonNull
  public final TextView tvDefaultAttentionWxDes;

  @NonNull
  public final TextView tvDefaultAttentionWxTitle;

  @NonNull
  public final TextView tvDefaultTitleButton;

  private PyItemTeacherAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDefaultAttentionWxRoot,
      @NonNull ConstraintLayout consTeacherDefaultRoot,
      @NonNull ConstraintLayout consTeacherListRoot,
      @NonNull PaySuccessFunctionView functionViewTeacher,
      @NonNull AppCompatImageView imgDefaultTitleIcon, @NonNull RecyclerView recyTeacherList,
      @NonNull TextView tvDefaultAttentionWxDes, @NonNull TextView tvDefaultAttentionWxTitle,
      @NonNull TextView tvDefaultTitleButton) {
    this.rootView = rootView;
    this.consDefaultAttentionWxRoot = consDefaultAttentionWxRoot;
    this.consTeacherDefaultRoot = consTeacherDefaultRoot;
    this.consTeacherListRoot = consTeacherListRoot;
    this.functionViewTeacher = functionViewTeacher;
    this.imgDefaultTitleIcon = imgDefaultTitleIcon;
    this.recyTeacherList = recyTeacherList;
    this.tvDefaultAttentionWxDes = tvDefaultAttentionWxDes;
    this.tvDefaultAttentionWxTitle = tvDefaultAttentionWxTitle;
    this.tvDefaultTitleButton = tvDefaultTitleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PyItemTeacherAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PyItemTeacherAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's own root comes back; attaching, when asked,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.py_item_teacher_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PyItemTeacherAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent only the earliest is named; for
      // example, with both cons_teacher_default_root and recy_teacher_list missing, only
      // cons_teacher_default_root is reported.
      id = R.id.cons_default_attention_wx_root;
      ConstraintLayout consDefaultAttentionWxRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (consDefaultAttentionWxRoot == null) {
        break missingId;
      }

      id = R.id.cons_teacher_default_root;
      ConstraintLayout consTeacherDefaultRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (consTeacherDefaultRoot == null) {
        break missingId;
      }

      // Taken between two lookups without changing id; a root that is not a ConstraintLayout
      // throws ClassCastException here, before function_view_teacher is searched.
      ConstraintLayout consTeacherListRoot = (ConstraintLayout) rootView;

      // The result is cast to PaySuccessFunctionView, so a view with this id but a different class
      // fails the cast rather than producing the missing-view message.
      id = R.id.function_view_teacher;
      PaySuccessFunctionView functionViewTeacher = (PaySuccessFunctionView) ViewBindings.findChildViewById(rootView, id);
      if (functionViewTeacher == null) {
        break missingId;
      }

      id = R.id.img_default_title_icon;
      AppCompatImageView imgDefaultTitleIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDefaultTitleIcon == null) {
        break missingId;
      }

      id = R.id.recy_teacher_list;
      RecyclerView recyTeacherList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyTeacherList == null) {
        break missingId;
      }

      id = R.id.tv_default_attention_wx_des;
      // Casting to TextView accepts any TextView subclass that the layout places under this id.
      TextView tvDefaultAttentionWxDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultAttentionWxDes == null) {
        break missingId;
      }

      id = R.id.tv_default_attention_wx_title;
      TextView tvDefaultAttentionWxTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultAttentionWxTitle == null) {
        break missingId;
      }

      id = R.id.tv_default_title_button;
      TextView tvDefaultTitleButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultTitleButton == null) {
        break missingId;
      }

      // The root is cast a second time and passed alongside consTeacherListRoot, so the
      // constructor receives the same view in both places.
      return new PyItemTeacherAdapterBinding((ConstraintLayout) rootView,
          consDefaultAttentionWxRoot, consTeacherDefaultRoot, consTeacherListRoot,
          functionViewTeacher, imgDefaultTitleIcon, recyTeacherList, tvDefaultAttentionWxDes,
          tvDefaultAttentionWxTitle, tvDefaultTitleButton);
    }
    // The message names only the last id assigned, which is the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
