package com.garrora.xes.app.common.utils.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The album picker's media-store queries (pictures, their thumbnails), the thumbnail paths by picture id, and the
 * album cache file (a serialized object).
 */
public class AlbumUtil {

    private static final Map<Integer, String> THUMBNAILS = new HashMap<>();

    /** Every thumbnail of the media store: columns image_id and _data. */
    public static Cursor getAllMediaThumbnails(Context context) {
        String[] projection = {MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
        return context.getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection,
                null, null, null);
    }

    /** Every picture of the media store, newest first: path, id, folder name, size. */
    public static Cursor getAllMediaPhotos(Context context) {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.SIZE};
        return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
    }

    public static void clear() {
        synchronized (THUMBNAILS) {
            THUMBNAILS.clear();
        }
    }

    public static void put(int imageId, String thumbPath) {
        synchronized (THUMBNAILS) {
            THUMBNAILS.put(imageId, thumbPath);
        }
    }

    /** The thumbnail of this picture, or the given path when the media store has none. */
    public static String getThumbnailWithImageID(int imageId, String defaultPath) {
        synchronized (THUMBNAILS) {
            String path = THUMBNAILS.get(imageId);
            return path != null ? path : defaultPath;
        }
    }

    public static Object readObjectFromFile(String path) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
            return in.readObject();
        }
    }

    public static void writeObjectToFile(Object object, String path) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
            out.writeObject(object);
        }
    }
}
