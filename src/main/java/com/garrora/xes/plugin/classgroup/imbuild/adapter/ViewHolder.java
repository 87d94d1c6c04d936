/*
 * RecyclerView row holder that finds child views by id once and caches them in a SparseArray, so
 * later lookups skip findViewById. Its chainable setters each return the holder for fluent use.
 * They look up the view through getView and apply one property, such as text, an image, a colour
 * or visibility. Its click helpers attach a listener to the whole row that reports the row
 * position to an OnItemClickListener. The long-click helper reports the position captured when the
 * listener was attached.
 */
package com.garrora.xes.plugin.classgroup.imbuild.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * RecyclerView的ViewHolder
 * ViewHolder通过SparseArray缓存子View，来实现对View的复用
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps view id to child view. It fills up lazily as getView is called for each id.
     */
    private final SparseArray<View> mViewList;
    private final View mConvertView;
    private final Context mContext;

    /**
     * Private: instances are created only through getViewHolder or createViewHolder.
     */
    private ViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        this.mConvertView = itemView;
        mViewList = new SparseArray<View>();
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 获取一个ViewHolder
     */
    public static ViewHolder getViewHolder(Context context, int layoutId,
                                           ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout parameters are resolved.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);

        return new ViewHolder(context, itemView);
    }

    public static ViewHolder createViewHolder(Context context, View itemView) {
        return new ViewHolder(context, itemView);
    }

    /**
     * 根据对于的id，获取对于组件View
     */
    public <T extends View> T getView(int viewId) {
        // On the first request for an id, the view is searched for under the row and stored. An id
        // that is not in the row stores null and is searched again each time.
        View view = mViewList.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViewList.put(viewId, view);
        }
        // The cast is unchecked. A wrong target type fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setTextSize(int viewId, int size) {
        TextView tv = getView(viewId);
        tv.setTextSize(size);
        return this;
    }

    public ViewHolder setImageRes(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageSelected(int viewId, boolean isSeclected) {
        ImageView iv = getView(viewId);
        iv.setSelected(isSeclected);
        return this;
    }


    public ViewHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = getView(viewId);
        // textColorRes is a colour resource id, resolved through the context's resources.
        // setTextColor takes the colour value itself.
        view.setTextColor(mContext.getResources().getColor(textColorRes));
        return this;
    }

    public ViewHolder setOnClickListener(int viewId,
                                         View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // A false value gives GONE, not INVISIBLE, so the view also stops taking up layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        // The view with this id must implement Checkable, or the cast fails.
        Checkable view = getView(viewId);
        view.setChecked(checked);
        return this;
    }


    /**
     * Replaces any existing click listener on the whole row, including one set by the adapter on
     * bind.
     */
    public ViewHolder setOnItemClickListenerforView(final OnItemClickListener item, final int viewID) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                // The tracking calls always run first. When trackSwitch is true, the item callback
                // is skipped entirely.
                if(MethodAgent.trackSwitch){
                    return;
                }
                // Unlike the other click helpers, this passes the child view found by viewID, cast
                // to ImageView, instead of the row. itemPos is always 0.
                ImageView iv = getView(viewID);
                if (item != null) {
                    item.onItemClick(iv, getLayoutPosition(), 0);
                }
            }
        });
        return this;
    }

    /**
     * 设置Item的点击事件
     */
    public ViewHolder setOnItemClickListener(final OnItemClickListener item) {
        // getLayoutPosition is read when the click happens, so it reflects the row's current place
        // after inserts or moves.
        itemView.setOnClickListener(view -> {
            if (item != null) {
                item.onItemClick(itemView, getLayoutPosition(), 0);

            }
        });
        return this;
    }

    /**
     * 设置Item的点击事件
     */
    public ViewHolder setOnItemClickListener(final OnItemClickListener item, final int itemPos) {
        // The ImCommonAdapter sets itemPos to the bind position. pos is read at click time, so the
        // two can differ after the list changes.
        itemView.setOnClickListener(view -> {
            if (item != null) {
                item.onItemClick(itemView, getLayoutPosition(), itemPos);

            }
        });
        return this;
    }

    /**
     * The position is fixed when the listener is attached, not read at click time. The parent
     * argument is always null and the id is always 0.
     */
    public void setOnItemLongClickListener(final AdapterView.OnItemLongClickListener longListener, final int position) {

        itemView.setOnLongClickListener(view -> {
            if (longListener != null) {
                longListener.onItemLongClick(null, itemView, position, 0);
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
    }

    /**
     * Item点击的接口
     */
    public interface OnItemClickListener {
        /**
         * Item点击的回调方法
         *
         * @param view 当前的View
         * @param pos  ViewHolder中Item的具体位置
         */
        public void onItemClick(View view, int pos, int itemPos);
    }
}
