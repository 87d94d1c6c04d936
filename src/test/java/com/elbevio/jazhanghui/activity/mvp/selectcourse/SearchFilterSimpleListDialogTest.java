/*
 * Tests the teacher list of the course filter dialog. The dialog is built as a main-teacher list
 * and given three teachers out of order, then the main looper is run so it can show. The test
 * checks the title, that the list keeps all three rows sorted, and that tapping Wang reports his
 * id to the listener and closes the dialog.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYSencondFilterResponse;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.dialog.SearchFilterSimpleListDialog;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.FilterItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The course filter's teacher list: the teachers sorted by their names' first pinyin letter ("不限" first, under
 * "#"), a tapped teacher told to the listener and the list closed.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFilterSimpleListDialogTest {

    /**
     * Builds a teacher bean with only an id and a name. "不限" is given an empty id.
     */
    private static PYSencondFilterResponse.TeacherBean teacher(String id, String name) {
        PYSencondFilterResponse.TeacherBean bean = new PYSencondFilterResponse.TeacherBean();
        bean.setTea_id(id);
        bean.setTea_teacher_name(name);
        return bean;
    }

    @Test
    public void aTappedTeacherIsToldAndClosesTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SearchFilterSimpleListDialog dialog = new SearchFilterSimpleListDialog(activity, 0,
                SearchFilterSimpleListDialog.TYPE_TEACHER_MAJOR);
        // The listener adds each reported item to told, so the test can count the reports and read
        // the id.
        List<FilterItem> told = new ArrayList<>();
        dialog.setOnTeacherSelectListener(told::add);
        List<PYSencondFilterResponse.TeacherBean> teachers = new ArrayList<>();
        teachers.add(teacher("2", "王老师"));
        teachers.add(teacher("", "不限"));
        teachers.add(teacher("3", "李老师"));
        // The three teachers are given out of sorted order, with "不限" in the middle.
        dialog.setData(teachers);
        dialog.fillDataAndAdapter("3");
        dialog.show();
        // Runs the tasks posted to the main looper so the shown dialog's views are in place before
        // they are read.
        ShadowLooper.idleMainLooper();

        assertEquals("主讲老师", ((TextView) dialog.findViewById(R.id.filter_list_title)).getText().toString());
        ListView list = dialog.findViewById(R.id.listview);
        // Three rows, so no teacher was added or dropped.
        assertEquals(3, list.getAdapter().getCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            names.add(((FilterItem) list.getAdapter().getItem(i)).name);
        }
        // "不限" comes first, then 李 (L) before 王 (W).
        assertEquals(List.of("不限", "李老师", "王老师"), names);

        // getView builds a fresh row for position 2, which is Wang after sorting, and its item
        // layout takes the click.
        list.getAdapter().getView(2, null, list).findViewById(R.id.filter_teacher_linear_item).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, told.size());
        // Exactly one report, carrying Wang's id "2", and the dialog is no longer showing.
        assertEquals("2", told.get(0).id);
        assertFalse(dialog.isShowing());
    }
}
