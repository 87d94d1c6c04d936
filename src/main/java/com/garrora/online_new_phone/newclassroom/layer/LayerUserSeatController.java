package com.garrora.online_new_phone.newclassroom.layer;

import android.content.Context;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassSeatLayerBinding;
import com.garrora.online_new_phone.newclassroom.seat.view.SeatSubViewAssembler;
import com.garrora.xol.newclass.newclassroom.layer.seatcontroller.BaseLayerUserSeatController;
import com.garrora.xol.newclass.newclassroom.seat.SeatConfig;
import com.garrora.xol.newclass.newclassroom.seat.view.split.SeatsContainerLoader;
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatVMInterface;

/**
 * 座位层: the phone's seats (teacher, mine, the group's) load into this layer's container through
 * the phone's seat assembler, as in the live class.
 */
public class LayerUserSeatController extends BaseLayerUserSeatController<Object, OnlineXolscPhoneSmallClassSeatLayerBinding> {

    public LayerUserSeatController(Context context) {
        super(context);
    }

    @Override
    protected OnlineXolscPhoneSmallClassSeatLayerBinding getViewBinding(LayoutInflater inflater, ViewGroup layerContainer) {
        return OnlineXolscPhoneSmallClassSeatLayerBinding.inflate(inflater, layerContainer, false);
    }

    @Override
    public SeatVMInterface loadSeatsViews(SeatConfig seatConfig) {
        // The seat container holds one area each for the teacher's, my and the group's seats, stacked in the
        // student area the class publishes (empty in attention mode): the teacher's and mine a ninth of its height
        // each, the group's the rest.
        FrameLayout container = binding.seatsContainerView;
        ConstraintLayout teacherArea = addSeatArea(container);
        ConstraintLayout myArea = addSeatArea(container);
        ConstraintLayout groupArea = addSeatArea(container);
        baseClassVM.getStudentAreaPosLiveData().observe(mLifecycleOwner, rect -> {
            int row = (int) (rect.height() / 9);
            placeSeatArea(teacherArea, rect, 0, row);
            placeSeatArea(myArea, rect, row, row);
            placeSeatArea(groupArea, rect, 2 * row, (int) rect.height() - 2 * row);
        });
        return new SeatsContainerLoader(activity, new SeatSubViewAssembler(activity))
                .loadSeatsViews(seatConfig, container, teacherArea, myArea, groupArea);
    }

    private ConstraintLayout addSeatArea(FrameLayout container) {
        ConstraintLayout area = new ConstraintLayout(activity);
        container.addView(area, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return area;
    }

    private void placeSeatArea(ConstraintLayout area, RectF rect, int top, int height) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) area.getLayoutParams();
        params.width = (int) rect.width();
        params.height = height;
        params.leftMargin = (int) rect.left;
        params.topMargin = (int) rect.top + top;
        area.setLayoutParams(params);
    }
}
