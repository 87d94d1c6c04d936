/*
 * Builds and immediately shows a popup listing two dialling codes. A tap writes the code into the
 * code view as both its text and its tag, reports the position to the listener and closes the
 * popup. Any dismissal, whether by tap or outside touch, then returns focus to the phone field and
 * notifies the listener. Because the popup is shown inside the constructor, the listener set
 * afterwards only receives later events.
 */
package com.garrora.xes.xeslogin.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garrora.xes.xeslogin.R;

/**
 * The dialling-code picker under a phone field: mainland China (+86, position 0) or Hong Kong (+852,
 * position 1). The choice is shown by the code view, kept as its tag and told to the listener; the
 * phone field (when given) gets the focus back once the picker closes.
 */
public class PopCity {

    public interface ICode {
        void country(int position);

        void dismiss();
    }

    private final PopupWindow popupWindow;
    private ICode iCode;

    public PopCity(TextView cityNumber, Activity activity, View root) {
        this(null, cityNumber, activity, root);
    }

    public PopCity(EditText phone, TextView cityNumber, Activity activity, View root) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // A focusable popup takes the input focus while open, and together with outside-touchable
        // it closes on a touch elsewhere.
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        // Names and codes are matched by index, so a given position always has the same label and
        // code.
        String[] names = {activity.getString(R.string.xeslogin_region_mainland), activity.getString(R.string.xeslogin_region_hongkong)};
        String[] codes = {activity.getString(R.string.city_code_86), activity.getString(R.string.city_code_852)};
        for (int i = 0; i < codes.length; i++) {
            final int position = i;
            TextView item = new TextView(activity);
            item.setText(names[i] + " " + codes[i]);
            // Converts 12 density-independent pixels to pixels; at density 2.0 that gives 24.
            int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                cityNumber.setText(codes[position]);
                // The tag lets other code read the chosen code back without parsing the shown
                // text.
                cityNumber.setTag(codes[position]);
                if (iCode != null) {
                    iCode.country(position);
                }
                popupWindow.dismiss();
            });
            list.addView(item);
        }
        // This runs on every close, including right after an item tap, so the listener gets
        // country first and then dismiss.
        popupWindow.setOnDismissListener(() -> {
            if (phone != null) {
                phone.requestFocus();
            }
            if (iCode != null) {
                iCode.dismiss();
            }
        });
        // A view without a window token is not attached yet, so the popup falls back to the centre
        // of root; if neither is attached, it is never shown.
        if (cityNumber.getWindowToken() != null) {
            popupWindow.showAsDropDown(cityNumber, 0, 0, Gravity.START);
        } else if (root != null && root.getWindowToken() != null) {
            popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
        }
    }

    public void setiCode(ICode iCode) {
        this.iCode = iCode;
    }
}
