/*
 * A single Robolectric test builds SpeedAdapter over two speed modes, the second marked as chosen.
 * It creates and binds view holders by hand under a throwaway FrameLayout parent rather than
 * through a RecyclerView. It then checks the item count, each row's "<n>X" label and text colour,
 * and that clicking a bound row sends that row's position to the setOnItemClick listener.
 */
package com.garrora.xol.online.playback.common.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.online.playback.common.model.PlaybackViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The speed list: each speed as "<n>X", the chosen one in orange, a tap reports its row. */
@RunWith(RobolectricTestRunner.class)
public class SpeedAdapterTest {

    @Test
    public void theChosenSpeedIsOrangeAndATapReportsItsRow() {
        Application app = RuntimeEnvironment.getApplication();
        // The boolean marks the chosen speed; 1.0f is shown as "1.0X", keeping the trailing zero,
        // and 1.5f as "1.5X".
        List<PlaybackViewModel.SpeedMode> speeds = Arrays.asList(new PlaybackViewModel.SpeedMode(1.0f, false),
                new PlaybackViewModel.SpeedMode(1.5f, true));
        SpeedAdapter adapter = new SpeedAdapter(app, speeds);
        // A one-slot array lets the lambda write the tapped position; -1 means no tap has happened
        // yet.
        int[] tapped = {-1};
        adapter.setOnItemClick(position -> tapped[0] = position);
        FrameLayout parent = new FrameLayout(app);

        // Both rows use view type 0, and each holder's itemView is the TextView that gets read.
        RecyclerView.ViewHolder plain = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(plain, 0);
        RecyclerView.ViewHolder chosen = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(chosen, 1);

        assertEquals(2, adapter.getItemCount());
        assertEquals("1.0X", ((TextView) plain.itemView).getText().toString());
        assertEquals("1.5X", ((TextView) chosen.itemView).getText().toString());
        assertEquals(Color.parseColor("#FFA800"), ((TextView) chosen.itemView).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) plain.itemView).getCurrentTextColor());

        chosen.itemView.performClick();
        assertEquals(1, tapped[0]);
    }
}
