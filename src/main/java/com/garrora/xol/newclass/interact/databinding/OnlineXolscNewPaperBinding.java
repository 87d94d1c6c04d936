/*
 * Binds the new paper layout, a ConstraintLayout root with a commit text button, the LinearLayout
 * around it and a paper web view. The inflate overloads create the tree and defer to bind. bind
 * looks up the three children by id and returns a binding holding them, or throws for the first
 * missing one. Callers keep the binding and reach the web view and commit controls through its
 * fields.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscNewPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done below by addView,
    // which runs only for a true attachToParent and then needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_new_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscNewPaperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is btn_commit, ll_commit, paper_web. If btn_commit is found but ll_commit
    // is not, id holds ll_commit, the search stops, and paper_web is never checked.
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

      // Casting the root to ConstraintLayout means a tree with another root type throws
      // ClassCastException even when all three children exist.
      return new OnlineXolscNewPaperBinding((ConstraintLayout) rootView, btnCommit, llCommit,
          paperWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failed id becomes its full resource name through getResourceName, so the message shows
    // which view the layout is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
