/*
 * Builds, in code, a full-width sheet with the given menu entries in a list above a cancel row,
 * stacked in a white vertical layout. A tap on a list row goes straight to the caller's
 * OnItemClickListener with the row's position. The popup itself closes only on cancel, an outside
 * touch or back. The constructor only builds the window; the caller shows it.
 */
package com.elbevio.jazhanghui.activity.mvp.homeworkdt.widget.UpLoadAnswer;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;

import java.util.List;

/**
 * The bottom menu of ways to answer with a picture (the homework page): one row a menu entry, told
 * to the listener by position, and a cancel row that closes the menu.
 */
public class UpLoadAnswerPopup extends PopupWindow {

    public UpLoadAnswerPopup(Activity activity, View anchor, List<UpLoadAnswerMenu> menus, AdapterView.OnItemClickListener listener) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        ListView listView = new ListView(activity);
        // simple_list_item_1 shows each entry's toString(), which UpLoadAnswerMenu returns as its
        // name.
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, menus));
        // A row tap does not dismiss the popup, so the listener has to call dismiss() itself if
        // the menu should close.
        listView.setOnItemClickListener(listener);
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = new TextView(activity);
        cancel.setText(R.string.cancel);
        cancel.setGravity(Gravity.CENTER);
        // Turns 14 dp into pixels, truncated by the cast; for example, density 3.0 gives 42 px on
        // every side.
        int padding = (int) (14 * activity.getResources().getDisplayMetrics().density);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> dismiss());
        content.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together, focus, outside touch and a set background let a touch outside or the back key
        // close the window; older Android versions need the background drawable for outside
        // touches to dismiss.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
