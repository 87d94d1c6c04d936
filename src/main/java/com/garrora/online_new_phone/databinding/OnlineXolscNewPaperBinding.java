/*
 * Binds the paper layout, whose ConstraintLayout root holds a commit text view, its containing row
 * and a paper web view. inflate creates the root detached and adds it to parent only on request.
 * bind then checks the three ids in order and throws for the first one absent.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.newquestion.paper.PaperWebView;

public final class OnlineXolscNewPaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final LinearLayout llCommit;

  @NonNull
  public final PaperWebView paperWeb;

  private OnlineXolscNewPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCommit, @NonNull LinearLayout llCommit,
      @NonNull PaperWebView paperWeb) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.llCommit = llCommit;
    this.paperWeb = paperWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscNewPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach, so no layout params from a parent are
    // generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscNewPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout params apply, and attaching is done below. Setting
    // attachToParent to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.online_xolsc_new_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscNewPaperBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves the block with id still set to that view's id, so when only the web
    // view is absent the message ends in id/paper_web.
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.ll_commit;
      LinearLayout llCommit = rootView.findViewById(id);
      if (llCommit == null) {
        break missingId;
      }

      id = R.id.paper_web;
      PaperWebView paperWeb = rootView.findViewById(id);
      if (paperWeb == null) {
        break missingId;
      }

      // ClassCastException is thrown if the root is not a ConstraintLayout, even when all three
      // children are found.
      return new OnlineXolscNewPaperBinding((ConstraintLayout) rootView, btnCommit, llCommit,
          paperWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
