/*
 * Drives a minimal chat panel subclass inside a Robolectric activity, against the local history
 * server and chat server that PlaybackChatTestEnv provides. setUp seeds two tutor lines, at 10 and
 * 50 seconds. Each test opens the panel, waits for the history, then sets the play position to 25,
 * so only the first line is due. Rows are read back by walking the visible TextViews of the
 * message list after the main looper has run. The tests cover a send that reaches the chat server
 * and is marked sent, a send during an interaction that fails and offers resend, the input overlay
 * keeping a draft, and the emoji rate limit.
 */
package com.garrora.xol.online.playback.common.layer.content.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic.MessageBoxSendMessageLogic;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.ChatMessageBoxGrayView;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.CustomChatInputView;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;
import com.garrora.xol.newclass.online.utility.PlaybackChatMessagesUtil;
import com.garrora.xol.online.playback.common.BasePlayBackVm;
import com.garrora.xol.online.playback.common.model.PlayBackInteractionTimesModel;
import com.synenix.channel.base.business.pomelo.PomeloTestServer;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The playback chat panel as the content layer builds it: it shows the class's chat up to the play
 * position in the gray message box, and a message the learner sends appears as hers and goes to
 * the chat server on the class's channel.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePlaybackChatViewControllerTest {

    /** The panel with its views made in code (the phone classroom's panel binds them from its layout). */
    public static class Chat extends BasePlaybackChatViewController<BasePlaybackChatViewModel, ViewBinding> {
        public Chat(Context context, ViewGroup root) {
            super(context, root);
        }

        @Override
        protected BasePlaybackChatViewModel getViewModel() {
            // An anonymous subclass with no overrides, so the panel runs the base view model's
            // logic unchanged.
            return new BasePlaybackChatViewModel((Application) getContext().getApplicationContext()) {
            };
        }

        @Override
        protected ViewBinding getViewBinding(@NonNull LayoutInflater from, @NonNull ViewGroup view) {
            // The binding's root is a fresh FrameLayout attached to the given parent.
            // onCreatedView casts its view to FrameLayout, which holds only when it receives this
            // root.
            FrameLayout root = new FrameLayout(view.getContext());
            view.addView(root);
            // ViewBinding has the single method getRoot, so a lambda returning the new layout is
            // enough.
            return () -> root;
        }

        @Override
        protected void onCreatedView(View view) {
            Context c = view.getContext();
            // A fixed 600x800 size gives the RecyclerView an area to lay out rows in. rows()
            // counts only laid-out children, so a zero-sized box would read as empty.
            mMessageBox = new ChatMessageBoxGrayView(c);
            ((FrameLayout) view).addView(mMessageBox, new FrameLayout.LayoutParams(600, 800));
            rlChatNotSupportOrChatEmpty = new RelativeLayout(c);
            tvChatTooQuickTip = new TextView(c);
            // Hidden from the start; the emoji test expects the rate limit to show it and the
            // clock to hide it again.
            tvChatTooQuickTip.setVisibility(View.GONE);
            ((FrameLayout) view).addView(tvChatTooQuickTip);
            // Called last, after every view field is assigned, so any observer it attaches finds
            // the views non-null.
            registerLiveData();
        }

        @Override
        protected void showEmptyChatView() {
            // Empty chat swaps the box for the placeholder layout.
            rlChatNotSupportOrChatEmpty.setVisibility(View.VISIBLE);
            mMessageBox.setVisibility(View.GONE);
        }

        /**
         * Left empty: the closed-chat state has no view of its own here, and the tests check only
         * the box rows.
         */
        @Override
        protected void showCannotChatView(boolean canChat, String hintMsg) {
        }

        @Override
        public void handleInteractionStartEvent(PlayBackInteractionTimesModel interactionTimesModel) {
            // The interaction model is not read, which is why a test can pass null; only answer
            // mode changes.
            mViewModel.setAnswerMode(true);
        }

        @Override
        public void handleInteractionStopEvent(BasePlayBackVm.InteractionTimesWrapper interactionTimesWrapper) {
            mViewModel.setAnswerMode(false);
        }
    }

    private final PlaybackChatTestEnv env = new PlaybackChatTestEnv();
    private Chat chat;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // Both lines sit on either side of the position 25 the tests use, so 10 is shown and 50 is
        // not. The first word is given in escaped form, and the box is expected to show it
        // unescaped.
        env.setUp(PlaybackChatTestEnv.tutorLine("\\u4f60\\u597d", 10),
                PlaybackChatTestEnv.tutorLine("bye", 50));
    }

    @After
    public void tearDown() throws Exception {
        // chat stays null if a test failed before openPanel, and then there is no panel to detach.
        if (chat != null) {
            chat.detachedRoot();
        }
        env.tearDown();
    }

    private static List<String> rows(ChatMessageBoxGrayView box) {
        // Running pending main-thread work lets the list bind and lay out its rows before they are
        // counted.
        ShadowLooper.idleMainLooper(); // the screen's window lays the list out
        RecyclerView list = box.findViewById(R.id.rl_message);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row is a view group, so its TextViews are gathered recursively, in child order.
            collect(list.getChildAt(i), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> out) {
        // Hidden TextViews are skipped, so a label such as resend appears in a row only while it
        // is visible; the texts are trimmed.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString().trim());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private Chat openPanel() throws Exception {
        // setup() takes the activity through create, start and resume, so its window and decor
        // view exist for the input overlay.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        chat = new Chat(activity, root);
        // The history request answers on the main thread.
        PomeloTestServer.await(() -> PlaybackChatMessagesUtil.allMessages != null);
        return chat;
    }

    @Test
    public void historyUpToThePlayPositionShowsInTheBoxAndASentMessageGoesToTheChatServer() throws Exception {
        env.connectPomelo();
        Chat chat = openPanel();
        // The query's groupId joins tutor id 7 and live id 100 from the environment.
        assertEquals("groupId=7_100", env.historyQueries.get(0));

        // At 25 seconds only the line said at 10 is due.
        chat.getSubViewModel().setChatMessages(25);
        // A history line is shown as the tutor prefix, the name Tom, then the word.
        assertEquals(List.of("[辅导]Tom : 你好"), rows(chat.mMessageBox));

        // The message shows at once under the learner's name Amy, ahead of any answer from the
        // server.
        chat.onSendButtonClick("hi all", false);
        assertEquals(List.of("[辅导]Tom : 你好", "Amy : hi all"), rows(chat.mMessageBox));

        PomeloTestServer.await(() -> env.pomelo.routes.contains("chat.chatHandler.send"));
        // ChatServer adds each route and body together, so the index of the route finds its body.
        JSONObject sent = env.pomelo.bodies.get(env.pomelo.routes.indexOf("chat.chatHandler.send"));
        assertEquals("onChat", sent.getString("route"));
        assertEquals("*", sent.getString("target"));
        // from is the learner's stuId, 42.
        assertEquals(42, sent.getInt("from"));
        // content arrives as a JSON string, not as a nested object, so it is parsed again.
        JSONObject content = new JSONObject(sent.getString("content"));
        // The send carries the current play position as its relative time.
        assertEquals(25, content.getInt("relativeTime"));
        // The word travels escaped, and unicodeToString turns it back into the typed text.
        assertEquals("hi all", MessageBoxSendMessageLogic.unicodeToString(content.getJSONObject("body").getString("word")));

        // The server's answer marks it sent and keeps it at the play position it was said at.
        PomeloTestServer.await(() -> {
            // The looper is idled inside the wait, so the server's answer, delivered to the main
            // thread, is handled between checks.
            ShadowLooper.idleMainLooper();
            List<IMessage> kept = PlaybackChatMessagesUtil.getChatMessages(25);
            // Index 1 is the sent message, which follows the tutor line at 10 seconds.
            return kept.size() == 2 && kept.get(1).getMessageStatus() == MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS;
        });
        assertEquals(25, PlaybackChatMessagesUtil.getChatMessages(25).get(1).getRelativeTime());
        // The rows are the failure message; a message marked sent carries no resend label.
        assertFalse(rows(chat.mMessageBox).toString(), rows(chat.mMessageBox).get(1).contains("点击重发"));
    }

    @Test
    public void withoutTheChatServerASentMessageIsMarkedFailedAndOffersResend() throws Exception {
        // No connectPomelo here, so no chat server is connected.
        Chat chat = openPanel();
        chat.getSubViewModel().setChatMessages(25);
        // An interaction is running: chat input is closed and a send fails at once.
        chat.handleInteractionStartEvent(null);
        chat.onSendButtonClick("hi all", false);
        ShadowLooper.idleMainLooper();
        List<String> rows = rows(chat.mMessageBox);
        assertEquals(2, rows.size());
        // The failed row still starts with the sender and text, and ends with the resend label.
        assertTrue(rows.get(1), rows.get(1).startsWith("Amy : hi all") && rows.get(1).endsWith("点击重发"));
    }

    /**
     * Only direct children of the decor view are checked; null means the overlay is closed.
     */
    private static CustomChatInputView inputOn(ViewGroup decor) {
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof CustomChatInputView) {
                return (CustomChatInputView) decor.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theInputOverlayKeepsAnUnsentDraftAndSendsIntoTheBox() throws Exception {
        Chat chat = openPanel();
        chat.getSubViewModel().setChatMessages(25);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();

        chat.showKeyBoard();
        CustomChatInputView input = inputOn(decor);
        ((EditText) input.findViewById(R.id.et_custom_input)).setText("draft");
        // Tapping outside closes the overlay without sending; the later two-row check proves the
        // draft did not go out here.
        input.findViewById(R.id.view_outside_area).performClick();
        assertNull(inputOn(decor));

        chat.showKeyBoard();
        input = inputOn(decor);
        // Reopening restores the text typed before the overlay was closed.
        assertEquals("draft", ((EditText) input.findViewById(R.id.et_custom_input)).getText().toString());
        // Send closes the overlay and puts the draft into the box as the learner's row.
        input.findViewById(R.id.tv_custom_send).performClick();
        assertNull(inputOn(decor));
        List<String> rows = rows(chat.mMessageBox);
        assertEquals(2, rows.size());
        assertTrue(rows.get(1), rows.get(1).startsWith("Amy : draft"));
    }

    @Test
    public void aFourthEmojiWithinFiveSecondsIsRefusedWithATip() throws Exception {
        Chat chat = openPanel();
        // Four checks in a row: the first three pass and the fourth, inside the window, is
        // refused.
        assertTrue(chat.checkCustomEmojiSend());
        assertTrue(chat.checkCustomEmojiSend());
        assertTrue(chat.checkCustomEmojiSend());
        assertFalse(chat.checkCustomEmojiSend());
        assertEquals(View.VISIBLE, chat.tvChatTooQuickTip.getVisibility());
        assertEquals("发送过于频繁", chat.tvChatTooQuickTip.getText().toString());
        // Advancing the clock two seconds lets the posted hide run.
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, chat.tvChatTooQuickTip.getVisibility());
    }
}
