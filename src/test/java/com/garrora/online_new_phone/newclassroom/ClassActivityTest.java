package com.garrora.online_new_phone.newclassroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.R;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.online_new_phone.ldclassroom.LiveClassTestEnv;
import com.garrora.online_new_phone.newclassroom.vm.ClassVM;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.online.model.ClassStateMessage;
import com.tormetra.lele.lib_base.model.TeacherViewBeen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

/**
 * onp's other class screen (nothing in the app opens it): after the class entry's dispatch has set the class up
 * (against a local class server), the screen opened by its Intent stacks its nine layers, its system layer's top
 * navigation shows the lesson's name, its plugin layer holds the teacher's view only during my private chat, and out
 * of attention mode the teacher's and my seats stand in the student area the class publishes.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LiveClassTestEnv env = new LiveClassTestEnv("live-17", "认识钟表");
    private ActivityController<ClassActivity> screen;

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        env.start();

        // The class entry's dispatch sets the class up (it then asks for the live class, which is not opened here).
        env.enterClass("7017", "t-17", "live-17");
        screen = Robolectric.buildActivity(ClassActivity.class, new Intent(app, ClassActivity.class)).setup();
    }

    @After
    public void tearDown() throws Exception {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        env.stop();
        OnlineStart.restore();
    }

    @Test
    public void theScreenStacksItsLayersAndItsTopNavigationShowsTheLesson() {
        ClassActivity activity = screen.get();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(9, root.getChildCount());
        TextView title = findText(root, "认识钟表");
        assertNotNull(title);
        assertEquals(View.VISIBLE, title.getVisibility());
    }

    @Test
    public void thePluginLayerHoldsTheTeachersViewOnlyDuringMyPrivateChat() {
        ClassActivity activity = screen.get();
        ClassVM classVM = ViewModelProviders.of(activity).get(ClassVM.class);
        ViewGroup pluginLayer = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(3);
        int me = AppGlobal.getInstance().getUserInfo().stuId;

        // A private chat with another student asks for nothing.
        classVM.getTeacherViewLiveData().setValue(null);
        classVM.getPrivateChatLiveData().setValue(privateChat(true, me + 1));
        assertNull(classVM.getTeacherViewLiveData().getValue());

        // My private chat asks for the teacher's view; the seat layer hands it over and the plugin layer shows it.
        classVM.getPrivateChatLiveData().setValue(privateChat(true, me));
        TeacherViewBeen asked = classVM.getTeacherViewLiveData().getValue();
        assertNotNull(asked);
        assertNull(asked.teacherView);
        TeacherViewBeen given = new TeacherViewBeen();
        given.fromLayout = 1;
        given.width = 320;
        given.height = 180;
        given.teacherView = new View(activity);
        View teacherView = given.teacherView;
        classVM.getTeacherViewLiveData().setValue(given);
        assertSame(pluginLayer, teacherView.getParent());
        assertEquals(320, teacherView.getLayoutParams().width);

        // The private chat ends: the teacher's view leaves the layer.
        classVM.getPrivateChatLiveData().setValue(privateChat(false, me));
        assertNull(teacherView.getParent());
    }

    @Test
    public void outOfAttentionModeTheTeachersAndMySeatsStandOneAboveTheOtherInTheStudentArea() {
        ClassActivity activity = screen.get();
        ClassVM classVM = ViewModelProviders.of(activity).get(ClassVM.class);
        classVM.setAttendMode(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the screen out
        ViewGroup seats = activity.findViewById(R.id.seats_container_view);
        Rect teacher = new Rect();
        Rect mine = new Rect();
        seats.getChildAt(0).getGlobalVisibleRect(teacher);
        seats.getChildAt(1).getGlobalVisibleRect(mine);
        RectF area = classVM.getStudentAreaPosLiveData().getValue();
        assertTrue(area.contains(new RectF(teacher)) && area.contains(new RectF(mine)));
        assertEquals(teacher.bottom, mine.top);
    }

    private static ClassStateMessage.PrivateChat privateChat(boolean on, int student) {
        ClassStateMessage.PrivateChat chat = new ClassStateMessage.PrivateChat();
        chat.setHasPrivateChat(on);
        chat.setStuList(Collections.singletonList(student));
        return chat;
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
