/*
 * Hosts a minimal float-window controller subclass on an activity's content root, with fixed sizes
 * for the achievement, teacher and minimized teacher windows. Building the controller adds three
 * FloatWindowItemContainers to the root, which the helpers read at indexes 0, 1 and 2. One test
 * shows the teacher window, shrinks it to the minimized form when the full-screen flag arrives on
 * LiveDataBus, restores it with a tap on the minimized view's big button, then hides both. The
 * other checks that the achievement container holds one view at a time, and that hiding reports
 * whether there was anything to hide.
 */
package com.garrora.xol.online.playback.common.layer.content.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.newclass.newclassroom.seat.item.view.MicVolumeChangeView;
import com.garrora.xol.newclass.newclassroom.seat.view.BasePlaybackFloatMinTeacher;
import com.garrora.xol.online.playback.common.view.FloatWindowItemContainer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The playback float windows as the content layer hosts them (the phone classroom's screen gives the sizes):
 * the achievement window, the teacher window and its minimized form, which swap on a tap and when the
 * courseware goes full screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePlaybackFloatWindowViewControllerTest {

    /**
     * Builds the minimized teacher view in code. Only the button and the name are added as
     * children; the status and volume views are assigned but not attached.
     */
    static class MinTeacher extends BasePlaybackFloatMinTeacher {
        MinTeacher(Context context) {
            super(context);
        }

        @Override
        protected void initView() {
            mIvBtn = new ImageView(getContext());
            mTextName = new TextView(getContext());
            mIvStatus = new ImageView(getContext());
            mIvChange = new MicVolumeChangeView(getContext());
            addView(mIvBtn);
            addView(mTextName);
        }
    }

    public static class FloatWindows extends BasePlaybackFloatWindowViewController<BasePlaybackFloatWindowViewModel, ViewBinding> {
        /**
         * Keeps the instance handed out by getTeacherCutSmallView, so the test can tap its big
         * view.
         */
        MinTeacher minTeacher;

        public FloatWindows(Context ctx, ViewGroup root) {
            super(ctx, root);
        }

        @Override
        protected BasePlaybackFloatWindowViewModel getViewModel() {
            return new BasePlaybackFloatWindowViewModel((Application) getContext().getApplicationContext());
        }

        @Override
        protected ViewBinding getViewBinding(@NonNull LayoutInflater from, @NonNull ViewGroup view) {
            FrameLayout root = new FrameLayout(view.getContext());
            return () -> root;
        }

        @Override
        protected Rect getAchievementWindowSize() {
            // The widths 200, 320 and 120 let the test tell the containers apart by their layout
            // params.
            return new Rect(0, 0, 200, 120);
        }

        @Override
        protected BasePlaybackFloatMinTeacher getTeacherCutSmallView() {
            minTeacher = new MinTeacher(getContext());
            return minTeacher;
        }

        @Override
        protected Rect getTeacherWindowSize() {
            return new Rect(0, 0, 320, 180);
        }

        @Override
        protected Rect getTeacherWindowSmallSize() {
            return new Rect(0, 0, 120, 40);
        }
    }

    private FrameLayout root;
    private FloatWindows windows;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The policy is agreed before the controller is built, and tearDown restores it.
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
        // Building the controller is what adds the three containers to root.
        windows = new FloatWindows(activity, root);
    }

    @After
    public void tearDown() {
        // Destroying the bus drops the full-screen value set in a test, so the next test's
        // controller does not receive it.
        LiveDataBus.get().destroy();
        OnlineStart.restore();
    }

    private FloatWindowItemContainer achievement() {
        // Child order is achievement, teacher, minimized teacher, as the count and width checks
        // confirm.
        return (FloatWindowItemContainer) root.getChildAt(0);
    }

    private FloatWindowItemContainer teacher() {
        return (FloatWindowItemContainer) root.getChildAt(1);
    }

    private FloatWindowItemContainer smallTeacher() {
        return (FloatWindowItemContainer) root.getChildAt(2);
    }

    @Test
    public void theTeacherWindowShrinksWhenTheCoursewareGoesFullScreenAndComesBackOnATap() {
        assertEquals(3, root.getChildCount());
        assertEquals(320, teacher().getLayoutParams().width);
        assertEquals(120, smallTeacher().getLayoutParams().width);

        // Showing the teacher starts with the full window, not the minimized one.
        windows.showPlaybackCutTeacherView(42L, false);
        assertTrue(teacher().isShowing());
        assertFalse(smallTeacher().isShowing());

        // Setting the full-screen key on the bus swaps the full window for the minimized one.
        LiveDataBus.get().with("handwriting_full_screen_enable_setting", Boolean.class).setValue(true);
        assertFalse(teacher().isShowing());
        assertTrue(smallTeacher().isShowing());

        // The big view's click handler brings back the full window and hides the minimized one.
        windows.minTeacher.getBigView().performClick();
        assertTrue(teacher().isShowing());
        assertFalse(smallTeacher().isShowing());

        // Hiding affects both forms, whichever one is showing.
        windows.hidePlaybackCutTeacher();
        assertFalse(teacher().isShowing());
        assertFalse(smallTeacher().isShowing());
    }

    @Test
    public void theAchievementWindowShowsOneViewUntilItIsHidden() {
        View first = new View(root.getContext());
        windows.showPlaybackAchievement(first);
        // A second show replaces the first view instead of adding to it, so the count stays at 1.
        windows.showPlaybackAchievement(new View(root.getContext()));
        assertEquals(1, achievement().getChildCount());
        assertTrue(achievement().isShowing());

        // Returns true when it removed a view and false when the window was already empty.
        assertTrue(windows.hidePlaybackAchievement());
        assertEquals(0, achievement().getChildCount());
        assertFalse(windows.hidePlaybackAchievement());
    }
}
