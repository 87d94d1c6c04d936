/*
 * Builds the seat area's three sub-layouts (local user, teacher, student group) from the hosting
 * activity and, when the seat config allows item clicks, attaches a click listener to the local
 * user's item. initItemClick dereferences myItemLayout, so setClassViewState needs initView to
 * have run first.
 */
package com.tormetra.lele.seats.view.layout;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.seats.config.classtype.ISeatFunctionConfig;
import com.tormetra.lele.seats.ui.item.SeatStudentBaseLayout;
import com.tormetra.lele.seats.ui.split.SeatBaseContainerController;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class SeatContainerController extends SeatBaseContainerController {
    private static final String TAG = "SeatContainerController";

    @Override
    protected void setClassViewState() {
        ISeatFunctionConfig functionConfig = seatVM.getSeatConfig();
        // A null config is handled the same as one that forbids clicks, so no listener is
        // attached.
        if (functionConfig != null && functionConfig.itemCanClick()) {
            initItemClick();
        }
    }

    private void initItemClick() {
        myItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When trackSwitch is true the listener stops after the two reporting calls, so
                // the log line runs only while the switch is off.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                LogUtil.e(TAG, "myItemLayout setOnItemClickListener");
            }
        });
    }

    public SeatContainerController(FragmentActivity activity) {
        super(activity);
    }


    @Override
    protected void initView() {
        myItemLayout = new SeatMyItemLayout(fragmentActivity);
        teacherItemLayout = new SeatTeacherItemLayout(fragmentActivity);
        studentGroupLayout = new SeatStudentBaseLayout(fragmentActivity);
    }
}
