/*
 * Collects a picker's settings in public fields with chained setters; build() then hands itself to
 * an OptionsPickerView. The view reads title, colour and size once, when it is constructed, so
 * setting them after build() does not reach that picker.
 */
package com.elbevio.jazhanghui.activity.common.widget.pickerview.builder;

import android.content.Context;

import com.elbevio.jazhanghui.activity.common.widget.pickerview.listener.OnOptionsSelectListener;
import com.elbevio.jazhanghui.activity.common.widget.pickerview.pickerview.OptionsPickerView;

/** Builds an options picker: its title, the wheels' divider and centre text colours and text size. */
public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener optionsSelectListener;
    public String titleText = "";
    /**
     * ARGB colours, opaque: light grey for the divider and black for the centre text unless set.
     */
    public int dividerColor = 0xFFDDDDDD;
    public int textColorCenter = 0xFF000000;
    /**
     * In sp; the picker multiplies it by the display's scaledDensity to get pixels, and applies it
     * with the centre colour only on API 29 and up.
     */
    public int contentTextSize = 18;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    /** sp */
    public OptionsPickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    /**
     * The item type T is chosen at the call site; each call makes a new picker with its own
     * dialog.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
