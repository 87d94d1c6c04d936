/*
 * Binds the online-test fragment layout to a holder of final fields for eight child views, among
 * them a ReportCardViewPhoneImpl and a CustomViewPager, with the RelativeLayout root kept private.
 * Callers create it through inflate, which inflates the layout and delegates to bind. bind must
 * find all eight children before the private constructor runs, and otherwise throws, naming the
 * first absent ID. Unlike the challenge, exam and game holders, this one has no public alias of
 * the root, which is reached only through getRoot.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;
import com.garrora.xol.newclass.interact.ui.question.view.reportcard.ReportCardViewPhoneImpl;

public final class OnlineXolscPhoneSmallFragmentQuestionOnlineTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final ReportCardViewPhoneImpl reportCardView;

  @NonNull
  public final ImageView startView;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Private, so a holder exists only after bind has checked every argument. The four TextView
   * parameters are adjacent, so the call in bind must keep their order or texts would be wired to
   * the wrong fields.
   */
  private OnlineXolscPhoneSmallFragmentQuestionOnlineTestBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNum, @NonNull ReportCardViewPhoneImpl reportCardView,
      @NonNull ImageView startView, @NonNull TextView txt1, @NonNull TextView txt3,
      @NonNull TextView txtInfo, @NonNull TextView txtTimer, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.llNum = llNum;
    this.reportCardView = reportCardView;
    this.startView = startView;
    this.txt1 = txt1;
    this.txt3 = txt3;
    this.txtInfo = txtInfo;
    this.txtTimer = txtTimer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallFragmentQuestionOnlineTestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root's layout_ attributes are ignored and the caller must
    // place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallFragmentQuestionOnlineTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_fragment_question_online_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallFragmentQuestionOnlineTestBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.reportCardView;
      ReportCardViewPhoneImpl reportCardView = rootView.findViewById(id);
      if (reportCardView == null) {
        break missingId;
      }

      id = R.id.startView;
      ImageView startView = rootView.findViewById(id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = rootView.findViewById(id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = rootView.findViewById(id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_timer;
      TextView txtTimer = rootView.findViewById(id);
      if (txtTimer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups, so a missing child is reported before
      // a wrong root type would be.
      return new OnlineXolscPhoneSmallFragmentQuestionOnlineTestBinding((RelativeLayout) rootView,
          llNum, reportCardView, startView, txt1, txt3, txtInfo, txtTimer, viewPager);
    }
    // For example, if txt_timer is absent, the lookups for ll_num through txt_info have succeeded,
    // id holds R.id.txt_timer, and the exception names the ":id/txt_timer" resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
