/*
 * Supplies the phone layout for the media interaction layer of the small-class room, filling in
 * three hooks of the generic base controller. The view model comes from the activity-scoped
 * provider, the binding is inflated straight into the parent, and the cell view handed back is the
 * one already declared in that inflated layout.
 */
package com.garrora.online_new_phone.ldclassroom.layer.content.mediainteract;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassLayerContentMediaInteractionBinding;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseMediaInteractionViewController;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseMediaInteractionViewModel;
import com.garrora.xol.newclass.ldclassroom.view.mediainteraction.AbstractCellInteractionView;

/**
 * Summary  : 手机端媒体互动层
 */
public class PhoneMediaInteractionViewController extends BaseMediaInteractionViewController<BaseMediaInteractionViewModel, OnlineXolscPhoneSmallClassLayerContentMediaInteractionBinding> {

    public PhoneMediaInteractionViewController(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected BaseMediaInteractionViewModel getViewModel() {
        // ViewModelProviders keyed on the activity returns the same BaseMediaInteractionViewModel
        // instance for every caller using that activity and class.
        return ViewModelProviders.of(activity).get(BaseMediaInteractionViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassLayerContentMediaInteractionBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        // Passing true attaches the inflated layout to parent immediately, so nothing else needs
        // to add it.
        return OnlineXolscPhoneSmallClassLayerContentMediaInteractionBinding.inflate(layoutInflater, parent, true);
    }

    @Override
    protected AbstractCellInteractionView createCellView() {
        // Returns the existing cellView from the binding rather than constructing a new view, so
        // binding must already be set.
        return binding.cellView;
    }
}
