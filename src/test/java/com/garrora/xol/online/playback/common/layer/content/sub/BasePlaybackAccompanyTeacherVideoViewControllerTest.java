/*
 * Tests the accompany tutor's video window through a TeacherVideo subclass that builds its views
 * in code and binds a plain FrameLayout root. Tutor device state arrives as JSON strings posted on
 * the LiveDataBus channel named by DEVICE_MESSAGE. An open camera shows the video frame. A closed
 * camera shows the no-video tip, but only once an AccompanyInfoBean is set and setData has run.
 * The stream test fills the tutor and room globals and starts a pull. It then uses reflection to
 * check that the pull helper's status listener is registered with the group live puller, and that
 * it is gone after detachedRoot.
 */
package com.garrora.xol.online.playback.common.layer.content.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AccompanyInfo;
import com.garrora.xol.base.business.global.AccompanyInfoBean;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.RoomAccompanyInfo;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.online.playback.common.model.FaceTimeStatusBean;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The accompany tutor's video window in a playback: the tutor's device messages show the video while the
 * camera is open and the no-video tip otherwise (the latter only once the tutor's info is known), and the closed
 * window stops pulling the tutor's stream.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePlaybackAccompanyTeacherVideoViewControllerTest {

    /** The window with its views made in code (the phone classroom's screen binds them from its layout). */
    public static class TeacherVideo extends BasePlaybackAccompanyTeacherVideoViewController<BasePlaybackAccompanyTeacherVideoViewModel, ViewBinding> {
        public TeacherVideo(Context context, ViewGroup parent) {
            super(context, parent);
        }

        @Override
        protected BasePlaybackAccompanyTeacherVideoViewModel getViewModel() {
            // Builds a new view model on each call, from the application context.
            return new BasePlaybackAccompanyTeacherVideoViewModel((Application) getContext().getApplicationContext());
        }

        @Override
        protected ViewBinding getViewBinding(@NonNull LayoutInflater from, @NonNull ViewGroup view) {
            // ViewBinding's only method is getRoot, so a lambda returning this frame serves as the
            // binding.
            FrameLayout root = new FrameLayout(view.getContext());
            return () -> root;
        }

        @Override
        protected void onCreatedView(View view) {
            Context c = view.getContext();
            // The view fields are filled before super.onCreatedView is called, so they are already
            // set when the base code runs.
            fmVideo = new FrameLayout(c);
            clTeacherNoVideoTip = new View(c);
            ivTeacherHead = new ImageView(c);
            ivMicState = new ImageView(c);
            tvTeacherName = new TextView(c);
            super.onCreatedView(view);
        }
    }

    /**
     * The channel the window is expected to observe for the tutor's device changes; posting under
     * any other name would reach no observer.
     */
    private static final String DEVICE_MESSAGE = "nim_teacher_to_student_microphone_change_and_background";
    private AccompanyInfoBean accompanyBefore;
    private TeacherVideo teacherVideo;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        accompanyBefore = AppGlobal.getInstance().getAccompanyInfoBean();
        // Each test starts with no tutor known, which the first test needs for its
        // unchanged-on-close step.
        AppGlobal.getInstance().setAccompanyInfoBean(null);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        teacherVideo = new TeacherVideo(activity, root);
    }

    @After
    public void tearDown() {
        AppGlobal.getInstance().setAccompanyInfoBean(accompanyBefore);
        // Clears the bus so observers registered by this test's window do not receive the next
        // test's messages.
        LiveDataBus.get().destroy();
        OnlineStart.restore();
    }

    /**
     * Posts a device message with the given camera state and the mic open. The assertions right
     * after each post rely on delivery on the main thread being synchronous.
     */
    private void tutorDevice(String camera) {
        LiveDataBus.get().with(DEVICE_MESSAGE, String.class)
                .setValue("{\"type\":\"facetime\",\"device\":{\"camera\":\"" + camera + "\",\"mic\":\"open\"}}");
    }

    @Test
    public void theTutorsOpenCameraShowsTheVideoAndAClosedOneTheTip() {
        // Hidden first, so a later VISIBLE can only come from the open-camera message.
        teacherVideo.fmVideo.setVisibility(View.GONE);
        tutorDevice("open");
        assertEquals(View.VISIBLE, teacherVideo.fmVideo.getVisibility());
        assertEquals(View.GONE, teacherVideo.clTeacherNoVideoTip.getVisibility());

        // Not yet knowing the tutor, a closed camera changes nothing.
        tutorDevice("close");
        assertEquals(View.VISIBLE, teacherVideo.fmVideo.getVisibility());

        AccompanyInfoBean tutor = new AccompanyInfoBean();
        tutor.teacherName = "Ms Li";
        AppGlobal.getInstance().setAccompanyInfoBean(tutor);
        // setData takes the tutor from AppGlobal and fills the name; only after this does a closed
        // camera switch the window to the tip.
        teacherVideo.setData();
        tutorDevice("close");
        assertEquals("Ms Li", teacherVideo.tvTeacherName.getText().toString());
        assertEquals(View.GONE, teacherVideo.fmVideo.getVisibility());
        assertEquals(View.VISIBLE, teacherVideo.clTeacherNoVideoTip.getVisibility());
    }

    @Test
    public void theClosedWindowStopsPullingTheTutorsStream() {
        AccompanyInfoBean tutor = new AccompanyInfoBean();
        tutor.accompanyTeacherId = "9001";
        tutor.teacherName = "Ms Li";
        AppGlobal.getInstance().setAccompanyInfoBean(tutor);
        // Saved here rather than in setUp because only this test replaces the company info. The
        // finally block restores it even if an assertion fails.
        AccompanyInfo companyBefore = AppGlobal.getInstance().getmCompanyLearningInfo();
        AccompanyInfo company = new AccompanyInfo();
        company.teacherRoomInfo = new RoomAccompanyInfo();
        company.teacherRoomInfo.institutionId = "5";
        company.teacherRoomInfo.roomId = "100";
        AppGlobal.getInstance().setmCompanyLearningInfo(company);
        try {
            // The open-camera status is parsed into FaceTimeStatusBean and passed to
            // initTeacherStream before the pull helper is used below.
            teacherVideo.initTeacherStream(GsonUtils.parseJsonWithGson(
                    "{\"type\":\"facetime\",\"device\":{\"camera\":\"open\",\"mic\":\"open\"}}", FaceTimeStatusBean.class));
            // the room entered, the tutor's stream is pulled
            teacherVideo.playbackTeacherStreamPullHelper.startPullStream(true, true);
            // The list object itself is kept, so the second check sees the listener gone only if
            // detachedRoot removes it from this same list.
            List<?> listeners = ReflectionHelpers.getField(
                    GroupLiveManager.getInstance().liveManager().puller(), "mIPullStreamStatusListeners");
            Object pulling = ReflectionHelpers.getField(teacherVideo.playbackTeacherStreamPullHelper, "mPullStreamStatusListener");
            assertTrue(listeners.contains(pulling));

            // Closing the window is expected to unregister the helper's listener from the shared
            // puller.
            teacherVideo.detachedRoot();
            assertFalse(listeners.contains(pulling));
        } finally {
            AppGlobal.getInstance().setmCompanyLearningInfo(companyBefore);
        }
    }
}
