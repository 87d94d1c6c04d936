/*
 * Looks up seven child views of a HeadSearchView by resource id and stores each in a field of that
 * view; unbind sets them all back to null. The constructor must run first and fills every field at
 * once. Unbind clears the stored target before the fields, so a repeated call finds null and
 * throws.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class HeadSearchView_ViewBinding implements Unbinder {
  private HeadSearchView target;

  @UiThread
  public HeadSearchView_ViewBinding(HeadSearchView target) {
    this(target, target);
  }

  @UiThread
  public HeadSearchView_ViewBinding(HeadSearchView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all seven.
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", ImageView.class);
    target.tvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tvSearchTitle'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.btnClearHotwords = Utils.findRequiredViewAsType(source, R.id.btn_clear_hotwords, "field 'btnClearHotwords'", ImageView.class);
    target.btnToCancel = Utils.findRequiredViewAsType(source, R.id.btn_to_cancel, "field 'btnToCancel'", TextView.class);
    // This field is bound as a plain View with no cast, so any view type carrying this id is
    // accepted.
    target.edtSearchPaddingView = Utils.findRequiredView(source, R.id.edt_search_padding_view, "field 'edtSearchPaddingView'");
    target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadSearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFinish = null;
    target.tvSearchTitle = null;
    target.edtSearch = null;
    target.btnClearHotwords = null;
    target.btnToCancel = null;
    target.edtSearchPaddingView = null;
    target.btnVoice = null;
  }
}
