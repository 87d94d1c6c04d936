/*
 * On the first show() call, builds a seven-column grid from MoonUtil's emoji list and adds it to
 * this vertical layout. Later calls only replace the listener. The grid's adapter and its tap
 * handler index the same captured list, so a tapped position always matches the picture drawn
 * there.
 */
package com.garrora.xes.app.message.session.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tormetra.lele.seats.messagebox.CustomEmojiBean;

import java.util.List;

/**
 * The emoji panel under the chat's input bar: a grid of the emoji catalog's pictures; a tap hands
 * the emoji's tag to the listener given to show().
 */
public class EmoticonPickerView extends LinearLayout {

    private static final int COLUMNS = 7;

    private GridView gridView;
    /**
     * Read at tap time, so a later show() redirects taps without rebuilding the grid.
     */
    private IEmoticonSelectedListener listener;

    public EmoticonPickerView(Context context) {
        this(context, null);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Fills the panel (once) and sends taps to listener. */
    public void show(IEmoticonSelectedListener listener) {
        this.listener = listener;
        // A non-null grid means the panel is built; returning here keeps a second grid from being
        // added.
        if (gridView != null) {
            return;
        }
        final List<CustomEmojiBean> emojis = MoonUtil.getEmojis();
        gridView = new GridView(getContext());
        gridView.setNumColumns(COLUMNS);
        gridView.setGravity(Gravity.CENTER);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emojis.size();
            }

            @Override
            public Object getItem(int position) {
                return emojis.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused only when it is an ImageView.
                ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                // 36 dp in pixels, rounded: at density 2.0 this is 72 px, at 1.5 it is 54 px.
                int size = Math.round(36 * getResources().getDisplayMetrics().density);
                imageView.setLayoutParams(new GridView.LayoutParams(size, size));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageResource(emojis.get(position).getEmojiResId());
                // The emoji's name labels the cell for accessibility; it is the same name a tap
                // sends.
                imageView.setContentDescription(emojis.get(position).getEmojiName());
                return imageView;
            }
        });
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (EmoticonPickerView.this.listener != null) {
                EmoticonPickerView.this.listener.onEmojiSelected(emojis.get(position).getEmojiName());
            }
        });
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
