/*
 * A bottom-anchored, full-width dialog that asks the user to follow a live channel, showing a
 * header image, a title and a follow button whose text and selected state reflect a follow flag.
 * It joins the priority scheme of LivePriorityBaseDialog at the default level 0, because its
 * constructor passes no level. Layout, animation, size and placement come from the overridden
 * getters. Clicks on close and follow are throttled to one per second through RxView.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.jazhanghui.activity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LiveAttentionDialog extends LivePriorityBaseDialog {
    private ImageView close;
    private ImageView ivAttentionHeader;
    private TextView tvAttentionTitle;
    private TextView btnLiveAttention;

    public LiveAttentionDialog(Context context) {
        super(context, R.style.dialogStyle);
        // The view lookups happen once, here, so the setters below can use the fields; each setter
        // still checks them for null.
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_attention;
    }

    @Override
    public int getAnimations() {
        return R.style.bottomMenuAnimation;
    }


    @NonNull
    @Override
    public List<View> getEyeProtectionView() {
        // Two views are listed, the background first and then the header.
        List<View> views = new ArrayList<>();
        View contentView = findViewById(R.id.v_attention_bg);
        views.add(contentView);

        View vHeader = findViewById(R.id.iv_attention_header);
        views.add(vHeader);

        return views;
    }

    /**
     * Unlike LiveListDialog, the size and gravity here stay the same in both orientations.
     */
    @Override
    public float getLayoutHeight() {
        return 0;
    }

    @Override
    public float getLayoutWidth() {
        return 1;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initView() {
        close = findViewById(R.id.close);
        ivAttentionHeader = findViewById(R.id.iv_attention_header);
        tvAttentionTitle = findViewById(R.id.tv_attention_title);
        btnLiveAttention = findViewById(R.id.btn_live_attention);
        initClick();
    }

    private void initClick() {
        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap calls dismiss only once.
        RxView.clicks(close).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> dismiss());
    }

    public void setOnClickAttentionListener(final View.OnClickListener listener) {
        if (btnLiveAttention != null) {
            // The listener receives the follow button itself as the clicked view; with a null
            // listener, clicks are consumed and nothing happens.
            RxView.clicks(btnLiveAttention).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> {
                        if (listener != null) {
                            listener.onClick(btnLiveAttention);
                        }
                    });
        }
    }

    /**
     * 设置是否关注
     */
    public void setBtnAttention(int isFocus) {
        if (btnLiveAttention != null) {
            // A flag of 1 gives the followed text and the selected state; any other value gives
            // the not-followed text. setAttention applies the same rule to the button.
            btnLiveAttention.setText(mContext.getResources().getString(1 == isFocus ? R.string.pkg_detail_attention_yes : R.string.pkg_detail_attention_no));
            btnLiveAttention.setSelected(1 == isFocus);
        }
    }

    /**
     * All three views are filled at once; the header image uses the dialog's own header drawable
     * as placeholder.
     */
    public void setAttention(String title, String imgUrl, int isFocus) {
        if (ivAttentionHeader != null) {
            ImageLoaderManager.getInstance().loadImage(imgUrl, R.mipmap.xesapp_live_icon_attention_dialog_header, ivAttentionHeader);
        }
        if (tvAttentionTitle != null) {
            tvAttentionTitle.setText(title);
        }
        if (btnLiveAttention != null) {
            btnLiveAttention.setText(mContext.getResources().getString(1 == isFocus ? R.string.pkg_detail_attention_yes : R.string.pkg_detail_attention_no));
            btnLiveAttention.setSelected(1 == isFocus);
        }
    }
}
