/*
 * An activity that fills in fixed instant-messaging account details and then hosts a NimFragment
 * in the common container. In onCreate, init writes an account id and token to preferences, reads
 * them back, and stores them with an appKey and lecturer fields in a new ImInfo on the shared
 * AccompanyInfo. Only after that does initView add the fragment. Activity results are passed on to
 * every attached fragment. onDestroy tears down the LiveDataBus, and each lifecycle override wraps
 * its super call in ActivityAgent trace calls.
 */
package com.garrora.xol.base.nim;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AccompanyInfo;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ImInfo;
import com.garrora.xol.base.business.http.Constant;
import com.garrora.xol.base.nim.kit.chatkit.ui.model.ChatConstants;
import com.garrora.xol.base.nim.view.NimFragment;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

public class PlaybackTestActivity extends AppCompatActivity {

    /**
     * Created and added in initView; after that, it is used only through the fragment manager.
     */
    private NimFragment nimFragment;
    /**
     * Only used inside initView; it holds the single transaction that adds nimFragment.
     */
    private FragmentTransaction transaction;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each traced method passes true before its body and false after it, using the same class
        // and method name strings.
        ActivityAgent.onTrace("com.garrora.xol.base.nim.PlaybackTestActivity", "onCreate", true);
        // Each lifecycle step passes its own number: 0 here, 1 in onStart, 2 in onResume and 3 in
        // onWindowFocusChanged.
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playback_test);
        // init must run before initView, so the global ImInfo is already filled in when the
        // fragment is created and added.
        init();
        initView();
        ActivityAgent.onTrace("com.garrora.xol.base.nim.PlaybackTestActivity", "onCreate", false);
    }

    private void init() {
        String CUR_DB_NETEASE_ID = "8695";
        String CUR_DB_TOKEN = "YOUR_NIM_TOKEN";
        String lecturerAccid = "a271275";

        // Constant.Env.TEST selects the test appKey; every other environment selects the release
        // appKey.
        String String_ENV = Constant.ENV == Constant.Env.TEST ? ChatConstants.ONLINE_NIM_APPKEY_TEST : ChatConstants.ONLINE_NIM_APPKEY_RELEASE;

        // The values are written and then read back, so ImInfo receives whatever PreferenceUtil
        // returns for these two keys.
        PreferenceUtil.put("online_netease_id", CUR_DB_NETEASE_ID);
        PreferenceUtil.put("online_nim_token", CUR_DB_TOKEN);
        String CUR_DB_EN_ID = PreferenceUtil.getStr("online_netease_id");
        String CUR_DB_TOKENS = PreferenceUtil.getStr("online_nim_token");
        // This changes the shared global instance; each onCreate replaces imInfo with a fresh
        // object and discards any earlier one.
        AccompanyInfo accompanyInfo = AppGlobal.getInstance().getmCompanyLearningInfo();
        accompanyInfo.imInfo = new ImInfo();
        accompanyInfo.imInfo.netease = new ImInfo.Netease();
        accompanyInfo.imInfo.netease.appKey = String_ENV;
        accompanyInfo.imInfo.netease.accid = CUR_DB_EN_ID;
        accompanyInfo.imInfo.netease.token = CUR_DB_TOKENS;
        accompanyInfo.imInfo.netease.lecturerAccid = lecturerAccid;
        accompanyInfo.imInfo.netease.lecturerImStatus = "online";
    }

    private void initView() {
        transaction = getSupportFragmentManager().beginTransaction();
        nimFragment = new NimFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("a", true);
        nimFragment.setArguments(bundle);
        transaction.add(R.id.commonContainer, nimFragment);
        // The add goes through even if the activity state was already saved, but the add can then
        // be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only fragments that this manager tracks receive the result, and each one receives it
        // before the activity's own handling.
        if (getSupportFragmentManager().getFragments().size() > 0) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments
            ) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy, so the bus is torn down only once the activity has
        // finished its own teardown.
        LiveDataBus.get().destroy();
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xol.base.nim.PlaybackTestActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xol.base.nim.PlaybackTestActivity", "onRestart", false);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.garrora.xol.base.nim.PlaybackTestActivity", "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xol.base.nim.PlaybackTestActivity", "onResume", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.garrora.xol.base.nim.PlaybackTestActivity", "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xol.base.nim.PlaybackTestActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xol.base.nim.PlaybackTestActivity", "onWindowFocusChanged", true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }

}
