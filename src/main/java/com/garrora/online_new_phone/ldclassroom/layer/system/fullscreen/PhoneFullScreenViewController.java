/*
 * Supplies the phone layout for the full-screen part of the system layer. It inflates its binding
 * directly into the given parent and gets an activity-scoped view model. It also offers a
 * phone-styled dialog builder and the id of the container view used for full-screen content.
 */
package com.garrora.online_new_phone.ldclassroom.layer.system.fullscreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassAllSealoffLayerBinding;
import com.garrora.online_new_phone.newclassroom.wiget.PhoneCustomDialog;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseFullScreenViewController;
import com.garrora.xol.newclass.utility.CustomDialog;

public class PhoneFullScreenViewController extends BaseFullScreenViewController<PhoneFullScreenViewModel, OnlineXolscPhoneSmallClassAllSealoffLayerBinding> {
    private static final String TAG = "PhoneFullScreenViewController";

    /**
     * 构造方法
     */
    public PhoneFullScreenViewController(Context context, ViewGroup fullScreenParent) {
        super(context, fullScreenParent);
    }

    @Override
    protected PhoneFullScreenViewModel getViewModel() {
        return ViewModelProviders.of(activity).get(PhoneFullScreenViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassAllSealoffLayerBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToParent is true, so the root is added to viewGroup during inflation.
        return OnlineXolscPhoneSmallClassAllSealoffLayerBinding.inflate(inflater, viewGroup, true);
    }

    @Override
    protected CustomDialog.Builder getLayerCustomDialogBuilder() {
        return new PhoneCustomDialog.Builder(getContext());
    }

    @Override
    public int getFullScreenViewLayoutId() {
        // Gives the id of the flContainerAllSeal view, not a layout resource; binding must already
        // be set.
        return binding.flContainerAllSeal.getId();
    }
}
