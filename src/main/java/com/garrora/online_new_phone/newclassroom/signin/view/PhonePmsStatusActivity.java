/*
 * Phone variant of the PMS status screen. It gives the generic AbsPmsStatusActivity the three
 * things it asks for: an activity-scoped PmsStatusViewModel, a view binding inflated from the
 * phone layout, and a phone-styled dialog builder. Each lifecycle callback shown delegates to the
 * base class, and most of them sit between two calls to the performance trace agent.
 */
package com.garrora.online_new_phone.newclassroom.signin.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.online_new_phone.databinding.OnlineXolscPmsStatusPhoneBinding;
import com.garrora.online_new_phone.newclassroom.wiget.PhoneCustomDialog;
import com.garrora.xol.newclass.business.signin.view.AbsPmsStatusActivity;
import com.garrora.xol.newclass.business.signin.view.PmsStatusViewModel;
import com.garrora.xol.newclass.utility.CustomDialog;

public class PhonePmsStatusActivity extends AbsPmsStatusActivity<OnlineXolscPmsStatusPhoneBinding> {


    @Override
    protected void initViewModel() {
        // ViewModelProviders.of(this) scopes the model to this activity, so the same
        // PmsStatusViewModel instance comes back after a configuration change such as rotation
        // instead of a new one.
        mViewModel = ViewModelProviders.of(this).get(PmsStatusViewModel.class);
    }

    @Override
    protected OnlineXolscPmsStatusPhoneBinding getViewBinding() {
        // Inflated with no parent, so the binding's root view is not attached to anything when
        // this returns.
        return OnlineXolscPmsStatusPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CustomDialog.Builder getCustomDialogBuilder() {
        // Returns a fresh builder on each call; the phone builder can be returned here only
        // because PhoneCustomDialog.Builder is a CustomDialog.Builder.
        return new PhoneCustomDialog.Builder(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The entry marker (true) comes before super and the exit marker (false) after it. The
        // hard-coded class name string labels the records, so it has to be updated if this class
        // is renamed or moved.
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.signin.view.PhonePmsStatusActivity", "onCreate",
                true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.signin.view.PhonePmsStatusActivity", "onCreate",
                false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.signin.view.PhonePmsStatusActivity", "onRestart",
                true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.signin.view.PhonePmsStatusActivity", "onRestart",
                false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.signin.view.PhonePmsStatusActivity", "onResume",
                true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.signin.view.PhonePmsStatusActivity", "onResume",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.signin.view.PhonePmsStatusActivity", "onStart",
                true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.signin.view.PhonePmsStatusActivity", "onStart",
                false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.signin.view.PhonePmsStatusActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
