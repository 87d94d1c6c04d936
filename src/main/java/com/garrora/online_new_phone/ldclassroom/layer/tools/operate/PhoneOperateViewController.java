/*
 * Phone operate controller inside the courseware area. It hands the base class an activity-scoped
 * view model and interaction view model, a binding attached to the container, and a layout id. It
 * also supplies lookups for the message-box stub and the hand-up, ask-help and mark views. The
 * speak holder is built fresh and attached to the binding root.
 */
package com.garrora.online_new_phone.ldclassroom.layer.tools.operate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassMessageLayerBinding;
import com.garrora.online_new_phone.newclassroom.speak.PhoneSpeakHolder;
import com.garrora.online_new_phone.newclassroom.vm.LayerInteractionVM;
import com.garrora.xol.newclass.business.smallclassroom.submodules.askhelp.AskHelpBaseView;
import com.garrora.xol.newclass.business.smallclassroom.submodules.handup.HandUpBaseView;
import com.garrora.xol.newclass.business.smallclassroom.submodules.mark.MarkBaseView;
import com.garrora.xol.newclass.ldclassroom.layer.tools.sub.BaseOperateViewController;
import com.garrora.xol.newclass.newclassroom.speak.holder.AbSpeakHolder;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerInteractionVM;

public class PhoneOperateViewController extends BaseOperateViewController<PhoneOperateViewModel, OnlineXolscPhoneSmallClassMessageLayerBinding> {

    public PhoneOperateViewController(Context mContext, ViewGroup root) {
        super(mContext,root);
    }

    @Override
    protected PhoneOperateViewModel getViewModel() {
        // Activity-scoped, so all callers in the same activity share one PhoneOperateViewModel.
        return ViewModelProviders.of(activity).get(PhoneOperateViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassMessageLayerBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing true attaches the inflated views to the container right away.
        return OnlineXolscPhoneSmallClassMessageLayerBinding.inflate(inflater,container,true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.online_xolsc_phone_layer_message_layout;
    }

    @Override
    protected ViewStub getMessageBoxViewStub(View view) {
        // A ViewStub is replaced in the hierarchy once it is inflated, so this lookup is meant for
        // the stub before inflation.
        return view.findViewById(R.id.viewstub_message_box);
    }

    @Override
    protected HandUpBaseView getHandUpBaseView(View view) {
        return view.findViewById(R.id.message_layer_hand_up);
    }

    @Override
    protected AskHelpBaseView getAskHelpBaseView(View view) {
        return view.findViewById(R.id.message_layer_ask_help);
    }

    @Override
    protected AbSpeakHolder getSpeakHolder(){
        PhoneSpeakHolder speakHolder = new PhoneSpeakHolder();
        // This needs binding to be inflated first. Each call creates and attaches a new holder,
        // passing 0 as the second argument.
        speakHolder.attachRoot(binding.getRoot(), 0);
        return speakHolder;
    }

    @Override
    protected BaseLayerInteractionVM initInteractionVM() {
        // The phone LayerInteractionVM is returned under its base type and shared across the
        // activity.
        return ViewModelProviders.of(activity).get(LayerInteractionVM.class);
    }

    @Override
    protected MarkBaseView getMarkBaseView(View view) {
        // Returns null if the view has no message_layer_mark_view id.
        return view.findViewById(R.id.message_layer_mark_view);
    }
}
