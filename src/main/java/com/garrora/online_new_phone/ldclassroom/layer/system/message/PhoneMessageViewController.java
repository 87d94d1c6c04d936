/*
 * Phone version of the system message layer controller. It gives the base controller an
 * activity-scoped view model, inflates the message layout straight into the container, and
 * supplies the pat view, a phone class-bell view with its cached root, and a seat-toast helper
 * offset by 8 dp. After the base view setup it finds the bottom hint view and hides it whenever
 * true is posted on the "system_bottom_hint_hide_boolean" bus key.
 */
package com.garrora.online_new_phone.ldclassroom.layer.system.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassSystemMessageLayerBinding;
import com.garrora.online_new_phone.newclassroom.incentive.newpoint.ClassBellPhoneView;
import com.garrora.online_new_phone.newclassroom.navigation.view.BottomHintView;
import com.garrora.online_new_phone.newclassroom.seat.view.SeatToastResource;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.newclass.business.smallclassroom.submodules.pat.PatBaseView;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseMessageViewController;
import com.garrora.xol.newclass.newclassroom.seat.view.ISeatToastResource;
import com.garrora.xol.newclass.newclassroom.seat.view.SeatToastHelper;
import com.garrora.xol.online.incentive.newclass.bell.AbstractClassBellView;

public class PhoneMessageViewController extends BaseMessageViewController<PhoneMessageViewModel, OnlineXolscPhoneSmallClassSystemMessageLayerBinding> {

    private BottomHintView mBottomHintView;

    public PhoneMessageViewController(Context mContext, ViewGroup root) {
        super(mContext,root);
    }

    @Override
    protected PhoneMessageViewModel getViewModel() {
        // Scoped to the activity, so every controller in the same activity that asks for
        // PhoneMessageViewModel gets the same instance.
        return ViewModelProviders.of(activity).get(PhoneMessageViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassSystemMessageLayerBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing true attaches the inflated views to the container right away.
        return OnlineXolscPhoneSmallClassSystemMessageLayerBinding.inflate(inflater,container,true);
    }

    @Override
    protected PatBaseView getPatBaseView(View view){
        return view.findViewById(R.id.message_layer_pat_view);
    }

    @Override
    protected AbstractClassBellView getClassBellView(){
        // A new phone bell view is built on every call, unlike the bell root below, which is
        // cached.
        return new ClassBellPhoneView(getContext());
    }

    @Override
    protected ViewGroup getClassBellViewRoot(View view){
        // The first lookup is stored in the inherited classBellRoot field, so later calls return
        // that view whatever view is passed in.
        if (classBellRoot == null) {
            classBellRoot = view.findViewById(R.id.class_bell_view);
        }
        return classBellRoot;
    }

    @Override
    protected ISeatToastResource createToastResource() {
        return new SeatToastResource();
    }

    @Override
    protected void initSeatToastHelperView(){
        //seat toast
        if (getContext() != null) {
            // The helper is only built when a context exists; otherwise seatToastHelper keeps its
            // earlier value. Its horizontal offset comes from getoffsetXdp(), which is 8 dp here,
            // and its top margin from the inherited toastTopMargin.
            seatToastHelper = new SeatToastHelper(binding.flSeatToast
                    , createToastResource());
            seatToastHelper.updateOffsetDp(getoffsetXdp(), toastTopMargin);
        }
    }

    @Override
    protected void onCreatedView(View view) {
        super.onCreatedView(view);
        // The lookup can return null if the layout has no bottomHint id, which is why the observer
        // checks before hiding.
        mBottomHintView = binding.getRoot().findViewById(R.id.bottomHint);

        // The context is cast to LifecycleOwner, so observation ends with that owner's lifecycle,
        // and a context that is not a LifecycleOwner throws ClassCastException. Only true hides
        // the hint; false is ignored, and nothing here shows it again.
        LiveDataBus.get().with("system_bottom_hint_hide_boolean", Boolean.class).observe((LifecycleOwner) getContext(), (show) -> {
            if (show){
                if (mBottomHintView != null) {
                    mBottomHintView.hide();
                }
            }
        });
    }

    @Override
    protected int getoffsetXdp(){
        // Horizontal seat-toast offset in dp, read by initSeatToastHelperView.
        return 8;
    }
}
