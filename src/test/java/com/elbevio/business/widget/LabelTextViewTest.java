/*
 * Checks that a start-positioned label becomes a span over the label text, placed before the
 * view's text. Adding left and right icons to the label style must widen that span by an icon and
 * its padding on each side. The same style object is changed after it was set and the labels are
 * set again, so the second measurement includes the icons.
 */
package com.elbevio.business.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;

import com.elbevio.cloudlearning.bcmpt.views.labeltext.BackgroundLabelSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LabelTextViewTest {

    @Test
    public void labelIconsWidenTheLabelBeforeTheText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LabelTextView view = new LabelTextView(activity);
        LabelTextView.LabelStyle style = new LabelTextView.LabelStyle();
        style.textSize = 20;
        view.setLabelPosition(LabelTextView.LabelPosition.START);
        view.setCommonLabelStyle(style);
        view.setLabels("New");
        view.setText("Course");
        BackgroundLabelSpan plain = label(view);
        Paint paint = new Paint();
        int plainWidth = plain.getSize(paint, "New", 0, 3, null);

        style.leftIcon = new ColorDrawable(0xFFFF0000);
        style.rightIcon = new ColorDrawable(0xFF0000FF);
        style.iconPadding = 4;
        // Labels are set again so the span is rebuilt from the changed style; the width then grows
        // by 20 + 4 on each side, 48 in all.
        view.setLabels("New");

        Spanned text = (Spanned) view.getText();
        assertEquals("NewCourse", text.toString());
        // each icon is a textSize square set iconPadding from the text
        assertEquals(plainWidth + 2 * (20 + 4), label(view).getSize(paint, "New", 0, 3, null));
    }

    private static BackgroundLabelSpan label(LabelTextView view) {
        // Spans over the first three characters, the label text "New"; exactly one is expected
        // there.
        BackgroundLabelSpan[] spans = ((Spanned) view.getText()).getSpans(0, 3, BackgroundLabelSpan.class);
        assertEquals(1, spans.length);
        return spans[0];
    }
}
