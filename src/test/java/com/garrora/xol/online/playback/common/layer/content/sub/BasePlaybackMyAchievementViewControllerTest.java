/*
 * Hosts a minimal achievement-window subclass on an activity, with user Ann installed on AppGlobal
 * and the app domain pointed at a port where nothing answers. The view model's own fetch therefore
 * fails, and the test sets coins and title straight into the view model's LiveData. It checks that
 * the name comes from the user info during construction and that the coin text follows
 * coinCountEvent. It also checks that a non-empty title shows the title image and is copied onto
 * the user info, while an empty title hides the image again.
 */
package com.garrora.xol.online.playback.common.layer.content.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.newclass.online.ui.widget.DancingTextView;
import com.garrora.xol.newclass.online.ui.widget.ProgressLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The playback "my achievement" window as the content layer hosts it: it shows the learner's name, and the
 * coins and title its view model holds (the title kept on the user info for the chat; no title, no image).
 */
@RunWith(RobolectricTestRunner.class)
public class BasePlaybackMyAchievementViewControllerTest {

    /** The window with its views made in code (the phone classroom's screen binds them from its layout). */
    public static class Achievement extends BasePlaybackMyAchievementViewController<BasePlaybackMyAchievementViewModel, ViewBinding> {
        public Achievement(Context context, ViewGroup root) {
            super(context, root);
        }

        @Override
        protected BasePlaybackMyAchievementViewModel getViewModel() {
            return new BasePlaybackMyAchievementViewModel((Application) getContext().getApplicationContext());
        }

        @Override
        protected ViewBinding getViewBinding(@NonNull LayoutInflater from, @NonNull ViewGroup view) {
            FrameLayout root = new FrameLayout(view.getContext());
            // The binding root is not attached anywhere; the test reads only the view fields that
            // onCreatedView assigns.
            return () -> root;
        }

        @Override
        protected void onCreatedView(View view) {
            Context c = view.getContext();
            ivHead = new ImageView(c);
            tvSelfName = new TextView(c);
            tvCoinCount = new DancingTextView(c);
            ivSelfTitle = new ImageView(c);
            // The title image starts hidden, so its becoming visible proves the title observer
            // ran.
            ivSelfTitle.setVisibility(View.GONE);
            clPlaybackAchievementRoot = new ConstraintLayout(c);
            ivEnergyProgress = new ProgressLayout(c, null);
            // Observers and data are wired only after every view field exists. setDatas is why the
            // name is already set when the constructor returns.
            initObservers();
            registerLiveData();
            setDatas();
        }
    }

    private UserInfo userBefore;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        AppGlobal.getInstance().setmLiveInfo(new LiveInfo());
        // The current user is saved before being replaced and is restored in tearDown.
        userBefore = AppGlobal.getInstance().getUserInfo();
        UserInfo me = new UserInfo();
        me.stuId = 4711;
        me.userName = "Ann";
        AppGlobal.getInstance().setUserInfo(me);
        // No seat server here: the view model's own fetch fails, and the test hands it the fetched values.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:1");
    }

    @After
    public void tearDown() {
        AppGlobal.getInstance().setUserInfo(userBefore);
        OnlineStart.restore();
    }

    @Test
    public void theWindowShowsTheCoinsAndTheTitleItsViewModelHolds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        Achievement achievement = new Achievement(activity, root);
        BasePlaybackMyAchievementViewModel vm = achievement.getSubViewModel();
        // The name is read straight after construction, before any value is set.
        assertEquals("Ann", achievement.tvSelfName.getText().toString());

        // The test supplies the values a successful fetch would have produced.
        vm.coinCountEvent.setValue("37");
        vm.titleEvent.setValue("xueba");
        assertEquals("37", achievement.tvCoinCount.getText().toString());
        assertEquals(View.VISIBLE, achievement.ivSelfTitle.getVisibility());
        // The title is also stored on the user info field that the chat reads.
        assertEquals("xueba", AppGlobal.getInstance().getUserInfo().playbackTireOutTitlePinYin);

        // An empty string counts as no title and hides the image.
        vm.titleEvent.setValue("");
        assertEquals(View.GONE, achievement.ivSelfTitle.getVisibility());
    }
}
