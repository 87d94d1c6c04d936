/*
 * Covers two result dialogs of the playback seat. One is the dashboard dialog filled from a board
 * JSON body; the other is the completion dialog showing the answer and completion rates. Both read
 * process-wide state from AppGlobal (the user info and the server config), so setUp saves these
 * and tearDown restores them. Each test shows its dialog on a Robolectric activity, idles the main
 * looper so the view exists, and checks text and layout. For the close button it checks that the
 * dialog is no longer added. The last test recreates the activity to show the completion rates
 * survive in the rebuilt dialog.
 */
package com.garrora.xol.online.playback.common.accompany.seat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.PlaybackSeatInfo;
import com.garrora.xol.base.business.global.ServerConfig;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.utility.ComponentsSizeAdapterUtil;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.model.DashBoardInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The playback seat's result dialogs: the learner's dashboard (title, coins) and the lesson's completion rates. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackSeatResultDialogsTest {
    private FragmentActivity activity;
    /**
     * Saved before any test replaces them; the tests install their own ServerConfig and UserInfo,
     * and the singleton would otherwise keep them.
     */
    private ServerConfig savedConfig;
    private UserInfo savedUser;

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        savedConfig = AppGlobal.getInstance().getServerConfig();
        savedUser = AppGlobal.getInstance().getUserInfo();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppGlobal.getInstance().setServerConfig(savedConfig);
        AppGlobal.getInstance().setUserInfo(savedUser);
        OnlineStart.restore();
    }

    @Test
    public void dashboardShowsTheBoardAnswerAndClosesOnItsButton() {
        // the seat's board request answers this body; the seat fragment parses it and shows the dialog
        String body = "{\"up\":true,\"mainTitle\":\"Well done\",\"totalWin\":{\"title\":\"Newcomer\",\"pinYin\":\"xinshou\","
                + "\"word\":\"Newcomer\",\"subWord\":\"3 wins\"},\"coin\":{\"coinCount\":5,\"word\":\"Coins\",\"subWord\":\"this lesson\"}}";
        UserInfo learner = new UserInfo();   // the learner in class: the board's head shows their photo
        learner.avatar = "https://example.test/me.png";
        AppGlobal.getInstance().setUserInfo(learner);
        // Field names in the body must match DashBoardInfoBean for Gson to fill them; names that
        // do not match leave the fields at their defaults.
        DashBoardInfoBean bean = GsonUtils.parseJsonWithGson(body, DashBoardInfoBean.class);
        PlaybackSeatDashDialog dialog = new PlaybackSeatDashDialog();
        // setData is called before show so the bean is already present when the dialog builds its
        // view.
        dialog.setData(bean);
        dialog.show(activity.getSupportFragmentManager(), "playbackseat");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Well done", dialog.iv_playback_seat_title.getText().toString());
        // The coin count 5 is shown with a leading plus. The left number shows totalWin.subWord "3
        // wins" and the left name shows totalWin.title.
        assertEquals("+5", dialog.tv_rest_settlement_up_right_point.getText().toString());
        assertEquals("3 wins", dialog.tv_rest_settlement_up_left_num.getText().toString());
        assertEquals("Newcomer", dialog.tv_rest_settlement_up_left_name.getText().toString());
        assertEquals("Coins", dialog.tv_rest_settlement_up_right_name.getText().toString());
        // every size follows the courseware's width over 1024
        float ratio = ComponentsSizeAdapterUtil.getInstance().getCouesewareRectF().width() / 1024;
        // For example, if the courseware area were 512 wide, ratio would be 0.5 and the centre
        // width 360. The int cast truncates, so equality holds only if the dialog rounds the same
        // way.
        assertEquals((int) (720 * ratio), dialog.cl_rest_settlement_center.getLayoutParams().width);

        dialog.iv_playback_seat_close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // isAdded being false after idling shows the click dismissed the dialog, not just hid its
        // view.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void completionShowsTheRatesWithoutPercentAndHidesThemWhenTheServerSaysSo() {
        // The rate switch sits three levels deep in the config, so each level is created here and
        // the flag alone decides what is shown.
        ServerConfig config = new ServerConfig();
        config.mClassConfig = new ServerConfig.ClassConfig();
        config.mClassConfig.showCorrect = new ServerConfig.PlaybackSeatCorrect();
        config.mClassConfig.showCorrect.showAnswerRate = true;
        AppGlobal.getInstance().setServerConfig(config);
        PlaybackSeatcompliteDialog dialog = new PlaybackSeatcompliteDialog(
                new PlaybackSeatInfo("85%", "12", "100%", null, null, null, 0));
        dialog.show(activity.getSupportFragmentManager(), "complete");
        shadowOf(Looper.getMainLooper()).idle();

        View view = dialog.requireView();
        assertEquals("85", ((TextView) view.findViewById(R.id.tv_left_content)).getText().toString());
        assertEquals("100", ((TextView) view.findViewById(R.id.tv_right_content)).getText().toString());
        assertEquals("%", ((TextView) view.findViewById(R.id.tv_left_content_flag)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.all_group).getVisibility());
        view.findViewById(R.id.iv_playback_seat_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());

        // The same config object is still installed in AppGlobal, so changing the flag here
        // affects the next dialog without installing it again.
        config.mClassConfig.showCorrect.showAnswerRate = false;
        PlaybackSeatcompliteDialog hidden = new PlaybackSeatcompliteDialog(
                new PlaybackSeatInfo(null, "0", null, null, null, null, 0));
        // Reuses the tag freed when the first dialog was dismissed.
        hidden.show(activity.getSupportFragmentManager(), "complete");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, hidden.requireView().findViewById(R.id.all_group).getVisibility());
        assertEquals("", ((TextView) hidden.requireView().findViewById(R.id.tv_left_content)).getText().toString());
    }

    @Test
    public void aCompletionDialogTheSystemRecreatesShowsTheSameRates() {
        ServerConfig config = new ServerConfig();
        config.mClassConfig = new ServerConfig.ClassConfig();
        config.mClassConfig.showCorrect = new ServerConfig.PlaybackSeatCorrect();
        config.mClassConfig.showCorrect.showAnswerRate = true;
        AppGlobal.getInstance().setServerConfig(config);
        // recreate needs the controller, so this test builds its own activity instead of using the
        // one from setUp.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        new PlaybackSeatcompliteDialog(new PlaybackSeatInfo("85%", "12", "100%", null, null, null, 0))
                .show(controller.get().getSupportFragmentManager(), "complete");
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate(); // a rotation while the dialog is up
        shadowOf(Looper.getMainLooper()).idle();
        // The instance found by tag after recreation was created by the fragment manager, so
        // matching rates show the seat info was carried across.
        PlaybackSeatcompliteDialog again = (PlaybackSeatcompliteDialog) controller.get().getSupportFragmentManager().findFragmentByTag("complete");
        View view = again.requireView();
        assertEquals("85", ((TextView) view.findViewById(R.id.tv_left_content)).getText().toString());
        assertEquals("100", ((TextView) view.findViewById(R.id.tv_right_content)).getText().toString());
    }
}
