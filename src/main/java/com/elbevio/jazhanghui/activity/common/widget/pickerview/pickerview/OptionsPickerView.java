/*
 * The constructor inflates a base frame and stacks the title bar over the wheel layout in a white
 * column. It puts the frame in a dialog pinned to the bottom at full width. setPicker stores the
 * three item lists, and fillSecond and fillThird cascade the choice on one wheel into the items of
 * the next, starting each lower level at position 0. Confirm reads the wheels' current positions
 * at tap time.
 */
package com.elbevio.jazhanghui.activity.common.widget.pickerview.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.pickerview.builder.OptionsPickerBuilder;
import com.elbevio.jazhanghui.activity.databinding.LayoutBasepickerviewBinding;
import com.elbevio.jazhanghui.activity.databinding.PickerviewOptionsBinding;
import com.elbevio.jazhanghui.activity.common.widget.pickerview.view.WheelView;

import java.util.List;

/**
 * A picker of up to three linked wheels (e.g. province, city, county) in a dialog at the bottom of the screen:
 * turning a wheel refills the ones after it from the lists of its item; confirm tells the builder's listener the
 * three positions and closes, cancel closes.
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final PickerviewOptionsBinding options;
    private List<T> options1Items;
    /**
     * options2Items.get(i) holds the items under first-level item i, and
     * options3Items.get(i).get(j) those under its second-level item j; a null list means that
     * wheel is not used.
     */
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        LayoutInflater inflater = LayoutInflater.from(builder.context);
        LayoutBasepickerviewBinding base = LayoutBasepickerviewBinding.inflate(inflater);
        LinearLayout column = new LinearLayout(builder.context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(Color.WHITE);
        // Clickable so that taps inside the column are consumed and do not reach outmostContainer,
        // whose click dismisses.
        column.setClickable(true);
        column.addView(titleBar());
        options = PickerviewOptionsBinding.inflate(inflater, column, true);
        base.contentContainer.addView(column);
        for (WheelView wheel : new WheelView[]{options.options1, options.options2, options.options3}) {
            // Colour and size are applied only on API 29 and up; below it these builder settings
            // are not used.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextColor(builder.textColorCenter);
                // Converts sp to px: for example, 18 sp at scaledDensity 3 gives 54.
                wheel.setTextSize(builder.contentTextSize * builder.context.getResources().getDisplayMetrics().scaledDensity);
            }
        }
        // Moving the first wheel to newVal reloads the second wheel with that item's list, and the
        // third with the list under the second level's first entry.
        options.options1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond(newVal));
        // Moving the second wheel reloads only the third, using the first wheel's current
        // position.
        options.options2.setOnValueChangedListener((picker, oldVal, newVal) -> fillThird(options.options1.getCurrentItem(), newVal));
        // A tap outside the white column closes the picker without calling the listener.
        base.outmostContainer.setOnClickListener(v -> dismiss());
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(base.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background, so only the inflated frame shows; bottom gravity
            // and full width keep it at the screen's foot.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Cancel, the title and confirm, above the wheels. */
    private View titleBar() {
        View bar = LayoutInflater.from(builder.context).inflate(R.layout.pickerview_title_bar, null);
        ((TextView) bar.findViewById(R.id.pickerview_title)).setText(builder.titleText);
        bar.findViewById(R.id.pickerview_cancel).setOnClickListener(v -> dismiss());
        bar.findViewById(R.id.pickerview_submit).setOnClickListener(v -> {
            if (builder.optionsSelectListener != null) {
                // A wheel whose list is null reports 0 rather than whatever position it was left
                // at.
                builder.optionsSelectListener.onOptionsSelect(options.options1.getCurrentItem(),
                        options2Items == null ? 0 : options.options2.getCurrentItem(),
                        options3Items == null ? 0 : options.options3.getCurrentItem(), v);
            }
            dismiss();
        });
        return bar;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        // A null list hides that wheel, and confirm then reports 0 for it.
        options.options2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        options.options3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        options.options1.setItems(options1Items);
        // Starts from the first item of each level: for example, province 0, city 0 of that
        // province, and that city's county list.
        fillSecond(0);
    }

    /** Selects the given positions (as far as the lists reach). */
    public void setSelectOptions(int option1, int option2, int option3) {
        // Each level is filled before it is positioned, because a lower wheel's items depend on
        // the upper wheel's settled position. Each fill reads getCurrentItem back instead of using
        // the argument, so it cascades from where the wheel actually landed.
        options.options1.setCurrentItem(option1);
        fillSecond(options.options1.getCurrentItem());
        options.options2.setCurrentItem(option2);
        fillThird(options.options1.getCurrentItem(), options.options2.getCurrentItem());
        options.options3.setCurrentItem(option3);
    }

    private void fillSecond(int option1) {
        if (options2Items != null) {
            // An option1 past the end of options2Items gives the second wheel null items instead
            // of throwing.
            options.options2.setItems(option1 < options2Items.size() ? options2Items.get(option1) : null);
        }
        // The third wheel is filled from the second level's item 0, whatever the second wheel
        // showed before.
        fillThird(option1, 0);
    }

    private void fillThird(int option1, int option2) {
        if (options3Items != null) {
            List<List<T>> level = option1 < options3Items.size() ? options3Items.get(option1) : null;
            // Both indexes are bounds-checked: for example, option1 = 2 when options3Items has
            // only two entries gives the third wheel null items.
            options.options3.setItems(level != null && option2 < level.size() ? level.get(option2) : null);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
