/*
 * Shows a list of shared items in one of two full-size child views, a photo wall or a note-seal
 * view, chosen by content type. Each child is created on first use, added with MATCH_PARENT in
 * both directions, and kept in a field so later calls reuse it. The child that is not chosen is
 * set to GONE, so only one is visible at a time. stopSyncScreen removes every child and clears
 * both fields, so the next show call builds fresh views. Subclasses supply the photo wall view.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.noteseal.AbsNoteSealView;
import com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.photowall.AbsPhotoWallView;
import com.garrora.xol.newclass.interact.notestamp.model.NoteListItemData;
import com.garrora.xol.newclass.online.synscreen.PhotoWallItem;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsSyncScreenView extends ConstraintLayout {

    /**
     * Called only while photoWallView is null. The result is passed straight to addView, so it
     * must not already have a parent, because addView throws in that case.
     */
    protected abstract AbsPhotoWallView getPhotoWallView();
    private AbsPhotoWallView photoWallView;
    private AbsNoteSealView noteSealView;

    public AbsSyncScreenView(Context context) {
        super(context);
    }

    public AbsSyncScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsSyncScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The view is built and attached at most once between stopSyncScreen calls. Each call after
     * that only hands the new list to the existing view and makes it visible.
     */
    private void showPhoto(List<PhotoWallItem> list) {
        if (photoWallView == null) {
            photoWallView = getPhotoWallView();
            addView(photoWallView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        photoWallView.showPhoto(list);
        photoWallView.setVisibility(View.VISIBLE);
    }

    private void showNoteSeal(List<PhotoWallItem> list) {
        if (noteSealView == null) {
            noteSealView = new AbsNoteSealView(getContext());
            addView(noteSealView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Copies each PhotoWallItem field by field into a NoteListItemData. The list order is kept
        // as received.
        List<NoteListItemData> data = new ArrayList<>();
        //等不等于自己的ID
        boolean notUserId = false;

        for (PhotoWallItem item : list) {
            NoteListItemData noteListItemData = new NoteListItemData();
            // intValue truncates toward zero, so a value of 42.0 becomes 42.
            noteListItemData.setStuId(Double.valueOf(item.stuId).intValue());
            noteListItemData.setStuName(item.stuName);
            noteListItemData.setStuHeader(item.stuAvatar);
            noteListItemData.setNoteId(item.noteId);
            noteListItemData.setAchievements(item.achievements);
            noteListItemData.setNoteImgs(item.replyImgs);
            noteListItemData.setAnswerImgs(item.answerImgs);
            noteListItemData.setSealed(item.sealed);
            // Concatenating with an empty string stores the submit time in its string form.
            noteListItemData.setUploadTime(item.submitTime + "");

            // The flag starts false and becomes true if any item's student id matches the
            // logged-in user's stuId. Once true, it stays true for the rest of the loop. With no
            // user info, it stays false.
            if (AppGlobal.getInstance().getUserInfo() != null) {
                if (AppGlobal.getInstance().getUserInfo().stuId == noteListItemData.getStuId()) {
                    notUserId = true;
                }
            }

            data.add(noteListItemData);
        }
        LogUtil.d("SynScreenHolder", () -> "showNoteSeal:" + data);
        noteSealView.setData(data, notUserId);
        noteSealView.setVisibility(View.VISIBLE);
    }

    /**
     * "notePraise" selects the note-seal view. Any other value, including null, selects the photo
     * wall.
     */
    public void showPhotoWallList(String contentType, List<PhotoWallItem> list) {

        LogUtil.d("SynScreenHolder", () -> "contentType:" + contentType + " PhotoWallItem:" + list);

        try {
            if (TextUtils.equals("notePraise", contentType)) {
                if (photoWallView != null) {
                    photoWallView.setVisibility(View.GONE);
                }
                showNoteSeal(list);
            } else {
                if (noteSealView != null) {
                    noteSealView.setVisibility(View.GONE);
                }
                showPhoto(list);
            }
            // If anything above throws, this line is skipped. The exception message is only
            // logged, so the container's visibility stays as it was.
            this.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LogUtil.d("SynScreenHolder", () -> e.getMessage());
        }
    }

    /**
     * Clearing the fields after removeAllViews matters: without it, the show methods would skip
     * creation and update views that are no longer attached.
     */
    public void stopSyncScreen() {
        removeAllViews();
        noteSealView = null;
        photoWallView = null;
    }
}
