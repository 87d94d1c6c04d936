/*
 * Shows an empty-state overlay inside a FrameLayout, with an icon, a hint text and an optional
 * retry button. The child layout is inflated lazily on the first show(), so setHint and setIcon do
 * nothing until then, and showRetryView calls show() before its setters for that reason. The retry
 * button is visible only while a retry listener is set. Its click goes through a wrapper that
 * reports to MethodAgent before it calls the listener.
 */
package com.garrora.xol.base.nim.weight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.garrora.xol.base.nim.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class ChatEmptyView extends FrameLayout {

    /**
     * Root of the inflated layout; it stays null until the first show(), and the other methods use
     * that to tell whether the child views exist yet.
     */
    private ViewGroup itemView;
    private ImageView emptyIcon;
    private TextView emptyHint;
    private Button emptyRetry;

    private OnRetryListener mListener;

    public ChatEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public ChatEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates with attachToRoot false and then adds the view itself, so itemView holds the layout
     * root rather than this FrameLayout.
     */
    private void initLayout() {
        itemView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.chat_message_empty_view, this, false);
        emptyIcon = itemView.findViewById(R.id.img_empty_icon);
        emptyHint = itemView.findViewById(R.id.tv_empty_hint);
        emptyRetry = itemView.findViewById(R.id.btn_empty_retry);
        emptyRetry.setOnClickListener(mClickWrapper);
        addView(itemView);
    }

    /**
     * 展示提示视图
     */
    public void show() {
        if (itemView == null) {
            initLayout();
        }
        // A view that is already visible is left untouched; if the listener changes meanwhile,
        // setOnRetryListener updates the button instead.
        if (isShow()) {
            return;
        }
        emptyRetry.setVisibility(mListener == null ? GONE : VISIBLE);
        itemView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏提示视图
     */
    public void hide() {
        if (itemView != null && isShow()) {
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * 是否展示提示视图
     */
    public boolean isShow() {
        return itemView != null && itemView.getVisibility() == View.VISIBLE;
    }

    /**
     * 设置提示文本
     *
     * @param resId 资源ID
     */
    public void setHint(@StringRes int resId) {
        setHint(getResources().getString(resId));
    }

    /**
     * 设置提示文本
     *
     * @param hint 文本
     */
    public void setHint(CharSequence hint) {
        // Null until initLayout has run, so a hint set before the first show() is dropped; a null
        // hint clears the text.
        if (emptyHint == null) {
            return;
        }
        emptyHint.setText(hint == null ? "" : hint);
    }

    /**
     * 设置提示图标
     *
     * @param resId 资源ID
     */
    public void setIcon(@DrawableRes int resId) {
        setIcon(ContextCompat.getDrawable(getContext(), resId));
    }

    /**
     * 设置提示图标
     *
     * @param drawable 提示图标
     */
    public void setIcon(Drawable drawable) {
        if (emptyIcon == null) {
            return;
        }
        emptyIcon.setImageDrawable(drawable);
    }

    /**
     * 设置重试监听器
     */
    public void setOnRetryListener(OnRetryListener listener) {
        mListener = listener;
        // While the view is hidden, the button state is applied at the next show(); updating here
        // keeps a visible view in step with the new listener.
        if (isShow()) {
            emptyRetry.setVisibility(mListener == null ? GONE : VISIBLE);
        }
    }

    public void showRetryView(@DrawableRes int resId, CharSequence hint
            , OnRetryListener listener) {
        show();
        setIcon(resId);
        setHint(hint);
        setOnRetryListener(listener);
    }

    private final View.OnClickListener mClickWrapper = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            // When MethodAgent.trackSwitch is set, the click is only reported and the retry
            // listener is not called.
            if (MethodAgent.trackSwitch) {
                return;
            }
            if (mListener == null) {
                return;
            }
            mListener.onRetry(ChatEmptyView.this);
        }
    };

    /**
     * 重试监听器
     */
    public interface OnRetryListener {
        void onRetry(ChatEmptyView view);
    }
}
