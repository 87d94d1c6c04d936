/*
 * Binds the six view fields of a ChooseTeacherAdapter.ViewHolder to child views of one source
 * view, and clears them again on unbind. The constructor does every lookup at once, so the
 * holder's fields are filled as soon as this binding exists. unbind then drops the references, and
 * the binding can be unbound only once.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class ChooseTeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseTeacherAdapter.ViewHolder target;

  public ChooseTeacherAdapter$ViewHolder_ViewBinding(ChooseTeacherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the source layout or the
    // view found is not of the given class, so a layout change fails here rather than as a later
    // null field.
    target.chooseteaher_avaster = Utils.findRequiredViewAsType(source, R.id.chooseteaher_avaster, "field 'chooseteaher_avaster'", ImageView.class);
    target.chooseteaher_name = Utils.findRequiredViewAsType(source, R.id.chooseteaher_name, "field 'chooseteaher_name'", TextView.class);
    target.chooseteaher_school = Utils.findRequiredViewAsType(source, R.id.chooseteaher_school, "field 'chooseteaher_school'", TextView.class);
    target.chooseteaher_no = Utils.findRequiredViewAsType(source, R.id.chooseteaher_no, "field 'chooseteaher_no'", TextView.class);
    target.chooseteaher_checkbtn = Utils.findRequiredViewAsType(source, R.id.chooseteaher_checkbtn, "field 'chooseteaher_checkbtn'", RadioButton.class);
    target.layoutall = Utils.findRequiredViewAsType(source, R.id.layoutall, "field 'layoutall'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseTeacherAdapter.ViewHolder target = this.target;
    // Taking the target into a local and nulling the field first means a second unbind throws
    // instead of clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseteaher_avaster = null;
    target.chooseteaher_name = null;
    target.chooseteaher_school = null;
    target.chooseteaher_no = null;
    target.chooseteaher_checkbtn = null;
    target.layoutall = null;
  }
}
