/*
 * Shows a dialog through NativeAbilityUtil, a Kotlin object reached through INSTANCE, from a
 * page's request bean, then reads the title and content views of the latest dialog Robolectric
 * recorded.
 */
package com.elbevio.cloudlearning.basewebview.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.elbevio.cloudlearning.basewebview.R;
import com.elbevio.cloudlearning.basewebview.bean.JSButton;
import com.elbevio.cloudlearning.basewebview.bean.ShowDialogBoxBean;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The dialog a page asks for: its title above its text. */
@RunWith(RobolectricTestRunner.class)
public class NativeAbilityUtilTest {

    @Test
    public void pageDialogShowsTitleAndContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the helper keeps a folder of the app, as the module's start sets it
        BcmptInitor.context = activity.getApplication();
        // One button is enough: the test reads only the title and content, and the callback below
        // ignores any answer.
        ShowDialogBoxBean bean = new ShowDialogBoxBean("Submit answers", "You have 2 questions left", List.of(new JSButton("OK", "ok")));

        NativeAbilityUtil.INSTANCE.showDialogBox(activity, bean, data -> { });

        // getLatestDialog returns the most recently shown dialog, which is the one showDialogBox
        // just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Submit answers", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("You have 2 questions left", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
    }
}
