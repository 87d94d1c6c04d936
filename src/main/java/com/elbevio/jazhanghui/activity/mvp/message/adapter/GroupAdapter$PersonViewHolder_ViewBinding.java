/*
 * Connects a GroupAdapter.PersonViewHolder to the views in its item layout. The constructor looks
 * up each view under source by id and stores it in a holder field, and unbind later clears those
 * same fields. unbind works only after the constructor has run, and only once.
 */
package com.elbevio.jazhanghui.activity.mvp.message.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class GroupAdapter$PersonViewHolder_ViewBinding implements Unbinder {
  private GroupAdapter.PersonViewHolder target;

  public GroupAdapter$PersonViewHolder_ViewBinding(GroupAdapter.PersonViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts the result to the given class. If the id is
    // missing or the view has another type, ButterKnife throws with the quoted field name in the
    // message, so a faulty layout fails when binding starts.
    target.tvContactPersonTitle = Utils.findRequiredViewAsType(source, R.id.tv_contact_person_title, "field 'tvContactPersonTitle'", TextView.class);
    target.ivContactPersonIcon = Utils.findRequiredViewAsType(source, R.id.iv_contact_person_icon, "field 'ivContactPersonIcon'", TextView.class);
    target.tvContactPersonTip = Utils.findRequiredViewAsType(source, R.id.tv_contact_person_tip, "field 'tvContactPersonTip'", TextView.class);
    target.tvContactPersonDes = Utils.findRequiredViewAsType(source, R.id.tv_contact_person_des, "field 'tvContactPersonDes'", TextView.class);
    // line stays a plain View, so no cast is applied here.
    target.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
  }

  @Override
  public void unbind() {
    GroupAdapter.PersonViewHolder target = this.target;
    // Setting this.target to null before the fields are cleared makes a second unbind call throw
    // here, instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactPersonTitle = null;
    target.ivContactPersonIcon = null;
    target.tvContactPersonTip = null;
    target.tvContactPersonDes = null;
    target.line = null;
  }
}
