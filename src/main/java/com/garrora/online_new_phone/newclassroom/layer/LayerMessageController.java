/*
 * Supplies the phone message layer's parts to the shared message controller. These are the binding
 * and layout id, the message-box stub pointed at the phone stub layout, the hand-up view, a phone
 * speak holder on the binding's root, and the activity-scoped interaction view model.
 */
package com.garrora.online_new_phone.newclassroom.layer;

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
import com.garrora.xol.newclass.business.smallclassroom.submodules.handup.HandUpBaseView;
import com.garrora.xol.newclass.newclassroom.layer.BaseLayerMessageController;
import com.garrora.xol.newclass.newclassroom.speak.holder.AbSpeakHolder;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerInteractionVM;

/**
 * 消息层: the phone's message layout (chat box stub, hand-up) and speak button, as in the live
 * class's operate layer.
 */
public class LayerMessageController extends BaseLayerMessageController<Object, OnlineXolscPhoneSmallClassMessageLayerBinding> {

    public LayerMessageController(Context context) {
        super(context);
    }

    @Override
    protected OnlineXolscPhoneSmallClassMessageLayerBinding getViewBinding(LayoutInflater inflater, ViewGroup layerContainer) {
        return OnlineXolscPhoneSmallClassMessageLayerBinding.inflate(inflater, layerContainer, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.online_xolsc_phone_layer_message_layout;
    }

    @Override
    protected ViewStub getMessageBoxViewStub(View rootView) {
        ViewStub stub = rootView.findViewById(R.id.viewstub_message_box);
        // setLayoutResource only takes effect if it comes before the stub is inflated. A rootView
        // without this stub gives null above, and this line then throws NullPointerException.
        stub.setLayoutResource(R.layout.online_xolsc_phone_message_box_stub);
        return stub;
    }

    @Override
    protected HandUpBaseView getHandUpBaseView(View v) {
        // findViewById's generic result is cast at this return, so the view with this id must be a
        // HandUpBaseView.
        return v.findViewById(R.id.message_layer_hand_up);
    }

    @Override
    protected AbSpeakHolder getSpeakHolder() {
        PhoneSpeakHolder speakHolder = new PhoneSpeakHolder();
        // The holder is attached to binding's root, so this needs the layer's binding already
        // inflated.
        speakHolder.attachRoot(binding.getRoot(), 0);
        return speakHolder;
    }

    @Override
    protected BaseLayerInteractionVM initInteractionVM() {
        // This is the same activity-scoped LayerInteractionVM that LayerInteractionController
        // fetches.
        return ViewModelProviders.of(activity).get(LayerInteractionVM.class);
    }
}
