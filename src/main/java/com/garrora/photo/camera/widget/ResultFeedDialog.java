/*
 * Shows a vertical list of tappable rows built from a JSON array passed in through newInstance,
 * one centred row per entry. onCreateView reads the array back from the arguments. Each row's tap
 * reports the entry's position, as a string, to the listener set by setOnItemClickListener, or
 * dismisses the dialog when none is set. A missing or unparsable array gives a list with no rows.
 */
package com.garrora.photo.camera.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garrora.photo.util.CommonUtil;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The action sheet the result page asks for (feedback on a result): one row per entry of the page's JSON array,
 * showing the entry's text; a tap hands the entry's index to the listener, which passes it back to the page.
 */
public class ResultFeedDialog extends DialogFragment {
    /**
     * Key under which newInstance stores the raw JSON text in the fragment's arguments;
     * onCreateView reads it back.
     */
    private static final String ARG_JSON = "json";

    public interface OnItemClickListener {
        void onItemClick(String keyValue);
    }

    private OnItemClickListener onItemClickListener;

    public static ResultFeedDialog newInstance(String json) {
        ResultFeedDialog dialog = new ResultFeedDialog();
        Bundle args = new Bundle();
        // The text is kept in the arguments rather than in a field, so the fragment manager
        // restores it when it recreates the dialog.
        args.putString(ARG_JSON, json);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public boolean isShowing() {
        // This is false before the dialog has been created, because getDialog() is then null.
        return getDialog() != null && getDialog().isShowing();
    }

    public void show(FragmentManager manager) {
        show(manager, "ResultFeedDialog");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = CommonUtil.dpToPx(16);
        // A null argument and invalid JSON both give an empty array, so the dialog then opens with
        // no rows.
        JSONArray items = parse(getArguments() == null ? null : getArguments().getString(ARG_JSON));
        for (int i = 0; i < items.length(); i++) {
            TextView row = new TextView(getContext());
            row.setText(items.optString(i));
            row.setGravity(Gravity.CENTER);
            row.setPadding(padding, padding, padding, padding);
            // The listener gets the index, not the row text: for ["A","B"] a tap on B passes "1".
            final String keyValue = String.valueOf(i);
            row.setOnClickListener(v -> {
                // With a listener the dialog stays open and the listener decides what happens;
                // only without one does the tap close it.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(keyValue);
                } else {
                    dismissAllowingStateLoss();
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return list;
    }

    private static JSONArray parse(String json) {
        if (json == null) {
            return new JSONArray();
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
