/*
 * Checks, under Robolectric, that a playback encourage layer attached to a playback class view
 * model turns channel messages and locally computed points into point beans on its encourage sub
 * view model. setUp puts a known user (id 4711, name "Ann") into the AppGlobal singleton, builds
 * an activity and attaches EncourageLayer to its root. By the end of setUp the base controller has
 * called getEncourageViewController, so every test can read encourageView's sub view model. Tests
 * then push ChatMessage values into the class view model's channel LiveData, or call the incentive
 * manager singleton directly, and read the latest bean. tearDown clears the manager's callback and
 * restores the previous user.
 */
package com.garrora.xol.online.playback.common.layer.encourage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.newclass.ldclassroom.layer.encourage.sub.BaseEncourageViewController;
import com.garrora.xol.newclass.ldclassroom.layer.encourage.sub.BaseEncourageViewModel;
import com.garrora.xol.newclass.ldclassroom.view.CoursewareAreaView;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.online.incentive.newclass.messagebean.PointMessageBean;
import com.garrora.xol.online.incentive.newclass.messagebean.PointMessageType;
import com.garrora.xol.online.incentive.newclass.ranklist.incentivemanager.IncentiveStrategiesSmallClassManager;
import com.garrora.xol.online.playback.common.layer.PlaybackClassVM;
import com.garrora.xol.online.playback.common.vm.PlayBackVM;
import com.garrora.xol.base.business.global.LiveInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The playback encourage layer as a playback screen attaches it: its encourage view model is handed to the
 * layer view model, and the channel's playback-point messages and the locally computed points reach the
 * encourage view model's message stream as point beans.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePlaybackEncourageLayerTest {

    /** The encourage sub view (the phone classroom's screen has its own). */
    static class EncourageView extends BaseEncourageViewController<BaseEncourageViewModel, ViewBinding> {
        EncourageView(Context context, ViewGroup parent) {
            super(context, parent);
        }

        @Override
        protected BaseEncourageViewModel getViewModel() {
            // Builds a fresh sub view model on the application context; the base controller keeps
            // the instance, and the tests read it back through getSubViewModel.
            return new BaseEncourageViewModel((Application) getContext().getApplicationContext());
        }

        @Override
        protected ViewBinding getViewBinding(@NonNull LayoutInflater from, @NonNull ViewGroup view) {
            FrameLayout root = new FrameLayout(view.getContext());
            // The binding is a lambda over a bare FrameLayout, so nothing is inflated and getRoot
            // returns this one frame on every call.
            return () -> root;
        }

        @Override
        protected ViewStub getEnterClassViewStub(View view) {
            return null;
        }
    }

    static class EncourageLayerVM extends BasePlaybackEncourageLayerVM {
        EncourageLayerVM(Application application) {
            super(application);
        }
    }

    /**
     * Concrete layer whose hooks supply in-code views; parent is kept so the encourage view is
     * built under the same root the layer is attached to.
     */
    public static class EncourageLayer extends BasePlaybackEncourageLayerController<EncourageLayerVM, ViewBinding> {
        EncourageView encourageView;
        final ViewGroup parent;

        public EncourageLayer(Context context, ViewGroup parent) {
            super(context);
            this.parent = parent;
        }

        @Override
        protected EncourageLayerVM initViewModel() {
            return new EncourageLayerVM((Application) getContext().getApplicationContext());
        }

        @Override
        protected ViewBinding getViewBinding(@NonNull LayoutInflater from, @NonNull ViewGroup view) {
            FrameLayout root = new FrameLayout(view.getContext());
            return () -> root;
        }

        @Override
        protected BaseEncourageViewController<BaseEncourageViewModel, ViewBinding> getEncourageViewController() {
            // Records the created controller so the tests can reach its sub view model; a later
            // call would replace the recorded one.
            encourageView = new EncourageView(getContext(), parent);
            return encourageView;
        }

        @Override
        protected ConstraintLayout getSafetyArea() {
            return null;
        }

        @Override
        protected CoursewareAreaView getCourseArea() {
            return null;
        }
    }

    private UserInfo userBefore;
    private PlaybackClassVM classVM;
    private EncourageLayer layer;
    private FrameLayout root;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // A blank LiveInfo is set first, so AppGlobal holds a live info while the layer is built
        // and attached.
        AppGlobal.getInstance().setmLiveInfo(new LiveInfo());
        // AppGlobal is a process-wide singleton shared with other tests, so the previous user is
        // saved here and put back in tearDown.
        userBefore = AppGlobal.getInstance().getUserInfo();
        UserInfo me = new UserInfo();
        // 4711 is the id the point messages below target; the first test expects it back as the
        // string "4711", with the name "Ann".
        me.stuId = 4711;
        me.userName = "Ann";
        AppGlobal.getInstance().setUserInfo(me);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
        // the regular class playback's view model
        classVM = new PlayBackVM(app);
        layer = new EncourageLayer(activity, root);
        // Attaching adds the layer's view to root, which the first test asserts, and binds the
        // layer to classVM, whose channel LiveData the tests write into.
        layer.attachRoot(root, classVM);
    }

    @After
    public void tearDown() {
        // The manager is a singleton, so its callback is cleared to keep it from posting into this
        // test's layer after the test ends.
        IncentiveStrategiesSmallClassManager.getInstance().setCallBack(null);
        AppGlobal.getInstance().setUserInfo(userBefore);
        OnlineStart.restore();
    }

    /**
     * Both numbers are stored as doubles, the form a parsed JSON map gives, so the layer has to
     * convert them itself.
     */
    private Map<String, Object> body(double points, double stuId) {
        Map<String, Object> body = new HashMap<>();
        body.put("points", points);
        body.put("stuId", stuId);
        return body;
    }

    private TeacherPomeloManager.ChatMessage message(String type, Map<String, Object> body) {
        TeacherPomeloManager.ChatMessage msg = new TeacherPomeloManager.ChatMessage();
        msg.type = type;
        msg.body = body;
        return msg;
    }

    @Test
    public void aPlaybackPointForMeReachesTheEncourageViewAsAWatchPoint() {
        assertTrue(root.indexOfChild(layer.getView()) >= 0);
        BaseEncourageViewModel encourageVM = layer.encourageView.getSubViewModel();

        // 12.9 points for the current user: the bean carries 12, so the fraction is dropped rather
        // than rounded, and the scene is the watch-playback one.
        classVM.getChannelMsgLiveData().setValue(message("playbackPoint", body(12.9, 4711)));

        PointMessageBean bean = (PointMessageBean) encourageVM.getBaseMessageBeanLiveData().getValue();
        assertEquals(12, bean.getPointChangeNum());
        assertSame(PointMessageType.POINT_MSG_TYPE_WATCH_PLAYBACK, bean.getPointScene());
        assertEquals("4711", bean.getStuList().get(0).getStuId());
        assertEquals("Ann", bean.getStuList().get(0).getStuName());
    }

    @Test
    public void aPlaybackPointForAnotherStudentOrOfNothingIsNotShown() {
        BaseEncourageViewModel encourageVM = layer.encourageView.getSubViewModel();

        // One message for another student (99) and one with zero points for the current user;
        // neither may produce a bean, so the stream's value stays null.
        classVM.getChannelMsgLiveData().setValue(message("playbackPoint", body(5, 99)));
        classVM.getChannelMsgLiveData().setValue(message("playbackPoint", body(0, 4711)));

        assertNull(encourageVM.getBaseMessageBeanLiveData().getValue());
    }

    @Test
    public void anAccompanyPointPostsMyTotalNotAnotherStudentsToTheAchievementBar() {
        List<Object> totals = new ArrayList<>();
        // Collects every value posted under the bus key the layer uses for the achievement bar.
        Observer<Object> achievement = totals::add;
        LiveDataBus.get().with("add_points_message").observeForever(achievement);
        List<Object> changes = new ArrayList<>();
        // Two point changes arrive in one message: the current user's (4711, total 30) and student
        // 99's (total 80). Only the current user's total may be posted.
        changes.add(excitation(4711, 5, 30));
        changes.add(excitation(99, 8, 80));
        Map<String, Object> body = new HashMap<>();
        body.put("type", "point");
        body.put("scene", "accompany");
        body.put("excitationChanges", changes);

        classVM.getChannelMsgLiveData().setValue(message("excitationSync", body));
        // The bus post is delivered through the main looper, so the looper is drained before the
        // observer is removed.
        shadowOf(Looper.getMainLooper()).idle();
        // Removing the observer keeps the process-wide bus from feeding this list during later
        // tests.
        LiveDataBus.get().with("add_points_message").removeObserver(achievement);

        // Exactly one value, the Integer 30, is expected, although the body held the double 30.0,
        // so the layer converts the total before posting it.
        assertEquals(Collections.singletonList(30), totals);
    }

    private static Map<String, Object> excitation(double stuId, double increment, double total) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("stuId", stuId);
        entry.put("excitationType", "point");
        entry.put("excitationIncrement", increment);
        entry.put("excitationTotal", total);
        return entry;
    }

    @Test
    public void aLocallyComputedPointTakesItsSceneFromTheAnswerOrTheInteraction() {
        BaseEncourageViewModel encourageVM = layer.encourageView.getSubViewModel();
        IncentiveStrategiesSmallClassManager manager = IncentiveStrategiesSmallClassManager.getInstance();

        // Calls go straight to the manager: an Error answer gives the error scene and carries the
        // 3 points given.
        manager.addPoint(3, IncentiveBundle.AnswerResult.Error, InteractEventType.PHOTO_WALL);
        PointMessageBean error = (PointMessageBean) encourageVM.getBaseMessageBeanLiveData().getValue();
        assertEquals(3, error.getPointChangeNum());
        assertSame(PointMessageType.POINT_MSG_TYPE_ERROR, error.getPointScene());

        // A null answer is reported on the bean as NoAnswer, and its scene is the done one.
        manager.addPoint(2, null, InteractEventType.PHOTO_WALL);
        PointMessageBean noAnswer = (PointMessageBean) encourageVM.getBaseMessageBeanLiveData().getValue();
        assertSame(IncentiveBundle.AnswerResult.NoAnswer, noAnswer.getAnswerResult());
        assertSame(PointMessageType.POINT_MSG_TYPE_DONE, noAnswer.getPointScene());

        // A correct answer in a red-bag interaction takes its scene from the interaction (red
        // coin), not from the answer.
        manager.addPoint(4, IncentiveBundle.AnswerResult.Correct, InteractEventType.RED_BAG);
        assertSame(PointMessageType.POINT_MSG_TYPE_RED_COIN,
                ((PointMessageBean) encourageVM.getBaseMessageBeanLiveData().getValue()).getPointScene());
    }
}
