/*
 * Queries the media store's external videos, newest modified first, optionally filtered by one
 * MIME type. Each row whose file still exists becomes a PhotoInfo, and each PhotoInfo is added to
 * an AlbumInfo keyed by its folder's display name. The albums come back in the order their first
 * video was met.
 */
package com.garrora.xes.app.picker.album.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.garrora.xes.app.picker.album.model.AlbumInfo;
import com.garrora.xes.app.picker.album.model.PhotoInfo;
import com.garrora.xes.app.picker.album.ui.activity.PickerAlbumActivityNew;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The videos of the media store, newest first, grouped by folder into albums; videoType ("mp4") keeps one format only. */
public class SelectVideoUtils {

    public static List<AlbumInfo> getAllVideoInfos(Context context, String videoType) {
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};
        String selection = null;
        String[] args = null;
        // A null or empty videoType leaves selection and args null, so videos of every type are
        // returned.
        if (!TextUtils.isEmpty(videoType)) {
            selection = MediaStore.Video.Media.MIME_TYPE + "=?";
            // A bare type such as "mp4" becomes "video/mp4"; a value that already has a slash is
            // used as it is, so "video/mp4" is not doubled.
            args = new String[]{videoType.contains("/") ? videoType : "video/" + videoType};
        }
        // LinkedHashMap keeps first-seen order; since rows arrive newest first, the album holding
        // the newest video comes first.
        Map<String, AlbumInfo> albums = new LinkedHashMap<>();
        // try-with-resources closes the cursor; a null cursor is also allowed, and the loop's null
        // test stops at once.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                selection, args, MediaStore.Video.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection's order: 0 DATA, 1 _ID, 2
                // BUCKET_DISPLAY_NAME, 3 SIZE, 4 DURATION.
                String path = cursor.getString(0);
                // Rows with no path, or whose file no longer exists on disk, are skipped, so they
                // never start an album.
                if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                    continue;
                }
                PhotoInfo info = new PhotoInfo();
                info.setImageId(cursor.getInt(1));
                info.setAbsolutePath(path);
                info.setFilePath("file://" + path);
                info.setSize(cursor.getLong(3));
                info.duration = cursor.getLong(4);
                // The thumbnail path is the video file itself.
                info.thumbPath = "file://" + path;
                info.type = PickerAlbumActivityNew.VIDEO_TYPE;
                String folder = cursor.getString(2);
                // Folders are keyed by display name only, so two folders with the same name merge
                // into one album; a null name is a valid key too.
                AlbumInfo album = albums.get(folder);
                if (album == null) {
                    album = new AlbumInfo();
                    album.setAlbumName(folder);
                    // The album's cover id and path come from its first video, which is its
                    // newest.
                    album.setImageId(info.getImageId());
                    album.setAbsolutePath(path);
                    album.setFilePath(info.getFilePath());
                    albums.put(folder, album);
                }
                album.getList().add(info);
            }
        }
        return new ArrayList<>(albums.values());
    }
}
