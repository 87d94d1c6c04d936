package com.garrora.xes.app.message.common.activity;

import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.garrora.xes.app.message.common.fragment.TFragment;
import com.garrora.xes.app.message.model.ToolBarOptions;

/**
 * Base of the chat screens: the action bar set from ToolBarOptions (title, logo, back arrow that
 * acts as the back key) and one content fragment shown in its container.
 */
public abstract class UI extends AppCompatActivity {

    public void setToolBar(ToolBarOptions options) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        if (options.titleId != 0) {
            setTitle(options.titleId);
        }
        if (!TextUtils.isEmpty(options.titleString)) {
            setTitle(options.titleString);
        }
        if (options.logoId != 0) {
            actionBar.setDisplayUseLogoEnabled(true);
            actionBar.setLogo(options.logoId);
        }
        if (options.isNeedNavigate) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(options.navigateId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Shows the fragment in its container (TFragment.getContainerId), replacing what was there. */
    public TFragment switchContent(TFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(fragment.getContainerId(), fragment)
                .commitAllowingStateLoss();
        return fragment;
    }
}
