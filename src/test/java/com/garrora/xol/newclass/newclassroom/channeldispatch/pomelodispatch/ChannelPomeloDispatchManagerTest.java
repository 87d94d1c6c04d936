/*
 * Checks how ChannelPomeloDispatchManager connects a screen's action to the tutor and lecturer
 * channels. setUp empties both channel singletons' observer lists through reflection, then creates
 * the dispatch around received::add and registers it. arrive stands in for a channel by handing a
 * message to each current observer in turn. The tests read what reached received and how each
 * message was marked, and tearDown releases the dispatch.
 */
package com.garrora.xol.newclass.newclassroom.channeldispatch.pomelodispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.pomelo.ITeacherPomeloManagerCallback;
import com.garrora.xol.base.business.pomelo.LecturerPomeloManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The classroom's channel dispatch as a screen registers it: the tutor's and the lecturer's channel
 * messages reach the screen's action marked with their channel; a lecturer message without a type is
 * dropped; after release the channels no longer reach it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelPomeloDispatchManagerTest {
    /**
     * Messages the screen's action got, in the order they were delivered.
     */
    private final List<TeacherPomeloManager.ChatMessage> received = new ArrayList<>();
    private IChannelPomeloDispatch<TeacherPomeloManager.ChatMessage> dispatch;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // The channels are one per process: observers an earlier test's screens left on them go.
        observers(TutorPomeloManager.getInstance()).clear();
        observers(LecturerPomeloManager.getInstance()).clear();
        dispatch = ChannelPomeloDispatchManager.createDispatchPomelo(received::add);
        dispatch.registerPomelo();
    }

    @After
    public void tearDown() {
        dispatch.release();
        OnlineStart.restore();
    }

    /** What a channel does with a message that arrives from its server: every observer gets it. */
    private static void arrive(TeacherPomeloManager channel, TeacherPomeloManager.ChatMessage message) {
        // Iterates over a copy, so a callback that adds or removes observers during delivery
        // cannot disturb the loop.
        for (ITeacherPomeloManagerCallback callback : new ArrayList<>(observers(channel))) {
            callback.haveChatMessage(message);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<ITeacherPomeloManagerCallback> observers(TeacherPomeloManager channel) {
        try {
            // mObservers is private to TeacherPomeloManager and is read by reflection; any
            // reflective failure is rethrown as IllegalStateException.
            Field observers = TeacherPomeloManager.class.getDeclaredField("mObservers");
            observers.setAccessible(true);
            return (List<ITeacherPomeloManagerCallback>) observers.get(channel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static TeacherPomeloManager.ChatMessage message(String type) {
        TeacherPomeloManager.ChatMessage message = new TeacherPomeloManager.ChatMessage();
        message.type = type;
        // An empty mutable body, so the dispatch has somewhere to add its marks.
        message.body = new HashMap<>();
        return message;
    }

    @Test
    public void tutorAndLecturerMessagesReachTheScreenMarkedWithTheirChannel() throws Exception {
        TeacherPomeloManager.ChatMessage tutor = message("interaction");
        TeacherPomeloManager.ChatMessage lecturer = message("teachMode");

        arrive(TutorPomeloManager.getInstance(), tutor);
        arrive(LecturerPomeloManager.getInstance(), lecturer);

        assertEquals(2, received.size());
        assertSame(tutor, received.get(0));
        // A tutor message gets channelType "2", plus online_client_tutor "2" and
        // online_client_choose true in its body. A lecturer message gets online_client_tutor "1"
        // and no online_client_choose.
        assertEquals("2", tutor.channelType);
        assertEquals("2", tutor.body.get("online_client_tutor"));
        assertEquals(Boolean.TRUE, tutor.body.get("online_client_choose"));
        assertSame(lecturer, received.get(1));
        assertEquals("1", lecturer.body.get("online_client_tutor"));
        assertNull(lecturer.body.get("online_client_choose"));
    }

    @Test
    public void aLecturerMessageWithoutATypeIsDroppedAndReleaseStopsTheChannels() throws Exception {
        // A lecturer message whose type is null is not passed on to the action.
        arrive(LecturerPomeloManager.getInstance(), message(null));
        assertTrue(received.isEmpty());

        // Released early here; after that, a tutor message no longer reaches received.
        dispatch.release();
        arrive(TutorPomeloManager.getInstance(), message("interaction"));
        assertTrue(received.isEmpty());
    }
}
