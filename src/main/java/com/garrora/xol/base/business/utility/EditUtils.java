/*
 * Blocks copy and paste on an EditText: it turns off long-press and text selection, then installs
 * one callback that refuses both action-mode menus.
 */
package com.garrora.xol.base.business.utility;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

/**
 * Helpers for the answer inputs.
 */
public class EditUtils {

    /**
     * Keeps the input from copying and pasting: no long-press, no text selection and no selection or insertion menu.
     */
    public static void disableCopyAndPaste(EditText editText) {
        // A null input is ignored.
        if (editText == null) {
            return;
        }
        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);
        // Returning false from onCreateActionMode cancels the action mode before it appears, so
        // neither the selection toolbar (copy, cut) nor the insertion toolbar (paste) can show.
        ActionMode.Callback noMenu = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        editText.setCustomSelectionActionModeCallback(noMenu);
        // The same callback instance serves both menus; the platform's
        // setCustomInsertionActionModeCallback exists from API level 23.
        editText.setCustomInsertionActionModeCallback(noMenu);
    }
}
