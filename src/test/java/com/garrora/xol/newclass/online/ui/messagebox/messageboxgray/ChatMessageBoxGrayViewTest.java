/*
 * Builds the gray message box and its two chat inputs inside a Robolectric activity and checks
 * what the user sees. Messages go in either as a history batch at the head or one at a time at the
 * end. rows() idles the looper and then reads the first TextView of each RecyclerView child, so
 * the strings follow the list's layout order. The input tests drive the EditText and send button
 * directly and collect the listener's sends and refusals in order, then check the character
 * counters and the disabled state.
 */
package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.ExcitationMessageBundle;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic.MessageBoxSystemMessageLogic;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.CustomEmojiBean;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessageTime;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.viewholder.TimeMessageHolder;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The gray message box renders its system, time and excitation rows; its chat inputs refuse blank
 * and too frequent sends, count down the characters left and close with the teacher's hint.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageBoxGrayViewTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // A plain Activity taken through create, start and resume, which gives the views below a
        // context and a window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    /** A time line as the class's clock gives it. */
    private static IMessageTime time(String text) {
        // Only getTimeContent varies with the argument; the message type and item type mark it as
        // a time row, and the other methods return fixed values such as null or 0.
        return new IMessageTime() {
            @Override
            public String getTimeContent() {
                return text;
            }

            @Override
            public MESSAGEFROMTYPE getMessageFromType() {
                return null;
            }

            @Override
            public String getMessageId() {
                // The id is built from the text, e.g. "t-19:30", so different times get different
                // ids.
                return "t-" + text;
            }

            @Override
            public MESSAGEBOXTYP getMessageType() {
                return MESSAGEBOXTYP.MESSAGEBOXTYPE_TIME;
            }

            @Override
            public MESSAGEBOXSTATUS getMessageStatus() {
                return MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS;
            }

            @Override
            public long getSendTime() {
                return 0;
            }

            @Override
            public int getItemType() {
                return TimeMessageHolder.TIME_VIEW_TYPE;
            }

            @Override
            public int getRelativeTime() {
                return 0;
            }

            @Override
            public String getAggregationKey() {
                return null;
            }
        };
    }

    private static List<String> rows(ChatMessageBoxGrayView box) {
        ShadowLooper.idleMainLooper(); // the screen's window lays the list out
        RecyclerView list = box.findViewById(R.id.rl_message);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Takes each row to be a ViewGroup whose first child is the TextView holding the shown
            // text; a row of another shape fails the cast.
            texts.add(((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());
        }
        return texts;
    }

    @Test
    public void systemTimeAndExcitationMessagesRender() {
        ChatMessageBoxGrayView box = new ChatMessageBoxGrayView(activity);
        // Set as the content view, so the box is attached to a window and its list can be laid out
        // in rows().
        activity.setContentView(box);
        List<IMessage> history = new ArrayList<>();
        history.add(time("19:30"));
        history.add(MessageBoxSystemMessageLogic.getSystemMessageBundle("自由发言已开启"));
        // History is added at the head in list order, so the time row comes before the system row.
        box.addMessagesInHead(history, false);

        ExcitationMessageBundle points = new ExcitationMessageBundle();
        points.setmExcitationType("point");
        points.setmExcitationContent("全班答对[coin]");
        // Appended after the history, so the excitation row comes last.
        box.addMessage(points, true);

        // Expected in order: the time, the system message, then the excitation text with a prefix
        // added and the [coin] token gone from the text.
        assertEquals(List.of("19:30", "自由发言已开启", "icon 小喇叭：全班答对"), rows(box));
        View coin = box.findViewById(R.id.iv_excitation_message);
        // The coin image is shown in the row in place of the [coin] token.
        assertEquals(View.VISIBLE, coin.getVisibility());
        // getCurMessages holds all three messages: the two added at the head and the appended one.
        assertEquals(3, box.getCurMessages().size());
    }

    @Test
    public void theInputRefusesBlankAndTooFrequentSends() {
        // Not attached to the window; the text changes and clicks below act on the detached view.
        CustomChatInputView input = new CustomChatInputView(activity);
        List<String> sent = new ArrayList<>();
        List<String> refused = new ArrayList<>();
        input.setCustomChatInputViewListener(new CustomChatInputView.CustomChatInputViewListener() {
            @Override
            public void onSendButtonClick(String content, boolean hideKeyboard) {
                sent.add(content);
            }

            @Override
            public void onSendRejected(String reasonMsg) {
                refused.add(reasonMsg);
            }

            @Override
            public void onInputCancel(String unSendChatText) {
            }

            @Override
            public void onCustomEmojiClick(CustomEmojiBean customEmojiBean) {
            }
        });
        EditText edit = input.findViewById(R.id.et_custom_input);
        View send = input.findViewById(R.id.tv_custom_send);

        // Whitespace-only text is refused through onSendRejected with a reason, and nothing
        // reaches onSendButtonClick.
        edit.setText("   ");
        send.performClick();
        assertEquals(List.of("不能发送空白消息"), refused);

        // Four sends with no time between them: the first three pass and the fourth is refused, so
        // the refusal list holds the blank reason first and the frequency reason second.
        for (int i = 1; i <= 4; i++) {
            edit.setText("m" + i);
            send.performClick();
        }
        assertEquals(List.of("m1", "m2", "m3"), sent);
        assertEquals("发送太过频繁", refused.get(1));

        // The input keeps at most 25 characters and counts them.
        edit.setText("abcdefghijklmnopqrstuvwxyz0123");
        // The 30-character text, 26 letters and four digits, is cut to 25, and the counter reads
        // the used count over the maximum.
        assertEquals(25, edit.getText().length());
        TextView count = input.findViewById(R.id.tv_text_count_tip);
        assertEquals("25/25", count.getText().toString());
    }

    @Test
    public void theGrayInputCountsDownFromNinetyAndClosesWithItsHint() {
        ChatInputGrayView input = new ChatInputGrayView(activity);
        EditText edit = input.findViewById(R.id.et_message_box_input);
        TextView left = input.findViewById(R.id.tv_message_box_input_num);
        // At 89 characters the remaining-count label stays hidden.
        edit.setText("a".repeat(89));
        assertEquals(View.INVISIBLE, left.getVisibility());
        // At 95 typed characters the label appears and shows the 5 still allowed.
        edit.setText("a".repeat(95));
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals("5", left.getText().toString());

        // Disabling input hides and clears the EditText and shows the fake hint with the given
        // text in its place; the last argument is an empty string.
        input.setInputEnable(false, "老师未开启讨论", "");
        assertEquals(View.INVISIBLE, edit.getVisibility());
        assertEquals("", edit.getText().toString());
        TextView fake = input.findViewById(R.id.tv_fake_hint);
        assertEquals(View.VISIBLE, fake.getVisibility());
        assertEquals("老师未开启讨论", fake.getText().toString());
    }
}
