/*
 * Checks the three linked wheels of an options picker inside a Robolectric activity. The picker is
 * built with a listener that records the three positions it reports, fed provinces, the cities of
 * each province and the counties of each city, preset to a selection and shown as a dialog. The
 * test then reads the second and third wheels from that dialog, taps submit and sets a new
 * selection. The order matters: the data goes in before the selection, and the dialog is shown and
 * idled before its views are looked up.
 */
package com.elbevio.jazhanghui.activity.common.widget.pickerview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.pickerview.builder.OptionsPickerBuilder;
import com.elbevio.jazhanghui.activity.common.widget.pickerview.pickerview.OptionsPickerView;
import com.elbevio.jazhanghui.activity.common.widget.pickerview.view.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The address picker (three linked wheels, as the address screen builds it): the second and third wheels show the
 * cities and counties of what the wheels before them hold, and confirm tells the positions and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionsPickerViewTest {

    @Test
    public void theWheelsFollowEachOtherAndConfirmTellsThePositions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<int[]> picked = new ArrayList<>();
        // Each confirm adds one array of the three positions and ignores the view argument, so
        // picked.size() counts confirms.
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity,
                (options1, options2, options3, v) -> picked.add(new int[]{options1, options2, options3}))
                .setTitleText("选择城市")
                .build();
        List<String> provinces = Arrays.asList("北京", "河北");
        // cities.get(i) holds the cities of provinces.get(i), and counties.get(i).get(j) holds the
        // counties of city j in province i; the lists must line up by index for a wheel to find
        // the children of the wheel before it.
        List<List<String>> cities = Arrays.asList(Arrays.asList("北京市"), Arrays.asList("石家庄", "保定"));
        List<List<List<String>>> counties = Arrays.asList(
                Arrays.asList(Arrays.asList("东城区", "西城区")),
                Arrays.asList(Arrays.asList("长安区"), Arrays.asList("竞秀区", "莲池区", "满城区")));
        picker.setPicker(provinces, cities, counties);
        // Example: (1, 1, 2) picks 河北, then its second city 保定, then that city's third county 满城区,
        // which is why the county wheel is expected at item 2 below.
        picker.setSelectOptions(1, 1, 2);
        picker.show();
        // Idling the main looper lets the dialog's posted show and layout run before its views are
        // looked up.
        ShadowLooper.idleMainLooper();

        // The wheels are found through the latest dialog rather than the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView cityWheel = dialog.findViewById(R.id.options2);
        WheelView countyWheel = dialog.findViewById(R.id.options3);
        assertArrayEquals(new String[]{"石家庄", "保定"}, cityWheel.getDisplayedValues());
        assertArrayEquals(new String[]{"竞秀区", "莲池区", "满城区"}, countyWheel.getDisplayedValues());
        assertEquals(2, countyWheel.getCurrentItem());

        // The looper is idled after the click so that a posted dismissal has run before isShowing
        // is checked.
        dialog.findViewById(R.id.pickerview_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, picked.size());
        assertArrayEquals(new int[]{1, 1, 2}, picked.get(0));
        assertFalse(picker.isShowing());

        // Back to the first province: its one city and that city's counties.
        picker.setSelectOptions(0, 0, 0);
        // The wheel references from the dismissed dialog are still read: selecting province 0
        // refills the city wheel with its one city and the county wheel with that city's two
        // counties.
        assertArrayEquals(new String[]{"北京市"}, cityWheel.getDisplayedValues());
        assertArrayEquals(new String[]{"东城区", "西城区"}, countyWheel.getDisplayedValues());
        // Setting a selection does not call the listener, so the count stays at the one confirm.
        assertTrue(picked.size() == 1);
    }
}
