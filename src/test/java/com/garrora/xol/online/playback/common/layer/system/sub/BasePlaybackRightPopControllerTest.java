/*
 * Builds a playback right-pop controller whose more-menu, speed panel and cast panel are test
 * subclasses that create their views in code, then checks the speed picker and the line and cast
 * entries. The main looper is paused, and idle() moves its clock 400 ms ahead, so posted LiveData
 * values and delayed tasks run only there. Tests open a panel by posting a PlaybackToolButton to
 * the sub view model's right-pop LiveData, then tap or call into the panel and read the results
 * from the shared view model. setUp first resets ClickUtil's static last-tap time, so that taps
 * made earlier in the process cannot swallow these.
 */
package com.garrora.xol.online.playback.common.layer.system.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.newclass.miracast.view.AbsMirrorPopView;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.online.playback.common.model.PlaybackLineInfo;
import com.garrora.xol.online.playback.common.model.PlaybackLineViewModel;
import com.garrora.xol.online.playback.common.model.PlaybackToolButton;
import com.garrora.xol.online.playback.common.model.PlaybackViewModel;
import com.garrora.xol.online.playback.common.video.view.BaseAccompanyChatView;
import com.garrora.xol.newclass.interact.newquestion.util.ClickUtil;
import com.garrora.xol.online.playback.common.video.view.BaseMoreMenuSetViewPlayback;
import com.garrora.xol.online.playback.common.video.view.BaseSelectSpeechView;
import com.garrora.xol.online.playback.common.video.view.BaseStructureView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The playback's right-side pop-ups as the system layer builds them (the phone classroom's screen gives the
 * views; here they are built in code): the speed picker switches the speed the view model carries, the
 * more-menu switches lines and its casting entry opens the cast panel, which lists no receiver.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BasePlaybackRightPopControllerTest {

    /** The cast panel with its views built in code. */
    static class MirrorPopView extends AbsMirrorPopView {
        MirrorPopView(Context context) {
            super(context);
        }

        @Override
        public int getContentLayout() {
            return R.layout.online_xolsc_item_mirror_devices;
        }

        @Override
        public void intViews() {
            // Each base view field is assigned here; only view_content, which holds the recycler,
            // is added to the panel, and the others stay outside the view tree.
            Context c = getContext();
            view_touch_close = new View(c);
            view_content = new FrameLayout(c);
            ivBack = new ImageView(c);
            txt_title = new TextView(c);
            txt_explain = new TextView(c);
            img_explain = new ImageView(c);
            bodyLayout = new FrameLayout(c);
            bodyTitleLayout = new FrameLayout(c);
            txt_find = new TextView(c);
            progressBar = new ProgressBar(c);
            ivRefresh = new ImageView(c);
            recyclerView = new RecyclerView(c);
            txt_break_connect = new TextView(c);
            reBrowserLayout = new FrameLayout(c);
            txt_re_browser = new TextView(c);
            tv_wifi_name = new TextView(c);
            tv_wifi_cur = new TextView(c);
            ll_load_error = new LinearLayout(c);
            tv_error_btn = new TextView(c);
            guideLayout = new FrameLayout(c);
            addView(view_content);
            view_content.addView(recyclerView);
        }

        String searchText() {
            // Read after a search, to check the text the panel shows when it finds no device.
            return txt_find.getText().toString();
        }

        int retryVisibility() {
            return reBrowserLayout.getVisibility();
        }

        int receiverCount() {
            // Reads the receiver list's adapter; the panel is expected to have set one by the time
            // this is called.
            return recyclerView.getAdapter().getItemCount();
        }
    }

    /**
     * More-menu with in-code views; castEntry aliases mPbProjectionScreen so the test can tap the
     * cast entry.
     */
    static class MoreMenu extends BaseMoreMenuSetViewPlayback {
        final ViewGroup root;
        TextView castEntry;

        MoreMenu(Context context, ViewGroup root) {
            super(context, root);
            this.root = root;
        }

        @Override
        public int getContentLayout() {
            return R.layout.online_xolsc_item_mirror_devices;
        }

        @Override
        public void intViews(ViewGroup superView) {
            Context c = superView.getContext();
            viewTouchClose = new View(c);
            // The touch-close view starts hidden; it and the content frame are added to the view
            // the base class passes in.
            viewTouchClose.setVisibility(View.GONE);
            moreSetView = new FrameLayout(c);
            mPbProjectionScreen = new TextView(c);
            castEntry = mPbProjectionScreen;
            mIVAttentionSwitch = new ImageView(c);
            mLinesGridView = new GridView(c);
            ll_line_set = new LinearLayout(c);
            view6 = new View(c);
            superView.addView(viewTouchClose);
            superView.addView(moreSetView);
        }

        @Override
        public void initMiracastViewAndShow() {
            // The cast panel is created and added to the shared root only on the first call, and
            // is shown on every call; the test reads it back through pbMirrorCastView.
            if (pbMirrorCastView == null) {
                pbMirrorCastView = new MirrorPopView(mContext);
                root.addView(pbMirrorCastView);
            }
            pbMirrorCastView.show();
        }

        @Override
        protected void showSelfCameraCloseDialog() {
        }

        @Override
        public void changeEyesProtectButton(boolean isEyesProtectOpen) {
        }

        @Override
        public BaseAdapter createLineAdapter() {
            // Adapter over the base class's mLines list; it makes a new TextView with the line's
            // name for each row and never reuses convertView.
            return new BaseAdapter() {
                @Override
                public int getCount() {
                    return mLines.size();
                }

                @Override
                public Object getItem(int position) {
                    return mLines.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = new TextView(parent.getContext());
                    view.setText(mLines.get(position).lineName);
                    return view;
                }
            };
        }

        @Override
        public BaseAdapter createSpeedAdapter() {
            return null;
        }
    }

    static class SpeedView extends BaseSelectSpeechView {
        SpeedView(Context context, ViewGroup root) {
            super(context, root);
        }

        @Override
        public int getContentLayout() {
            return R.layout.online_xolsc_item_mirror_devices;
        }

        @Override
        public void intViews(ViewGroup superView) {
            Context c = superView.getContext();
            viewTouchClose = new View(c);
            viewTouchClose.setVisibility(View.GONE);
            moreSetView = new FrameLayout(c);
            mDefinationView = new RecyclerView(c);
            // A LinearLayoutManager and a fixed 400 by 1200 size let the RecyclerView lay out and
            // create rows the test can tap; a RecyclerView with no layout manager lays out no
            // children.
            mDefinationView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(c));
            ((FrameLayout) moreSetView).addView(mDefinationView, new FrameLayout.LayoutParams(400, 1200));
            superView.addView(viewTouchClose);
            superView.addView(moreSetView, new FrameLayout.LayoutParams(400, 1200));
        }

        RecyclerView speedList() {
            return mDefinationView;
        }
    }

    public static class RightPop extends BasePlaybackRightPopController<BasePlaybackRightPopViewModel, ViewBinding> {
        BasePlaybackRightPopViewModel model;
        MoreMenu moreMenu;
        SpeedView speedView;

        public RightPop(Context context, ViewGroup root) {
            super(context, root);
        }

        @Override
        protected BasePlaybackRightPopViewModel getViewModel() {
            // Created once and cached, so getViewModel and the tests always share the instance
            // whose LiveData they post to and read.
            if (model == null) {
                model = new BasePlaybackRightPopViewModel((Application) getContext().getApplicationContext());
            }
            return model;
        }

        @Override
        protected ViewBinding getViewBinding(@NonNull LayoutInflater from, @NonNull ViewGroup view) {
            FrameLayout root = new FrameLayout(view.getContext());
            return () -> root;
        }

        @Override
        protected BaseMoreMenuSetViewPlayback getMoreMenuSetView() {
            // Each call builds a new menu on mRoot and records it, so the tests reach the instance
            // the controller uses.
            moreMenu = new MoreMenu(getContext(), mRoot);
            return moreMenu;
        }

        @Override
        protected BaseSelectSpeechView getSpeedView() {
            // Recorded the same way, so the speed test can read its list and its visibility.
            speedView = new SpeedView(getContext(), mRoot);
            return speedView;
        }

        @Override
        protected BaseStructureView getStructureView() {
            return null;
        }

        @Override
        protected BaseAccompanyChatView getAccompanyChatView() {
            return null;
        }
    }

    private ActivityController<FragmentActivity> controller;
    private RightPop rightPop;

    private static PlaybackLineViewModel line(String name) {
        // A line with only a name; its isSelected flag is set by the menu when it switches lines.
        PlaybackLineViewModel line = new PlaybackLineViewModel();
        line.lineName = name;
        return line;
    }

    private static PlaybackToolButton button(int type) {
        return new PlaybackToolButton(type);
    }

    private void idle() {
        // idleFor advances the paused looper's clock by 400 ms and runs every task due by then,
        // including ones posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Before
    public void setUp() throws Exception {
        // the tap guard (ClickUtil) keeps the process's last tap: another test's, under a second ago, would drop this one's
        Field lastTap = ClickUtil.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        // The field is static, so the target is null; 0 puts the last tap far enough in the past
        // that the next tap passes the guard.
        lastTap.setLong(null, 0L);
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FrameLayout root = new FrameLayout(controller.get());
        controller.get().setContentView(root);
        rightPop = new RightPop(controller.get(), root);
        // Lets the controller finish its posted setup before any test starts.
        idle();
    }

    @After
    public void tearDown() {
        // Pauses, stops and destroys the activity so the controller's views and LiveData observers
        // do not carry over into the next test.
        controller.pause().stop().destroy();
        OnlineStart.restore();
    }

    @Test
    public void theSpeedPickerSwitchesTheSpeedTheViewModelCarries() {
        List<PlaybackViewModel.SpeedMode> speeds = new ArrayList<>();
        // Two speeds are posted, 1.0 selected; code 8 on the right-pop LiveData is then expected
        // to open the speed panel, as the next assertion checks.
        speeds.add(new PlaybackViewModel.SpeedMode(1.0f, true));
        speeds.add(new PlaybackViewModel.SpeedMode(1.5f, false));
        rightPop.getViewModel().getSpeedModeMutableLiveData().setValue(speeds);
        rightPop.getSubViewModel().getRightPopListenerLiveData().setValue(button(8));
        idle();
        assertTrue(rightPop.speedView.isShowMoreView());

        RecyclerView list = rightPop.speedView.speedList();
        // One row per speed; the second row reads "1.5X", the speed followed by X.
        assertEquals(2, list.getChildCount());
        assertEquals("1.5X", ((TextView) list.getChildAt(1)).getText().toString());
        // Tapping the second row sets the view model's current speed to 1.5 and moves the
        // selection flag from the first speed to the second, on the same list objects.
        list.getChildAt(1).performClick();
        idle();

        assertEquals(1.5f, rightPop.getViewModel().getCurrentSpeed().getValue(), 0f);
        assertTrue(speeds.get(1).isSelect);
        assertFalse(speeds.get(0).isSelect);
    }

    @Test
    public void theMoreMenuSwitchesToTheNextLineAndItsCastEntryListsNoReceiver() {
        List<PlaybackLineViewModel> lines = new ArrayList<>();
        lines.add(line("线路1"));
        lines.add(line("线路2"));
        // Two lines are posted; code 3 is expected to open the more-menu, as checked next.
        rightPop.getViewModel().getLineLiveData().setValue(lines);
        rightPop.getSubViewModel().getRightPopListenerLiveData().setValue(button(3));
        idle();
        MoreMenu menu = rightPop.moreMenu;
        assertTrue(menu.isShowMoreView());

        // the player asks for the next line (it could not play this one)
        assertTrue(menu.tryNextChannel(true));
        // The first automatic try picks position 0, since no line had been switched to yet.
        PlaybackLineInfo chosen = rightPop.getViewModel().getSwitchLineVD().getValue();
        assertNotNull(chosen);
        assertEquals(0, chosen.position);
        // The second try moves on to the second line and marks it selected.
        assertTrue(menu.tryNextChannel(true));
        assertEquals("线路2", rightPop.getViewModel().getSwitchLineVD().getValue().viewModel.lineName);
        assertTrue(lines.get(1).isSelected);
        // With both lines tried, a third try fails; resetAutoSwitchIndex starts over, and the next
        // try, called with false, picks position 0 again.
        assertFalse(menu.tryNextChannel(true));
        menu.resetAutoSwitchIndex();
        assertTrue(menu.tryNextChannel(false));
        assertEquals(0, rightPop.getViewModel().getSwitchLineVD().getValue().position);

        // The menu view is shown again before the cast entry is tapped.
        menu.showMoreSetView();
        // the cast entry ignores a tap within a second (wall clock) of the menu's opening tap
        try {
            // 1100 ms clears the one-second window with a margin; idle() cannot help here, since
            // it moves only the looper's clock.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The tap ends in initMiracastViewAndShow, the only place in this test code that creates
        // pbMirrorCastView.
        menu.castEntry.performClick();
        idle();
        AbsMirrorPopView cast = menu.pbMirrorCastView;
        assertNotNull(cast);
        assertEquals(View.VISIBLE, cast.getVisibility());
        MirrorPopView panel = (MirrorPopView) cast;
        // The search finds no receiver: the panel shows the no-device text, shows the retry frame
        // and lists zero receivers.
        assertEquals("未检测到可投屏设备", panel.searchText());
        assertEquals(View.VISIBLE, panel.retryVisibility());
        assertEquals(0, panel.receiverCount());
    }
}
