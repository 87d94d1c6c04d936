/*
 * Binds the comment dialog layout, whose RelativeLayout root holds a web view, a close image and a
 * loading overlay made of a ConstraintLayout, a progress bar and a label. The inflate overloads
 * create the tree and pass its root to bind, which resolves the five child ids in order and builds
 * the binding only after all are found; otherwise it throws a NullPointerException naming the
 * first missing id. Every public field is therefore non-null once an instance exists, and the root
 * is only cast, never looked up.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.web.XesSecurityWebView;
import com.elbevio.classroom.R;

public final class ClassroomDialogCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ProgressBar probar;

  @NonNull
  public final TextView tvLoadingText;

  /**
   * Typed as a web view subclass; the view under webview_dialog in the layout must be that class
   * or one derived from it, since the lookup result is cast to it.
   */
  @NonNull
  public final XesSecurityWebView webviewDialog;

  private ClassroomDialogCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull ConstraintLayout loadingLayout,
      @NonNull ProgressBar probar, @NonNull TextView tvLoadingText,
      @NonNull XesSecurityWebView webviewDialog) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.loadingLayout = loadingLayout;
    this.probar = probar;
    this.tvLoadingText = tvLoadingText;
    this.webviewDialog = webviewDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomDialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomDialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand, so bind always sees this layout's
    // root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.classroom_dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomDialogCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // Here loadingLayout is a ConstraintLayout, while the schedule screen's binding in this
      // package types the same id as a LinearLayout; each binding's type must match the view in
      // its own layout.
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.probar;
      ProgressBar probar = ViewBindings.findChildViewById(rootView, id);
      if (probar == null) {
        break missingId;
      }

      id = R.id.tv_loading_text;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      id = R.id.webview_dialog;
      XesSecurityWebView webviewDialog = ViewBindings.findChildViewById(rootView, id);
      if (webviewDialog == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root; otherwise ClassCastException is thrown even
      // after all lookups succeeded.
      return new ClassroomDialogCommentBinding((RelativeLayout) rootView, imgClose, loadingLayout,
          probar, tvLoadingText, webviewDialog);
    }
    // getResourceName gives the package-qualified name of the id, so a missing loading label
    // yields a message ending in tv_loading_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
