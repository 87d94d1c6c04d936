/*
 * Drives the preview-works-rank service end to end through the signal dispatcher. A START signal
 * comes first, then SYNC_SCREEN signals whose body carries a list of students' works, and each
 * dispatch is followed by idling the main looper. The service is built on a container inside a
 * FragmentActivity once the fragment manager has been handed to InteractTransactionWrapper. The
 * tests then find the student RecyclerView by id and inspect its view holders. The class's screen
 * configuration gives the list room to lay out, and the process-wide dispatcher, live info and
 * policy state are reset after each test.
 */
package com.tormetra.lele.interact.interact.previewworksrank.compoment.subview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.service_provider.ServiceProvider;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.view.InteractTransactionWrapper;
import com.tormetra.lele.interact.interact.previewworksrank.service.InteractPreviewWorksRankServiceImpl;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.LiveInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The teacher shows the preview works: the list's image and voice cards, laid out by the screen, each show their
 * student's name and picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the class screen: a phone held sideways
public class PreviewWorkStuPageAdapterTest {

    /**
     * Kept in a field so tearDown can release it even when a test fails partway through.
     */
    private InteractPreviewWorksRankServiceImpl service;

    @After
    public void tearDown() {
        // This is still null when a test failed before building the service.
        if (service != null) {
            service.release();
        }
        // The dispatcher and AppGlobal are process-wide instances, so their state is cleared here
        // rather than carried into the next test.
        SignalMessageDispatcher.getInstance().release();
        AppGlobal.getInstance().setmLiveInfo(null);
        OnlineStart.restore();
    }

    /**
     * Wraps a body in the envelope the dispatcher routes: type previewWorksRank, parentType
     * interaction, the given module, and a trace id built from the module.
     */
    private static SignalModel signal(String module, JSONObject body) throws Exception {
        SignalModel model = new SignalModel();
        model.type = "previewWorksRank";
        model.channel = "1";
        model.data = new JSONObject().put("parentType", "interaction").put("type", "previewWorksRank").put("module", module).put("version", "0.0")
                .put("online_trace_id", "preview-works-" + module).put("body", body.put("actId", 401));
        return model;
    }

    @Test
    public void theListShowsAnImageCardAndAVoiceCardWithTheirStudentsNames() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // A release build: no caller check on service lookups (the lookups from the services' inner listeners).
        ServiceProvider.getInstance().setDebug(false);
        LiveInfo live = new LiveInfo();
        live.liveId = "88";
        AppGlobal.getInstance().setmLiveInfo(live);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container needs an id so fragments can be added into it by that id.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        // As the live class screen does before it builds its services.
        InteractTransactionWrapper.getInstance().setFragmentManager(activity.getSupportFragmentManager());
        service = new InteractPreviewWorksRankServiceImpl(container);

