/*
 * Builds a tab view in code as a vertical column: a box holding a centred 24dp icon and an unread
 * badge pinned to its top end, with the title below. BottomBar calls setSelected, which swaps the
 * icon between the normal and selected resources and the title between grey and orange. The unread
 * count is stored only as the badge's text, so getUnreadCount parses back whatever setUnreadCount
 * wrote.
 */
package com.elbevio.jazhanghui.activity.widget.bottom_bar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of the home screen's bottom bar: its icon (another when selected), its title and a red count of unread
 * items (hidden at 0, "99+" above 99). Colours and sizes chosen.
 */
public class BottomBarTab extends LinearLayout {

    private static final int COLOR_NORMAL = Color.parseColor("#8E8E93");
    private static final int COLOR_SELECTED = Color.parseColor("#FF8A00");

    private final ImageView icon;
    private final TextView title;
    private final TextView unread;
    private int iconRes;
    private final int selectedIconRes;
    /**
     * Stays -1 until BottomBar.addItem gives the tab its index.
     */
    private int tabPosition = -1;

    public BottomBarTab(Context context, int iconRes, int selectedIconRes, String titleText) {
        super(context);
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;

        FrameLayout iconBox = new FrameLayout(context);
        icon = new ImageView(context);
        icon.setImageResource(iconRes);
        int iconSize = (int) (24 * density);
        iconBox.addView(icon, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
        unread = new TextView(context);
        unread.setTextColor(Color.WHITE);
        unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        unread.setGravity(Gravity.CENTER);
        int pad = (int) (3 * density);
        unread.setPadding(pad, 0, pad, 0);
        // A red background whose corner radius is half the badge's 16dp height. With the 16dp
        // minimum width, a one-digit count shows as a circle and longer text as a pill.
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.parseColor("#FF3B30"));
        badge.setCornerRadius(8 * density);
        unread.setBackground(badge);
        unread.setMinWidth((int) (16 * density));
        unread.setVisibility(GONE);
        FrameLayout.LayoutParams badgeLp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * density),
                Gravity.TOP | Gravity.END);
        iconBox.addView(unread, badgeLp);
        // The box is wider and 4dp taller than the icon, which leaves room at its top-end corner
        // for the badge next to the centred icon.
        addView(iconBox, new LayoutParams((int) (40 * density), iconSize + (int) (4 * density)));

        title = new TextView(context);
        title.setText(titleText);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        title.setTextColor(COLOR_NORMAL);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        icon.setImageResource(selected ? selectedIconRes : iconRes);
        title.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }

    /** The icon shown while the tab is not selected. */
    public void setIcon(int res) {
        // The selected icon is fixed at construction, so this changes only the normal one. It
        // shows at once only when the tab is not selected; otherwise it appears at the next
        // deselect.
        iconRes = res;
        if (!isSelected()) {
            icon.setImageResource(res);
        }
    }

    public void setText(String text) {
        title.setText(text);
    }

    public String getText() {
        return title.getText().toString();
    }

    public void setUnreadCount(int count) {
        if (count <= 0) {
            unread.setText("");
            unread.setVisibility(GONE);
        } else {
            unread.setText(count > 99 ? "99+" : String.valueOf(count));
            unread.setVisibility(VISIBLE);
        }
    }

    public int getUnreadCount() {
        String text = unread.getText().toString();
        // Any count above 99 reads back as 100, because only "99+" is stored: setUnreadCount(250)
        // followed by getUnreadCount() returns 100. A hidden badge reads 0 because its text was
        // cleared.
        return text.isEmpty() ? 0 : "99+".equals(text) ? 100 : Integer.parseInt(text);
    }

    void setTabPosition(int position) {
        tabPosition = position;
    }

    public int getTabPosition() {
        return tabPosition;
    }
}
