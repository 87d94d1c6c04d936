/*
 * Drives the phone encourage view inside the courseware container. It inflates its binding
 * straight into the parent and obtains an activity-scoped view model. After the view is created,
 * it finds the card fragment declared in the layout and registers it with the incentive manager
 * service as the rank list fragment.
 */
package com.garrora.online_new_phone.ldclassroom.layer.encourage.encourage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassEncourageLayerBinding;
import com.garrora.xol.newclass.ldclassroom.layer.encourage.sub.BaseEncourageViewController;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.online.incentive.newclass.ranklist.view.EncourageCardFragment;

import java.util.Objects;

public class PhoneEncourageViewController extends BaseEncourageViewController<PhoneEncourageViewModel, OnlineXolscPhoneSmallClassEncourageLayerBinding> {
    /**
     * 构造方法
     */
    public PhoneEncourageViewController(Context context, ViewGroup coursewareContainer) {
        super(context, coursewareContainer);
    }

    @Override
    protected PhoneEncourageViewModel getViewModel() {
        return ViewModelProviders.of(activity).get(PhoneEncourageViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassEncourageLayerBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToParent is true, so the inflated root joins viewGroup at once, unlike the layer
        // bindings, which pass false.
        return OnlineXolscPhoneSmallClassEncourageLayerBinding.inflate(inflater, viewGroup, true);
    }

    @Override
    protected void onCreatedView(View view) {
        super.onCreatedView(view);
        try {
            // Despite the variable name, this uses the activity's own fragment manager. The cast
            // throws ClassCastException when the context is not a FragmentActivity.
            FragmentManager childFragmentManager = ((FragmentActivity) this.getContext()).getSupportFragmentManager();
            IIncentiveManagerService manager = ((IIncentiveManagerService) ARouter.getInstance().build(
                    "/online_incentive/incentive/incentivemanager").navigation());
            Fragment fragment = childFragmentManager.findFragmentById(R.id.encourage_card_fragment);
            // A missing fragment throws here. That exception, like any other in this block, is
            // caught below and only printed, so the view still builds but no fragment is
            // registered.
            Objects.requireNonNull(fragment);
            manager.registerRankListFragment((EncourageCardFragment) fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected ViewStub getEnterClassViewStub(View root) {
        return root.findViewById(R.id.viewstub_encourage_msg_box);
    }
}
