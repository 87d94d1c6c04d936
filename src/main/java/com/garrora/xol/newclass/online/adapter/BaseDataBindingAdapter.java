/*
 * Generic RecyclerView list adapter that creates each row's view binding through ViewBindingUtil
 * and hands binding work to subclasses. Items are diffed by the supplied DiffUtil callback via
 * submitList. onCreateViewHolder attaches the click handlers once per holder and then calls the
 * onCreatItem hook. Every bind, with or without payloads, ends in onBindItem. The click lambdas
 * read the listener fields only when a click happens, so listeners may be set or replaced at any
 * time.
 */
package com.garrora.xol.newclass.online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.utility.ViewBindingUtil;

import java.util.List;

public abstract class BaseDataBindingAdapter<M, B extends ViewBinding> extends ListAdapter<M, RecyclerView.ViewHolder> {
    private OnItemClickListener<M> mOnItemClickListener;
    private OnItemLongClickListener<M> mOnItemLongClickListener;
    protected Context mContext;

    public void setOnItemClickListener(OnItemClickListener<M> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<M> onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    public BaseDataBindingAdapter(Context context, @NonNull DiffUtil.ItemCallback<M> diffCallback) {
        super(diffCallback);
        this.mContext = context;
    }

    @Override
    public void submitList(List<M> list) {
        super.submitList(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The concrete adapter class is passed with the inflater and parent so ViewBindingUtil can
        // produce the row binding.
        ViewBinding binding = ViewBindingUtil.create(getClass(), LayoutInflater.from(mContext), parent);
        final BaseBindingViewHolder holder = new BaseBindingViewHolder(binding);
        holder.itemView.setOnClickListener(view -> {
            if(mOnItemClickListener != null){
                // The position is read at click time rather than captured here, because one holder
                // is reused for many rows; NO_POSITION, such as for a just-removed item, ends the
                // click silently.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                mOnItemClickListener.onItemClick(holder.itemView, getItem(adapterPosition), adapterPosition);
            }
        });
        holder.itemView.setOnLongClickListener((view) -> {
            if(mOnItemLongClickListener != null){
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return false;
                }
                mOnItemLongClickListener.onItemLongClick(getItem(adapterPosition), adapterPosition);
                // True consumes the long press; false when no listener is set or the position is
                // gone lets the view treat it normally.
                return true;
            }
            return false;
        });
        // The cast to B is unchecked and relies on the subclass's binding type matching what was
        // inflated.
        onCreatItem((B) binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindItem((B) ((BaseBindingViewHolder) holder).binding, getItem(position), position, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, routed through the two-argument overload so
        // onBindItem receives null payloads.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            onBindItem((B) ((BaseBindingViewHolder) holder).binding, getItem(position), position, payloads);
        }
    }

    protected abstract void onBindItem(B binding, M item, final int position, List<Object> payloads);
    protected void onCreatItem(B binding){}

    public static class BaseBindingViewHolder extends RecyclerView.ViewHolder{

        public ViewBinding binding;

        BaseBindingViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener <M>{
        void onItemClick(View view, M item, int position);
    }
    public interface OnItemLongClickListener<M> {
        void onItemLongClick(M item, int position);
    }
}
