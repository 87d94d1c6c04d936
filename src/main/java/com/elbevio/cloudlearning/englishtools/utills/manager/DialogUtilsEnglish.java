package com.elbevio.cloudlearning.englishtools.utills.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog;
import com.elbevio.cloudlearning.englishtools.R;
import com.elbevio.cloudlearning.viewtools.bean.PassThroughFlightResultModule;
import com.elbevio.cloudlearning.viewtools.listerner.PassThroughFlightItemClickListener;

import java.util.List;

/**
 * The English tools' dialogs: the text toast (alone, or as a short dialog that tells when it has gone), the
 * two-button quit/confirm dialog and the continue-game dialog with its levels' results.
 */
public class DialogUtilsEnglish {
    /** How long the text toast dialog stays before it dismisses itself. */
    private static final long TOAST_DIALOG_MILLIS = 2000;
    private static DialogUtilsEnglish instance;

    public static DialogUtilsEnglish getInstance() {
        if (instance == null) {
            instance = new DialogUtilsEnglish();
        }
        return instance;
    }

    public void showSimpleTextToast(Context context, String tips) {
        ToastDialog.getInstance().showSimpleTextToast(context, tips);
    }

    /**
     * The text shown as a short dialog; onDismiss runs when it has gone (the caller's next step: close the screen,
     * show the error page).
     */
    public void showSimpleTextToast(Context context, String tips, DialogInterface.OnDismissListener onDismiss) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.ent_dialog_transparent);
        View view = LayoutInflater.from(context).inflate(R.layout.bcm_toast_simple_text_layout, null);
        ((TextView) view.findViewById(R.id.toast_tips)).setText(tips == null ? "" : tips);
        dialog.setContentView(view);
        dialog.setOnDismissListener(onDismiss);
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }, TOAST_DIALOG_MILLIS);
    }

    /**
     * A question with a sure and a cancel button (ids ent_btn_dialog_quit_sure / ent_btn_dialog_quit_cancel): either
     * closes the dialog and hands the clicked button to listener.
     */
    public Dialog showQuitDialog(Context context, String title, String subTitle, String sure, String cancel,
                                 View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.ent_dialog_transparent);
        View view = titledView(context, R.layout.ent_dialog_quit, R.id.ent_tv_dialog_quit_title, title,
                R.id.ent_tv_dialog_quit_sub, subTitle);
        TextView sureButton = view.findViewById(R.id.ent_btn_dialog_quit_sure);
        TextView cancelButton = view.findViewById(R.id.ent_btn_dialog_quit_cancel);
        sureButton.setText(sure);
        cancelButton.setText(cancel);
        View.OnClickListener click = v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        };
        sureButton.setOnClickListener(click);
        cancelButton.setOnClickListener(click);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * The continue-game dialog: its title and sub-title, the game's levels (each its title and right answers out of
     * all, or not answered yet; a tapped one is handed to itemListener with its result) and the continue button,
     * which closes the dialog and hands the click to listener. Parameters chosen (the tree names only the caller's
     * values): whether a tap outside closes it, and whether it has a close button.
     */
    public Dialog showContinueGameDialog(Context context, boolean cancelable, boolean showClose, String title,
                                         String subTitle, String button, View.OnClickListener listener,
                                         List<PassThroughFlightResultModule> levels,
                                         PassThroughFlightItemClickListener itemListener) {
        final Dialog dialog = new Dialog(context, R.style.ent_dialog_transparent);
        View view = titledView(context, R.layout.ent_dialog_continue_game, R.id.ent_tv_continue_game_title, title,
                R.id.ent_tv_continue_game_sub, subTitle);
        View close = view.findViewById(R.id.ent_iv_continue_game_close);
        close.setVisibility(showClose ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> dialog.dismiss());
        TextView continueButton = view.findViewById(R.id.ent_btn_continue_game);
        continueButton.setText(button);
        continueButton.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        RecyclerView list = view.findViewById(R.id.ent_rv_continue_game_levels);
        list.setLayoutManager(new GridLayoutManager(context, 5));
        list.setAdapter(new LevelAdapter(levels, itemListener));
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    /** A dialog's layout with its title and its sub-title, which is hidden when empty. */
    private static View titledView(Context context, int layout, int titleId, String title, int subId, String subTitle) {
        View view = LayoutInflater.from(context).inflate(layout, null);
        ((TextView) view.findViewById(titleId)).setText(title);
        TextView sub = view.findViewById(subId);
        sub.setText(subTitle);
        sub.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
        return view;
    }

    /** The continue-game dialog's levels. */
    private static class LevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<PassThroughFlightResultModule> levels;
        private final PassThroughFlightItemClickListener itemListener;

        LevelAdapter(List<PassThroughFlightResultModule> levels, PassThroughFlightItemClickListener itemListener) {
            this.levels = levels;
            this.itemListener = itemListener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ent_item_continue_game_level, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PassThroughFlightResultModule level = levels.get(position);
            ((TextView) holder.itemView.findViewById(R.id.ent_tv_level_title)).setText(level.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.ent_tv_level_result)).setText(level.isHasAnswered()
                    ? level.getCorrectNum() + "/" + level.getSumNum() : "未作答");
            holder.itemView.setOnClickListener(v -> {
                if (itemListener != null) {
                    int pos = holder.getAdapterPosition();
                    itemListener.onItemClick(pos, level.getId(), level.getCorrectNum(), level.getSumNum(), level.getTitle());
                }
            });
        }

        @Override
        public int getItemCount() {
            return levels == null ? 0 : levels.size();
        }
    }
}
