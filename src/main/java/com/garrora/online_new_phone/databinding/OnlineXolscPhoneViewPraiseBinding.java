/*
 * Binds the praise layout, which is inflated directly into a parent the caller supplies instead of
 * having a root of its own. inflate adds the layout's content to that parent and then runs bind on
 * the parent, so the binding's root is the parent and every lookup searches it. bind checks the
 * IDs in a fixed order and throws on the first one it cannot find, so a returned binding has every
 * field set.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.commonpraise.view.GradientTextView;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;

public final class OnlineXolscPhoneViewPraiseBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container was passed to inflate or bind, not a
   * root element declared by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout ccHeader;

  @NonNull
  public final LinearLayout clClassInfo;

  @NonNull
  public final ImageView ivNameHeadLeft;

  @NonNull
  public final ImageView ivNameHeadRight;

  @NonNull
  public final LottieParentView praiseLottie;

  @NonNull
  public final RecyclerView studentInfo;

  @NonNull
  public final TextView tvClassInfo;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final GradientTextView tvTitle;

  private OnlineXolscPhoneViewPraiseBinding(@NonNull View rootView,
      @NonNull ConstraintLayout ccHeader, @NonNull LinearLayout clClassInfo,
      @NonNull ImageView ivNameHeadLeft, @NonNull ImageView ivNameHeadRight,
      @NonNull LottieParentView praiseLottie, @NonNull RecyclerView studentInfo,
      @NonNull TextView tvClassInfo, @NonNull TextView tvTeacher, @NonNull GradientTextView tvTitle) {
    this.rootView = rootView;
    this.ccHeader = ccHeader;
    this.clClassInfo = clClassInfo;
    this.ivNameHeadLeft = ivNameHeadLeft;
    this.ivNameHeadRight = ivNameHeadRight;
    this.praiseLottie = praiseLottie;
    this.studentInfo = studentInfo;
    this.tvClassInfo = tvClassInfo;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is only one overload because this content always needs a parent to be added to. It
   * cannot be inflated standalone like the other bindings.
   */
  @NonNull
  public static OnlineXolscPhoneViewPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the NonNull annotation does not stop a null at run time. This way
    // a null parent fails immediately with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. As a result, parent, not
    // the layout's top element, is what bind receives.
    inflater.inflate(R.layout.online_xolsc_phone_view_praise, parent);
    // parent may already hold other children, so a view among them with the same ID could be found
    // instead of the newly inflated one.
    return bind(parent);
  }

  /**
   * rootView should be the container the layout was inflated into. Passing it through keeps
   * getRoot returning that container, and all lookups search its whole subtree.
   */
  @NonNull
  public static OnlineXolscPhoneViewPraiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cc_header;
      ConstraintLayout ccHeader = (ConstraintLayout) rootView.findViewById(id);
      if (ccHeader == null) {
        break missingId;
      }

      id = R.id.cl_class_info;
      LinearLayout clClassInfo = (LinearLayout) rootView.findViewById(id);
      if (clClassInfo == null) {
        break missingId;
      }

      id = R.id.iv_name_head_left;
      ImageView ivNameHeadLeft = (ImageView) rootView.findViewById(id);
      if (ivNameHeadLeft == null) {
        break missingId;
      }

      id = R.id.iv_name_head_right;
      ImageView ivNameHeadRight = (ImageView) rootView.findViewById(id);
      if (ivNameHeadRight == null) {
        break missingId;
      }

      id = R.id.praise_lottie;
      LottieParentView praiseLottie = (LottieParentView) rootView.findViewById(id);
      if (praiseLottie == null) {
        break missingId;
      }

      id = R.id.student_info;
      RecyclerView studentInfo = (RecyclerView) rootView.findViewById(id);
      if (studentInfo == null) {
        break missingId;
      }

      id = R.id.tv_class_info;
      TextView tvClassInfo = (TextView) rootView.findViewById(id);
      if (tvClassInfo == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = (TextView) rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GradientTextView tvTitle = (GradientTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OnlineXolscPhoneViewPraiseBinding(rootView, ccHeader, clClassInfo, ivNameHeadLeft,
          ivNameHeadRight, praiseLottie, studentInfo, tvClassInfo, tvTeacher, tvTitle);
    }
    // id holds the ID of the lookup that failed, and its resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
