/*
 * Checks that StudentGroupAdapter, filled by setData with two seat items while the shared class
 * status has groupMode 1, grows to three items on addItem. It also checks that a registered
 * observer hears only of one insertion at position 2. Shared globals are cleared after each test.
 */
package com.tormetra.lele.seats.ui.adapter;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AppGlobalUtil;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The group-mode seat grid tells its list which slots came and which changed. */
@RunWith(RobolectricTestRunner.class)
public class StudentGroupAdapterTest {

    /**
     * The test writes the class status onto the AppGlobal instance that every test shares.
     * Clearing it here, and resetting AppGlobalUtil, keeps groupMode 1 from reaching later tests.
     */
    @After
    public void resetShared() {
        AppGlobal.getInstance().setClassStatus(null);
        AppGlobalUtil.reset();
    }

    @Test
    public void aThirdStudentInEnlightenGroupModeComesAsANewSlot() {
        ClassStatusAndConf status = new ClassStatusAndConf();
        status.classStatus = new ClassStatusAndConf.ClassStatus();
        status.classStatus.groupMode = 1;
        AppGlobal.getInstance().setClassStatus(status);
        StudentGroupAdapter adapter = new StudentGroupAdapter();
        List<SeatItemVM> students = new ArrayList<>();
        students.add(new SeatItemVM(null));
        students.add(new SeatItemVM(null));
        adapter.setData(students, null);
        List<String> events = new ArrayList<>();
        // Registered after setData, so only what addItem notifies gets recorded. Overriding the
        // payload form of onItemRangeChanged also catches notifyItemRangeChanged without a
        // payload, which RecyclerView passes on with a null payload.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("inserted " + positionStart);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                events.add("changed " + positionStart);
            }
        });

        adapter.addItem(new SeatItemVM(null));

        assertEquals(3, adapter.getItemCount());
        assertEquals(Collections.singletonList("inserted 2"), events);
    }
}
