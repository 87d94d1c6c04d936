/*
 * Robolectric tests open the playback's end-of-study dialogs and the builder-made confirm dialog
 * in a freshly set-up plain Activity, find their views by resource id and click their buttons.
 * Each listener appends a label or a button code to a list, and the assertions check that list,
 * the shown text and whether the dialog is still showing. The name a dialog greets with comes from
 * the user placed in the AppGlobal singleton by user(...), and tearDown puts the earlier user
 * back. setUp calls agreePolicy before it builds the activity, and tearDown reverses that with
 * restore.
 */
package com.garrora.xol.online.playback.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.newclass.utility.CustomDialog;
import com.garrora.xol.online.playback.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The playback's end-of-study dialogs and its custom confirm dialog: what they show and what each button does. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackDialogsTest {
    /**
     * Host window for every dialog, built and resumed again for each test.
     */
    private Activity activity;
    /**
     * The global user as it was before the test, held so tearDown can put it back even if it was
     * null.
     */
    private UserInfo savedUser;
    /**
     * Callback labels in the order they fired; as an instance field it starts empty in each test,
     * because JUnit makes a new instance for every test method.
     */
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        savedUser = AppGlobal.getInstance().getUserInfo();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppGlobal.getInstance().setUserInfo(savedUser);
        OnlineStart.restore();
    }

    /**
     * Replaces the global user with a new UserInfo that carries only a name, so a null name tests
     * the greeting with no name in front.
     */
    private void user(String name) {
        UserInfo info = new UserInfo();
        info.userName = name;
        AppGlobal.getInstance().setUserInfo(info);
    }

    @Test
    public void studyDoneGreetsTheLearnerAndHandsOnTheChosenButton() {
        user("Lily");
        StudyDoneDialog dialog = new StudyDoneDialog(activity);
        dialog.setListener(new StudyDoneDialog.OnButtonClickListener() {
            @Override public void onLeftButtonClick() { clicks.add("left"); }
            @Override public void onRightButtonClick() { clicks.add("right"); }
        });
        dialog.show();

        String text = ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
        // The text itself is the failure message, so a wrong greeting is shown in full when the
        // assertion fails.
        assertTrue(text, text.startsWith("Lily同学太棒了"));
        // A right-button click must call only onRightButtonClick, and it also closes the dialog.
        dialog.findViewById(R.id.btn_right).performClick();
        assertEquals(List.of("right"), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void diagnosticCloseOnlyDismissesAndANamelessGreetingHasNoPrefix() {
        user(null);
        DiagnosticDialog dialog = new DiagnosticDialog(activity);   // pad layout (the default device type)
        dialog.setListener(new DiagnosticDialog.OnButtonClickListener() {
            @Override public void onLeftButtonClick() { clicks.add("left"); }
            @Override public void onRightButtonClick() { clicks.add("right"); }
        });
        dialog.show();

        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().startsWith("太棒了"));
        // The close icon dismisses the dialog without calling either callback, so clicks is still
        // empty afterwards.
        dialog.findViewById(R.id.iv_close).performClick();
        assertTrue(clicks.isEmpty());
        assertFalse(dialog.isShowing());

        // The same dialog is shown again; since close recorded nothing, the left button alone
        // makes the list exactly ["left"].
        dialog.show();
        dialog.findViewById(R.id.btn_left).performClick();
        assertEquals(List.of("left"), clicks);
    }

    @Test
    public void customDialogAsThePrivateChatAsksIt() {
        List<Integer> which = new ArrayList<>();
        // One listener serves both buttons and stores the `which` code, so the list shows which
        // button fired.
        DialogInterface.OnClickListener record = (d, w) -> which.add(w);
        CustomDialog dialog = new PlayBackCustomDialog.Builder(activity)
                .setTitle("Private chat").setMessage("The teacher asks for a video chat")
                .setNegativeButton("Deny", record).setPositiveButton("Accept", record)
                .setCanceledOnTouchOutside(false).setCancelable(false).create();
        dialog.show();
        // Runs the work that show queued on the main looper before any view is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The builder returns the playback subclass even though the variable is typed as
        // CustomDialog.
        assertTrue(dialog instanceof PlayBackCustomDialog);
        assertEquals("Private chat", ((TextView) dialog.findViewById(R.id.dialog_tv_title)).getText().toString());
        // With both buttons set, the button row is visible.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_ll_bt_wrapper).getVisibility());
        dialog.findViewById(R.id.dialog_bt_negative).performClick();
        // The negative button reports BUTTON_NEGATIVE and dismisses the dialog, even though
        // setCancelable(false) was set.
        assertEquals(List.of(DialogInterface.BUTTON_NEGATIVE), which);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void customDialogWithoutButtonsHidesTheButtonRow() {
        // With only a message set, the title and the whole button row are hidden with GONE, and
        // only the message is shown.
        CustomDialog dialog = new PlayBackCustomDialog.Builder(activity).setMessage("Saved").create();
        dialog.show();

        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_ll_bt_wrapper).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_tv_title).getVisibility());
        assertEquals("Saved", ((TextView) dialog.findViewById(R.id.dialog_tv_message)).getText().toString());
    }
}
