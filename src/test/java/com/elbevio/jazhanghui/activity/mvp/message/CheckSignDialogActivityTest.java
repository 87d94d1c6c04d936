package com.elbevio.jazhanghui.activity.mvp.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.message.activity.CheckSignDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The warning a copy signed by someone else gets (SignatureUtils.notOwnerApp starts it as a new task): it tells the
 * user to install the real app and cannot be dismissed by a touch outside. Its button and its 5-second timer end
 * the process, which a test does not trigger.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckSignDialogActivityTest {

    @Test
    public void warnsThatThisCopyIsNotTheRealAppAndStaysUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckSignDialogActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity activity = Robolectric.buildActivity(CheckSignDialogActivity.class, intent).setup().get();

        assertEquals("警告", ((TextView) activity.findViewById(R.id.dialog_common_title)).getText().toString());
        assertEquals("您安装的是乐读山寨版本，请卸载并到应用市场下载正版！",
                ((TextView) activity.findViewById(R.id.dialog_common_msg)).getText().toString());
        assertEquals(activity.getString(R.string.btn_ok_str),
                ((TextView) activity.findViewById(R.id.dialog_common_nutual)).getText().toString());
        assertFalse(activity.isFinishing());
    }
}
