/*
 * Looks up two views by id in an activity's view tree and stores them in the activity's fields,
 * then clears those fields on unbind. The target reference also serves as the bound flag, so
 * unbind succeeds only once per binding.
 */
package com.elbevio.jazhanghui.activity.mvp.message.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.ViewPagerNoAnim;

public class ContactsActivity_ViewBinding implements Unbinder {
  private ContactsActivity target;

  @UiThread
  public ContactsActivity_ViewBinding(ContactsActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsActivity_ViewBinding(ContactsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // string names the field in that error.
    target.groupRecycl = Utils.findRequiredViewAsType(source, R.id.group_recycle, "field 'groupRecycl'", RecyclerView.class);
    target.viewPagerNoAnim = Utils.findRequiredViewAsType(source, R.id.xes_cross_report_viewpager, "field 'viewPagerNoAnim'", ViewPagerNoAnim.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsActivity target = this.target;
    // A repeated unbind ends here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupRecycl = null;
    target.viewPagerNoAnim = null;
  }
}
