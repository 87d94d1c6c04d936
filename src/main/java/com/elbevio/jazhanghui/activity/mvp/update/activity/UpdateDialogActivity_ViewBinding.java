/*
 * Binds the views of the update dialog's layout to fields of UpdateDialogActivity and later clears
 * them. The one-argument constructor hands the window's decor view to the two-argument one. That
 * constructor looks up each view by id under that root and assigns it to the matching field,
 * failing with an exception if any view is missing or has the wrong type. unbind drops the target
 * reference first, so only the first call succeeds, and then nulls every bound field.
 */
package com.elbevio.jazhanghui.activity.mvp.update.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

/**
 * 更新Dialog弹框
 */
public class UpdateDialogActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it stays set until unbind, and null means the bindings
   * were already cleared.
   */
  private UpdateDialogActivity target;

  public UpdateDialogActivity_ViewBinding(UpdateDialogActivity target) {
    // Using the decor view as the root means the whole window hierarchy is searched, so the ids
    // may sit anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another class stops construction with an
   * exception instead of leaving a field null.
   */
  public UpdateDialogActivity_ViewBinding(UpdateDialogActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.version_update_txt_title_tv, "field 'title'", TextView.class);
    target.updataInfo = Utils.findRequiredViewAsType(source, R.id.version_update_txt_content_tv, "field 'updataInfo'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.query_traffic_call_percenter, "field 'progressBar'", ProgressBar.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.version_update_progress_tv, "field 'progressTv'", TextView.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.version_update_btn, "field 'bottomBtn'", TextView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.version_update_close_img, "field 'closeImg'", ImageView.class);
    // Bound as a plain View with no cast, so any view type carrying this id satisfies the field.
    target.infoGuideView = Utils.findRequiredView(source, R.id.version_update_info_bottom_view, "field 'infoGuideView'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.version_update_content_root_sl, "field 'scrollView'", NestedScrollView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_update_version_tv, "field 'versionTv'",TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.version_update_root_layout_rl, "field 'rootLayout'", RelativeLayout.class);
    target.bottomParentRl = Utils.findRequiredViewAsType(source, R.id.version_update_btn_rl, "field 'bottomParentRl'", RelativeLayout.class);
    target.contentRootCl = Utils.findRequiredViewAsType(source, R.id.version_update_content_rootCl, "field 'contentRootCl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    UpdateDialogActivity mTarget = target;
    if (mTarget == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is cleared before the fields, so a repeated unbind hits the null check
    // above and throws rather than running again.
    target = null;

    mTarget.title = null;
    mTarget.updataInfo = null;
    mTarget.progressBar = null;
    mTarget.progressTv = null;
    mTarget.bottomBtn = null;
    mTarget.closeImg = null;
    mTarget.infoGuideView = null;
    mTarget.scrollView = null;
    mTarget.versionTv = null;
    mTarget.rootLayout = null;
    mTarget.bottomParentRl = null;
    mTarget.contentRootCl = null;
  }
}
