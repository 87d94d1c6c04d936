/*
 * Builds the phone seat layer: it inflates the seat layout, makes a seat loader with the phone
 * assembler, and lays out seats into four containers. getViewBinding records the parent as
 * contentLayer. onCreatedView then creates the loader. loadSeatsViews needs both to exist, because
 * it finds the containers in contentLayer and passes them to the loader with the given SeatConfig.
 */
package com.garrora.online_new_phone.ldclassroom.layer.content.seat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassSeatLayerBinding;
import com.garrora.online_new_phone.newclassroom.seat.view.SeatSubViewAssembler;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.seat.BaseSeatViewController;
import com.garrora.xol.newclass.newclassroom.seat.SeatConfig;
import com.garrora.xol.newclass.newclassroom.seat.view.split.SeatsContainerLoader;
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatVMInterface;

public class PhoneSeatViewController extends BaseSeatViewController<PhoneSeatViewModel, OnlineXolscPhoneSmallClassSeatLayerBinding> {


    public PhoneSeatViewController(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected PhoneSeatViewModel getViewModel() {
        return ViewModelProviders.of(activity).get(PhoneSeatViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassSeatLayerBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        // The parent is kept because loadSeatsViews later looks up its containers in it, not in
        // this binding; inflation uses false, so this layout is not attached to parent here.
        contentLayer = parent;
        return OnlineXolscPhoneSmallClassSeatLayerBinding.inflate(layoutInflater, parent,false);
    }

    @Override
    protected void onCreatedView(View inflateView) {
        // The loader is assigned before super.onCreatedView runs, so it is already in place during
        // that call and for any later loadSeatsViews.
        seatsContainerLoader = new SeatsContainerLoader(activity, new SeatSubViewAssembler(activity));
        super.onCreatedView(inflateView);
    }

    @Override
    public SeatVMInterface loadSeatsViews(SeatConfig seatConfig) {

        // All four lookups search contentLayer; if the parent layout has no view with one of these
        // ids, findViewById yields null and that null goes to the loader.
        FrameLayout mFullScreenContainer = contentLayer.findViewById(R.id.content_layer_full_screen);
        ConstraintLayout mTeacherContainer = contentLayer.findViewById(R.id.content_layer_seat_teacher_area);
        ConstraintLayout mMeContainer = contentLayer.findViewById(R.id.content_layer_seat_my_area);
        ConstraintLayout mGroupContainer = contentLayer.findViewById(R.id.content_layer_seat_group_area);


        return seatsContainerLoader.loadSeatsViews(seatConfig, mFullScreenContainer, mTeacherContainer, mMeContainer, mGroupContainer);
    }
}
