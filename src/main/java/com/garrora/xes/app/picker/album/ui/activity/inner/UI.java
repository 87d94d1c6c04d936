/*
 * setToolBar must run after setContentView, because it looks up R.id.toolbar and
 * R.id.base_tv_title in the inflated layout. After that, setTitle and isHaveTitleDrawable write to
 * the centred title; before it, they leave the title view alone.
 */
package com.garrora.xes.app.picker.album.ui.activity.inner;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.garrora.xes.app.picker.R;
import com.garrora.xes.app.picker.album.helper.ToolBarOptions;

/**
 * Base of the picker screens: a toolbar (R.id.toolbar) whose centred title (R.id.base_tv_title) shows the screen's
 * title, optionally with an arrow (down: closed, up: open) for a drop-down behind the title.
 */
public abstract class UI extends AppCompatActivity {

    protected Toolbar mToolbar;
    protected TextView tvTitle;
    protected Drawable mDrawableUp;
    protected Drawable mDrawableDown;

    public void setToolBar(ToolBarOptions options) {
        mToolbar = findViewById(R.id.toolbar);
        tvTitle = findViewById(R.id.base_tv_title);
        // The toolbar's own title is blanked so that only the centred text view shows one.
        mToolbar.setTitle("");
        if (options.titleId != 0) {
            tvTitle.setText(options.titleId);
        }
        // A non-empty titleString wins over titleId, because it is written second.
        if (!TextUtils.isEmpty(options.titleString)) {
            tvTitle.setText(options.titleString);
        }
        if (options.logoId != 0) {
            mToolbar.setLogo(options.logoId);
        }
        setSupportActionBar(mToolbar);
        if (options.isNeedNavigate) {
            mToolbar.setNavigationIcon(options.navigateId);
            // The navigation arrow calls onBackPressed, so a subclass's override covers both the
            // arrow and the back key.
            mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    /** true: the title carries the drop-down arrow (pointing down). */
    public void isHaveTitleDrawable(boolean have) {
        mDrawableUp = ContextCompat.getDrawable(this, R.drawable.photo_title_arrow_up);
        mDrawableDown = ContextCompat.getDrawable(this, R.drawable.photo_title_arrow_down);
        // Before setToolBar there is no title view to hold the arrows, though they are still
        // loaded.
        if (tvTitle == null) {
            return;
        }
        if (have) {
            // setCompoundDrawables draws at the bounds it is given, so the arrow's size has to be
            // set first.
            mDrawableDown.setBounds(0, 0, mDrawableDown.getMinimumWidth(), mDrawableDown.getMinimumHeight());
            tvTitle.setCompoundDrawables(null, null, mDrawableDown, null);
        } else {
            tvTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // The activity's own title is kept as well, and mirrored into the centred view once that
        // view exists.
        super.setTitle(title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        // This is an unchecked cast: the caller's target type picks T, and a mismatch fails with
        // ClassCastException at the assignment.
        return (T) findViewById(id);
    }
}
