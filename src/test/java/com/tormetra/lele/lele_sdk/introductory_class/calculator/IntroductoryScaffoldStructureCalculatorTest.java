package com.tormetra.lele.lele_sdk.introductory_class.calculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.DeviceType;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The trial class's courseware container is sized to the courseware area worked out from its own laid-out size:
 * the pad's 836:628 safety area fits inside a 6dp margin, and the 4:3 courseware takes the safety area's height.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroductoryScaffoldStructureCalculatorTest {

    @After
    public void tearDown() {
        LayerSizeAdapterUtil.getInstance().release();
        OnlineStart.restore();
    }

    private static FrameLayout sized(int width, int height) throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        OnlineApplication.deviceType = DeviceType.PAD;
        LayerSizeAdapterUtil.getInstance().release(); // as the trial class's start does (AppGlobalUtil.reset)
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get(); // mdpi: 6dp is 6px
        FrameLayout root = new FrameLayout(activity);
        FrameLayout container = new FrameLayout(activity);
        root.addView(container, new FrameLayout.LayoutParams(width, height));
        activity.setContentView(root);
        new IntroductoryScaffoldStructureCalculator(container);
        shadowOf(Looper.getMainLooper()).idle();
        return container;
    }

    @Test
    public void aWideRoomFitsTheCoursewareToItsHeight() throws Exception {
        // 1188 x 588 inside the margins: the safety area is 588 high, the courseware 588 x 784.
        FrameLayout container = sized(1200, 600);
        assertEquals(784, container.getLayoutParams().width);
        assertEquals(588, container.getLayoutParams().height);
    }

    @Test
    public void aTallRoomFitsTheCoursewareToItsWidth() throws Exception {
        // 588 x 1188 inside the margins: the safety area is 588 wide, so 441 high; the courseware 588 x 441.
        FrameLayout container = sized(600, 1200);
        assertEquals(588, container.getLayoutParams().width);
        assertEquals(441, container.getLayoutParams().height);
    }
}
