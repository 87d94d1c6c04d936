package com.garrora.xol.newclass.interact.ui.richtextview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.richtextview.databundle.BlanksRichTextElementBundle;
import com.garrora.xol.newclass.interact.ui.richtextview.databundle.RichTextElementBundle;
import com.garrora.xol.newclass.interact.ui.richtextview.databundle.TextRichTextElementBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/**
 * The rich text with blanks: a blank that a line break would split starts the next line, and the text settles.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as it is, so its lines wrap
public class RichTextViewTest {

    @Test
    public void aWrappedBlankWithRoomOnTheLineBeforeSettlesWhenTheViewWidens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        RichTextView view = new RichTextView(activity);
        root.addView(view, new FrameLayout.LayoutParams(300, FrameLayout.LayoutParams.WRAP_CONTENT));
        view.setData(Arrays.asList(text("The cat sat on the mat and the dog"), blank("ran to the park"),
                text("after school with all of his friends from the street and then everyone went home for dinner")));
        assertTrue(settles());
        TextView content = view.findViewById(R.id.richTextContentView);
        assertTrue(content.getText().toString(), content.getText().toString().contains("dog\nran to the park"));

        // Wide enough for the blank on the line before; the learner has not deleted anything.
        view.setLayoutParams(new FrameLayout.LayoutParams(600, FrameLayout.LayoutParams.WRAP_CONTENT));

        assertTrue("the text is laid out again and again", settles());
    }

    /** Runs the main looper's due tasks; whether it runs out of them within 500. */
    private static boolean settles() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 500 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        return looper.isIdle();
    }

    private static RichTextElementBundle text(String html) {
        TextRichTextElementBundle text = new TextRichTextElementBundle();
        text.contentStr = html;
        return text;
    }

    private static RichTextElementBundle blank(String shown) {
        BlanksRichTextElementBundle blank = new BlanksRichTextElementBundle();
        blank.defualtContent = shown;
        return blank;
    }
}
