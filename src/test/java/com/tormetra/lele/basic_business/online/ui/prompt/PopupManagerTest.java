/*
 * Tests PopupManager and ToastLayerManager on a FrameLayout set as the activity's content. A popup
 * shown with a 3000 ms duration closes on its own once the main looper clock passes it, while one
 * shown with 0 stays open until it is dismissed. dismissAll does not close the untimed one, but
 * dismissSingle and dismiss do. The toast layer keeps one popup open at a time.
 */
package com.tormetra.lele.basic_business.online.ui.prompt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrora.xol.newclass.online.floatlayer.PopupViewImpl;
import com.tormetra.lele.basic_business.online.floatlayer.layer.ToastLayerManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import per.goweii.anylayer.PopupLayer;

@RunWith(RobolectricTestRunner.class)
public class PopupManagerTest {

    /**
     * Builds a fresh, resumed activity for each test, so popups from one test cannot linger in
     * another.
     */
    private static AppCompatActivity activity() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        return activity;
    }

    @Test
    public void aTimedPopupClosesItselfAndAnUntimedOneWaitsForDismiss() {
        AppCompatActivity activity = activity();
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);
        TextView timedContent = new TextView(activity);
        TextView untimedContent = new TextView(activity);

        PopupLayer timed = PopupManager.getInstance().showSingle(anchor, timedContent,
                PopupManager.Dirextion.BOTTOM, 0, 0, false, 3000, false);
        PopupLayer untimed = PopupManager.getInstance().showSingle(anchor, untimedContent,
                PopupManager.Dirextion.TOP, 0, 0, false, 0, false);
        assertTrue(timed.isShow());
        // A shown popup has attached its content view to a parent.
        assertNotNull(timedContent.getParent());

        // Advancing the main looper by 4 s passes the 3000 ms timer of the timed popup but fires
        // nothing for the untimed one.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        assertFalse(timed.isShow());
        assertTrue(untimed.isShow());
        PopupManager.getInstance().dismissAll();
        assertTrue("dismissAll reaches only popups shown with a duration", untimed.isShow());
        PopupManager.getInstance().dismissSingle(untimed);
        assertFalse(untimed.isShow());
    }

    @Test
    public void anUntimedPopupStaysOpenAfterTheTimedOneBeforeIt() {
        AppCompatActivity activity = activity();
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);

        PopupManager.getInstance().show(anchor, new TextView(activity),
                PopupManager.Dirextion.BOTTOM, 0, 0, false, 3000, false);
        PopupLayer untimed = PopupManager.getInstance().show(anchor, new TextView(activity),
                PopupManager.Dirextion.TOP, 0, 0, false, 0, false);

        // The timed popup shown first must close without taking the untimed one with it.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        assertTrue(untimed.isShow());
        // dismiss is expected to close the popup still open.
        PopupManager.getInstance().dismiss();
        assertFalse(untimed.isShow());
    }

    @Test
    public void theToastLayerShowsOnePopupAtATime() {
        AppCompatActivity activity = activity();
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);

        PopupViewImpl first = ToastLayerManager.getInstance().getPopupImpl(anchor)
                .contentView(new TextView(activity)).show(false);
        PopupViewImpl second = ToastLayerManager.getInstance().getPopupImpl(anchor)
                .contentView(new View(activity)).show(false);

        // Showing a second popup through the toast layer must close the first one.
        assertFalse(first.isShow());
        assertTrue(second.isShow());
        second.dismiss();
        assertFalse(second.isShow());
    }
}
