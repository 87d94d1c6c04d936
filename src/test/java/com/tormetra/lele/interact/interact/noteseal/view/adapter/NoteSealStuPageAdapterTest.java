/*
 * Creates one view holder and binds it first to a group with id 0 and then to group 2. This checks
 * that a recycled row hidden for one group is shown again when it is bound to another, so every
 * bind must set the row's visibility.
 */
package com.tormetra.lele.interact.interact.noteseal.view.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealStuData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** A row shows its group; a row without a group (id 0) is hidden. */
@RunWith(RobolectricTestRunner.class)
public class NoteSealStuPageAdapterTest {

    /**
     * Gives a group with an empty student list, because only the group id matters to the
     * visibility checked here.
     */
    private static NoteSealStuData group(int groupId) {
        NoteSealStuData data = new NoteSealStuData();
        data.setGroupId(groupId);
        data.setStudentList(new ArrayList<>());
        return data;
    }

    @After
    public void tearDown() {
        // Runs after the test even when an assertion fails, undoing its agreePolicy call.
        OnlineStart.restore();
    }

    @Test
    public void aRowThatShowedNoGroupShowsTheNextGroupItIsBoundTo() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView parent = new RecyclerView(activity);
        // The layout manager is set because RecyclerView needs one to create layout params for
        // rows inflated into it.
        parent.setLayoutManager(new LinearLayoutManager(activity));
        NoteSealStuPageAdapter adapter = new NoteSealStuPageAdapter(Arrays.asList(group(0), group(2)), false);
        // A single holder is created and then rebound to another position, as recycling would do.
        NoteSealStuPageAdapter.NoteSealPageHolder holder = adapter.onCreateViewHolder(parent, 0);

        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.itemView.getVisibility());
        // the same row, reused for group 2
        adapter.onBindViewHolder(holder, 1);

        assertEquals(View.VISIBLE, holder.itemView.getVisibility());
    }
}