        // START is dispatched and run before the list is sent, so the SYNC_SCREEN is handled after
        // everything START posted.
        SignalMessageDispatcher.getInstance().requestDispatchMessage(signal("START", new JSONObject()));
        // Robolectric's paused main looper runs posted tasks only when it is idled, which is why
        // idle() follows each dispatch.
        shadowOf(Looper.getMainLooper()).idle();
        // The first student has one imageUrl answer and the second one audioUrl answer with text
        // and duration. The test expects these to become an image card and a voice card, in that
        // order.
        JSONArray works = new JSONArray()
                .put(new JSONObject().put("stuId", 11).put("stuName", "小明").put("answerCount", 1)
                        .put("answerList", new JSONArray().put(new JSONObject().put("imageUrl", "http://127.0.0.1:9/work.png"))))
                .put(new JSONObject().put("stuId", 12).put("stuName", "小红").put("answerCount", 1)
                        .put("answerList", new JSONArray().put(new JSONObject().put("audioUrl", "http://127.0.0.1:9/work.mp3")
                                .put("textContent", "我读了课文").put("duration", 3000))));
        // The list sits under syncData.content.list, with contentType list and action start.
        SignalMessageDispatcher.getInstance().requestDispatchMessage(signal("SYNC_SCREEN", new JSONObject()
                .put("action", "start")
                .put("syncData", new JSONObject().put("contentType", "list").put("content", new JSONObject().put("list", works)))));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.stu_page_rv);
        assertNotNull(list);
        String[] names = {"小明", "小红"};
        // Gives the expected view type for each position: 0 is the image card and 1 is the voice
        // card.
        int[] kinds = {PreviewWorkStuPageAdapter.TYPE_IMAGE, PreviewWorkStuPageAdapter.TYPE_VOICE};
        for (int i = 0; i < names.length; i++) {
            // findViewHolderForAdapterPosition returns null for a position that is not laid out,
            // so a non-null holder also shows the card was laid out.
            RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(i);
            assertNotNull("card " + i, card);
            assertEquals(kinds[i], card.getItemViewType());
            TextView name = card.itemView.findViewById(R.id.user_my_name);
            assertEquals(names[i], name.getText().toString());
            // the screen lays the card out: the card and its student's name are seen
            Rect seen = new Rect();
            // getGlobalVisibleRect returns false when the view is fully clipped, and a nonzero
            // width and height together show the view takes up screen space.
            assertTrue("card " + i + " is seen", card.itemView.getGlobalVisibleRect(seen) && seen.width() > 0 && seen.height() > 0);
            assertTrue("name " + i + " is seen", name.getGlobalVisibleRect(seen) && seen.width() > 0 && seen.height() > 0);
            // This only checks that some drawable is set on the avatar view, not which one.
            assertNotNull(((ImageView) card.itemView.findViewById(R.id.user_image_head)).getDrawable());
        }
    }

    @Test
    public void aNewListWithAChangedAnswerCountShowsTheNewCount() throws Exception {
        OnlineStart.agreePolicy();
        ServiceProvider.getInstance().setDebug(false);
        LiveInfo live = new LiveInfo();
        live.liveId = "88";
        AppGlobal.getInstance().setmLiveInfo(live);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        InteractTransactionWrapper.getInstance().setFragmentManager(activity.getSupportFragmentManager());
        service = new InteractPreviewWorksRankServiceImpl(container);

        SignalMessageDispatcher.getInstance().requestDispatchMessage(signal("START", new JSONObject()));
        shadowOf(Looper.getMainLooper()).idle();
        // Both students have image answers here, so both cards are image cards.
        JSONArray works = new JSONArray()
                .put(new JSONObject().put("stuId", 11).put("stuName", "小明").put("answerCount", 1)
                        .put("answerList", new JSONArray().put(new JSONObject().put("imageUrl", "http://127.0.0.1:9/work.png"))))
                .put(new JSONObject().put("stuId", 12).put("stuName", "小红").put("answerCount", 1)
                        .put("answerList", new JSONArray().put(new JSONObject().put("imageUrl", "http://127.0.0.1:9/work2.png"))));
        SignalMessageDispatcher.getInstance().requestDispatchMessage(signal("SYNC_SCREEN", new JSONObject()
                .put("action", "start")
                .put("syncData", new JSONObject().put("contentType", "list").put("content", new JSONObject().put("list", works)))));
        shadowOf(Looper.getMainLooper()).idle();

        // the same two students again, 小明 now with three answers
        works.getJSONObject(0).put("answerCount", 3);
        // works is the same JSONArray changed in place, so this list differs from the first only
        // in the first student's answerCount of 3.
        SignalModel again = signal("SYNC_SCREEN", new JSONObject()
                .put("action", "start")
                .put("syncData", new JSONObject().put("contentType", "list").put("content", new JSONObject().put("list", works))));
        // signal() would give this second SYNC_SCREEN the same trace id as the first, so it gets
        // its own here.
        again.data.put("online_trace_id", "preview-works-SYNC_SCREEN-2");
        SignalMessageDispatcher.getInstance().requestDispatchMessage(again);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.stu_page_rv);
        RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(0);
        assertNotNull(card);
        TextView count = card.itemView.findViewById(R.id.work_count_num);
        // The expected text is built from the same string resource with "3", so the check does not
        // depend on the resource's wording.
        assertEquals(activity.getString(R.string.lele_preview_rank_answer_count, "3"), count.getText().toString());
    }
}
