/*
 * Binds the classgroup_im_msg_question_title_item layout, whose root is a single TextView,
 * exposing it both as the root and as tvQuestion. inflate passes the inflated root to bind, which
 * does no id lookups at all.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupImMsgQuestionTitleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvQuestion;

  private ClassgroupImMsgQuestionTitleItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImMsgQuestionTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImMsgQuestionTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params only; the addView below needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.classgroup_im_msg_question_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImMsgQuestionTitleItemBinding bind(@NonNull View rootView) {
    // Apart from the casts below, this is the only failure: a null root is rejected with the
    // message rootView instead of a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvQuestion and the root are the same object, so text set through one is seen through the
    // other.
    TextView tvQuestion = (TextView) rootView;

    return new ClassgroupImMsgQuestionTitleItemBinding((TextView) rootView, tvQuestion);
  }
}
