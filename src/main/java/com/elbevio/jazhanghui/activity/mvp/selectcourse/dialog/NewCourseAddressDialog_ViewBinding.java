/*
 * Attaches the address dialog's three address RecyclerViews and its back ImageView to fields on
 * the dialog by id, then detaches them in unbind. The binding holds a reference to the dialog
 * until unbind runs, and unbind may run only once.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class NewCourseAddressDialog_ViewBinding implements Unbinder {
    private NewCourseAddressDialog target;

    public NewCourseAddressDialog_ViewBinding(NewCourseAddressDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewCourseAddressDialog_ViewBinding(NewCourseAddressDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or its view is not of the given
        // class, and the quoted field name appears in that error.
        target.first = Utils.findRequiredViewAsType(source, R.id.first_address, "field 'first'", RecyclerView.class);
        target.second = Utils.findRequiredViewAsType(source, R.id.second_address, "field 'second'", RecyclerView.class);
        target.third = Utils.findRequiredViewAsType(source, R.id.third_address, "field 'third'", RecyclerView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.address_back, "field 'back'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewCourseAddressDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the dialog's references to its views so they are no longer
        // held after the dialog is done with them.
        target.first = null;
        target.second = null;
        target.third = null;
        target.back = null;
    }
}
