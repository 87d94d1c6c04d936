package com.garrora.xol.newclass.newclassroom.layer.seatcontroller;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.newclassroom.layer.ViewController;
import com.garrora.xol.newclass.newclassroom.seat.SeatConfig;
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatVMInterface;
import com.tormetra.lele.lib_base.model.TeachingType;

/**
 * The seat layer of the classroom screen: the seats load once, on the class's first init result
 * (failed or not), with the teaching type known at that time.
 */
public abstract class BaseLayerUserSeatController<O, V extends ViewBinding> extends ViewController<O, V> {

    private SeatVMInterface seatVMInterface;

    public BaseLayerUserSeatController(Context context) {
        super(context);
    }

    @Override
    protected void onCreatedView(View view) {
        baseClassVM.initResultMutableLiveData.observe(mLifecycleOwner, result -> {
            // LiveData hands the latest result again to a new observer: the seats load only once.
            if (result == null || seatVMInterface != null) {
                return;
            }
            TeachingType teachingType = baseClassVM.getTeachingTypeMutableLiveData().getValue();
            SeatConfig seatConfig = new SeatConfig(teachingType != null && teachingType.getType() == TeachingType.Type.H5);
            seatConfig.setInitStatus(result.getStatus());
            seatVMInterface = loadSeatsViews(seatConfig);
        });
    }

    @Override
    protected void onBindView(O data) {
    }

    /**
     * Puts the seat views into this layer and returns their seat VM.
     */
    public abstract SeatVMInterface loadSeatsViews(SeatConfig seatConfig);
}
