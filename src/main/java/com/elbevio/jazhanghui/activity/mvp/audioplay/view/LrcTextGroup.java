/*
 * Parses an LRC file into time-sorted rows of text, one TextView child per timed entry, and keeps
 * lineTimes index for index with the children. loadLrc builds both, updateTime walks lineTimes to
 * pick the row to highlight, and removeAllViews resets both together so they cannot drift apart.
 * Tapping a row reports that row's time to the listener.
 */
package com.elbevio.jazhanghui.activity.mvp.audioplay.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The audio player's lyrics: one line of text per timed line of an LRC file ("[mm:ss.xx]text", several tags
 * on one line allowed), the line being sung (the last one whose time has passed) highlighted as the player's
 * time moves on (updateTime, ms).
 */
public class LrcTextGroup extends LinearLayout {

    /**
     * Matches one time tag: minutes and seconds of one or two digits, then an optional one to
     * three digit fraction after "." or ":"; "[01:02.5]" gives groups 01, 02 and 5, while tags
     * such as "[ti:...]" do not match.
     */
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{1,2}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");
    private static final int COLOR_NORMAL = Color.parseColor("#99FFFFFF");
    private static final int COLOR_CURRENT = Color.WHITE;

    /**
     * Start time in ms of each child, in ascending order; updateTime relies on that order to stop
     * at the first later row.
     */
    private final List<Long> lineTimes = new ArrayList<>();
    /**
     * Index of the highlighted child, or -1 when none is.
     */
    private int currentLine = -1;
    private OnLrcTextClickListener onLrcTextClickListener;

    /** A tapped line hands on its time (ms), e.g. for the player to seek to it. */
    public interface OnLrcTextClickListener {
        void OnLrcTextClick(long position);
    }

    public void setOnLrcTextClickListener(OnLrcTextClickListener listener) {
        this.onLrcTextClickListener = listener;
    }

    public LrcTextGroup(Context context) {
        this(context, null);
    }

    public LrcTextGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Reads the file's timed lines (sorted by time) and shows them; an unreadable file shows nothing. */
    public void loadLrc(File file) {
        removeAllViews();
        // Each entry pairs a start time with the index of its text in texts, so rows can be sorted
        // by time without losing their text.
        List<long[]> order = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher matcher = TIME_TAG.matcher(line);
                List<Long> times = new ArrayList<>();
                int end = 0;
                // Only tags that follow each other from the very start of the line count:
                // "[00:01]hi [00:02]" yields one time with text "hi [00:02]", and a line not
                // starting with a tag adds nothing.
                while (matcher.find() && matcher.start() == end) {
                    // For "[01:02.5]", 1 * 60000 + 2 * 1000 = 62000 ms before the fraction.
                    long ms = Long.parseLong(matcher.group(1)) * 60_000L + Long.parseLong(matcher.group(2)) * 1000L;
                    String fraction = matcher.group(3);
                    if (fraction != null) {
                        // The fraction is scaled by its digit count (tenths, hundredths, ms): ".5"
                        // and ".50" both add 500, giving 62500 for the example.
                        ms += Long.parseLong(fraction) * (fraction.length() == 1 ? 100 : fraction.length() == 2 ? 10 : 1);
                    }
                    times.add(ms);
                    end = matcher.end();
                }
                String text = line.substring(end).trim();
                // A line with several tags stores its text once per tag, so the same words appear
                // at each of its times.
                for (Long time : times) {
                    order.add(new long[]{time, texts.size()});
                    texts.add(text);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On a read error the group stays empty, since removeAllViews already ran; lines read
            // before the error are discarded too.
            return;
        }
        // List.sort is stable, so rows with equal times keep their file order.
        order.sort((a, b) -> Long.compare(a[0], b[0]));
        for (long[] entry : order) {
            lineTimes.add(entry[0]);
            TextView textView = new TextView(getContext());
            textView.setText(texts.get((int) entry[1]));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setTextColor(COLOR_NORMAL);
            // These paddings are raw pixels, not dp.
            textView.setPadding(0, 12, 0, 12);
            // The lambda captures this row's own time, so a tap reports the start of the tapped
            // row.
            long lineTime = entry[0];
            textView.setOnClickListener(v -> {
                if (onLrcTextClickListener != null) {
                    onLrcTextClickListener.OnLrcTextClick(lineTime);
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Highlights the line being sung at time (ms). */
    public void updateTime(long time) {
        int line = -1;
        // Stops at the first row starting after time, leaving line at the last row already
        // started: times 0, 5000, 9000 with time 6000 give 1; a time before the first row gives
        // -1.
        for (int i = 0; i < lineTimes.size() && lineTimes.get(i) <= time; i++) {
            line = i;
        }
        // No change means no repaint, so calling this on every player tick stays cheap.
        if (line == currentLine) {
            return;
        }
        // The bounds checks cover a currentLine or line that no longer matches the children, such
        // as -1 after a reset.
        if (currentLine >= 0 && currentLine < getChildCount()) {
            ((TextView) getChildAt(currentLine)).setTextColor(COLOR_NORMAL);
        }
        if (line >= 0 && line < getChildCount()) {
            ((TextView) getChildAt(line)).setTextColor(COLOR_CURRENT);
        }
        currentLine = line;
    }

    /**
     * Clears the times and the highlight index together with the views, so loadLrc always starts
     * with lineTimes empty and currentLine at -1.
     */
    @Override
    public void removeAllViews() {
        super.removeAllViews();
        lineTimes.clear();
        currentLine = -1;
    }
}
