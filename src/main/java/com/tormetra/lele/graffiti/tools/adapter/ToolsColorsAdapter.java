/*
 * Shows pen colours as a grid of tinted swatches. It rings the swatch whose resource id matches
 * the selected id and reports taps to a listener with the row index and colour id. The list is
 * held by reference, and the row count follows its size.
 */
package com.tormetra.lele.graffiti.tools.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.graffiti.databinding.LeleWhiteBoardToolsColorItemPadBinding;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

public class ToolsColorsAdapter extends RecyclerView.Adapter<ToolsColorsAdapter.ColorsItemHolder> {

    private List<Integer> colorsResList;

    static class ColorsItemHolder extends RecyclerView.ViewHolder {

        LeleWhiteBoardToolsColorItemPadBinding binding;

        public ColorsItemHolder(LeleWhiteBoardToolsColorItemPadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * Compared by resource id, not by index, so two rows with the same id would both show the
     * ring.
     */
    private int selectedColorResId;
    private OnColorSelectedListener onColorSelectedListener;

    public ToolsColorsAdapter(List<Integer> colorsResList, int selectedColorResId, OnColorSelectedListener onColorSelectedListener) {
        this.colorsResList = colorsResList;
        this.selectedColorResId = selectedColorResId;
        this.onColorSelectedListener = onColorSelectedListener;
    }

    /**
     * Only stores the id; rows already bound keep their ring until they are bound again, because
     * nothing is notified here.
     */
    public void updateSelectedColorResId(int selectedColorResId) {
        this.selectedColorResId = selectedColorResId;
    }

    @NonNull
    @Override
    public ColorsItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LeleWhiteBoardToolsColorItemPadBinding binding = LeleWhiteBoardToolsColorItemPadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ColorsItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorsItemHolder holder, int index) {
        int colorResId = colorsResList.get(index);
        // Mutated before tinting so the tint stays on this row's background.
        Drawable drawable = holder.binding.viewColor.getBackground().mutate();
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, holder.binding.getRoot().getResources().getColor(colorResId));

        // The listener captures index and colorResId from this bind; each rebind replaces it with
        // a new one.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // While MethodAgent.trackSwitch is true the tap ends here and the selection
                // listener is not called.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (onColorSelectedListener != null) {
                    onColorSelectedListener.onColorSelected(index, colorResId);
                }
            }
        });

        // Set on every bind, so a recycled holder drops a ring left over from its earlier row.
        holder.binding.viewRing.setVisibility(selectedColorResId == colorResId ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return colorsResList.size();
    }

    /**
     * A class with an empty method, not an interface, so a caller overrides only onColorSelected
     * and the default does nothing.
     */
    public static class OnColorSelectedListener {
        public void onColorSelected(int index, int colorResId) {
        }
    }
}
