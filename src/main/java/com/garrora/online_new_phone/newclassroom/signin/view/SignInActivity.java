/*
 * Phone sign-in screen built on SignInBaseActivity. It supplies phone versions of the individual
 * and group sign-in subviews, a phone dialog builder and the phone layout, then binds the base
 * class's view and fragment fields to that layout. Going to the classroom runs through
 * DispatchHelp and closes this screen. Lifecycle callbacks delegate to the base class between
 * trace markers.
 */
package com.garrora.online_new_phone.newclassroom.signin.view;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.classdispatch.view.DispatchHelp;
import com.garrora.online_new_phone.newclassroom.signin.view.subview.SignInXPhoneView;
import com.garrora.online_new_phone.newclassroom.signin.view.subview.SingInGroupPhoneView;
import com.garrora.online_new_phone.newclassroom.wiget.PhoneCustomDialog;
import com.garrora.xol.newclass.business.classroom.submodules.classassembly.view.ClassAssemblyFragment;
import com.garrora.xol.newclass.business.signin.submodel.headpick.view.HeadPickFragment;
import com.garrora.xol.newclass.business.signin.view.SignInBaseActivity;
import com.garrora.xol.newclass.business.signin.view.SignInViewable;
import com.garrora.xol.newclass.business.signin.view.subview.SignInGroupView;
import com.garrora.xol.newclass.business.signin.view.subview.SignInXView;
import com.garrora.xol.newclass.utility.CustomDialog;

public class SignInActivity extends SignInBaseActivity implements SignInViewable {

    @Override
    protected SignInXView getSignInXView() {
        // Each call creates a new subview with this activity as its context; the group view below
        // follows the same pattern.
        return new SignInXPhoneView(this);
    }

    @Override
    protected CustomDialog.Builder getCustomDialogBuilder() {
        return new PhoneCustomDialog.Builder(this);
    }

    @Override
    protected SignInGroupView getSignInGroupView() {
        return new SingInGroupPhoneView(this);
    }

    @Override
    protected void gotoClassRoom() {
        // Starts the classroom first, then finishes so this sign-in screen leaves the back stack
        // and Back from the classroom does not return here.
        DispatchHelp.dispatchClassRoom(this, true);
        finish();
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold every id looked up in initViewFindById, or findViewById returns
        // null for the missing ones.
        return R.layout.online_xolsc_phone_activity_signin;
    }

    @Override
    protected void initViewFindById() {
        // Each cast must match the view type declared in the layout, otherwise a
        // ClassCastException is thrown here.
        mBack = (ImageView) findViewById(R.id.img_back);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mCountDown = (TextView) findViewById(R.id.txt_count_down);
        mFrameLayout = (FrameLayout) findViewById(R.id.frame);
        mLinearLayoutTitleContainer = (LinearLayout) findViewById(R.id.ll_sign_in);

        // Both fragments are found by their layout ids, which works only once the layout
        // containing them has been set as the content view; before that these fields come out
        // null.
        FragmentManager fm = getSupportFragmentManager();
        this.classAssembleFragment = (ClassAssemblyFragment) fm.findFragmentById(R.id.fragment_class_assembly);
        this.mHeadPickFragment = (HeadPickFragment) fm.findFragmentById(R.id.fragment_head_pick);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The class name string labels the trace records; true marks entry before super, and false
        // marks exit after it.
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.signin.view.SignInActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.signin.view.SignInActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.signin.view.SignInActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.signin.view.SignInActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.signin.view.SignInActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.signin.view.SignInActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.signin.view.SignInActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.signin.view.SignInActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.signin.view.SignInActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
