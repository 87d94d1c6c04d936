package com.garrora.online_new_phone.newclassroom.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassInteractLayerBinding;
import com.garrora.online_new_phone.ldclassroom.layer.content.interaction.PhoneInteractionViewController;
import com.garrora.online_new_phone.newclassroom.vm.LayerInteractionVM;
import com.garrora.xol.newclass.newclassroom.layer.BaseLayerInteractionController;
import com.garrora.xol.newclass.newclassroom.subjectbox.view.ISubjectBoxView;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerInteractionVM;

/**
 * 互动层: the phone's interaction fragments open in this layer's container (the same phone
 * fragments the live class registers); the subject box sits in its stub.
 */
public class LayerInteractionController extends BaseLayerInteractionController<Object, OnlineXolscPhoneSmallClassInteractLayerBinding> {

    public LayerInteractionController(Context context) {
        super(context);
    }

    @Override
    protected OnlineXolscPhoneSmallClassInteractLayerBinding getViewBinding(LayoutInflater inflater, ViewGroup layerContainer) {
        return OnlineXolscPhoneSmallClassInteractLayerBinding.inflate(inflater, layerContainer, false);
    }

    @Override
    public int getInteractLayoutId() {
        return binding.flContainer.getId();
    }

    @Override
    protected BaseLayerInteractionVM initLayerVM() {
        return ViewModelProviders.of(activity).get(LayerInteractionVM.class);
    }

    @Override
    protected ISubjectBoxView getISubjectBoxView() {
        return (ISubjectBoxView) binding.viewstubSubjectBox.inflate();
    }

    /**
     * The same events open the same phone fragments as in the live class: its interaction layer's registrations
     * (PhoneInteractionViewController, given a container of its own that stays off the screen).
     */
    @Override
    public void registerInteract() {
        new PhoneInteractionViewController(activity, new FrameLayout(activity)).registerInteract();
    }
}
