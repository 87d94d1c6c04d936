package com.elbevio.jazhanghui.activity.mvp.courcepackage;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.viewWithText;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.SelectTeacherActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassTeacherCallbackBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TeacherBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The course filter's teacher picker, opened as the class teacher filter opens it: a teacher tapped is counted on
 * the OK button, and OK hands the picked teachers back (the EventBus answer the filter waits for).
 */
@RunWith(RobolectricTestRunner.class)
public class SelectTeacherScreenTest {
    private final List<ClassTeacherCallbackBean> told = new ArrayList<>();

    @Subscribe
    public void onPicked(ClassTeacherCallbackBean bean) {
        told.add(bean);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aTappedTeacherIsHandedBackOnOk() throws Exception {
        EventBus.getDefault().register(this);
        ArrayList<TeacherBean> teachers = new ArrayList<>();
        teachers.add(new TeacherBean("T1", "王老师"));
        teachers.add(new TeacherBean("T2", "李老师"));
        Activity caller = JzhScreenServer.caller();
        SelectTeacherActivity.startActivity(caller, "选择老师", teachers, 2);
        SelectTeacherActivity picker = JzhScreenServer.open(JzhScreenServer.nextStarted(caller));

        View root = picker.getWindow().getDecorView();
        assertTrue(waitFor(() -> viewWithText(root, "李老师") != null));
        View row = viewWithText(root, "李老师");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        TextView ok = picker.findViewById(R.id.ensure);
        assertEquals(picker.getString(R.string.btn_ok_str) + "(1)", ok.getText().toString());
        ok.performClick();

        assertTrue(waitFor(() -> told.size() == 1));
        assertEquals(1, told.get(0).type);
        assertEquals("T2", told.get(0).selectTeacherList.get(0).getId());
    }
}
