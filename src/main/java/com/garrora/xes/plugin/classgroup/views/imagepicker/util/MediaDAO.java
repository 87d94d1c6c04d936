/*
 * Reads images and videos from the MediaStore through the context from NimHelper and groups them
 * into Album objects by bucket name. getAllMediaPhotos and getAllMediaVideos refill a caller's
 * list in place, newest first, since both queries sort by DATE_MODIFIED descending. Each puts an
 * album holding every item at the front. getAllMediaData then merges one such list into another by
 * album name and re-sorts any merged album. Photo.type is 1 for images and 2 for videos
 * throughout. Thumbnail paths are cached in the static hash, which getThumbnailWithImageID reads,
 * falling back to the path it is given.
 */
package com.garrora.xes.plugin.classgroup.views.imagepicker.util;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.views.imagepicker.bean.Album;
import com.garrora.xes.plugin.classgroup.views.imagepicker.bean.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaDAO {
    private static final String TAG = "MediaDAO";
    public static final String FILE_PREFIX = "file://";
    /**
     * Maps an image id to a thumbnail file path. It is filled by getAllPhotosThumbnails and
     * cleared at the start of each run, so it stays empty until that runs.
     */
    private static final Map<Integer, String> hash = new HashMap<>();

    /**
     * Matched by case-sensitive suffix, so a name ending in "MP4" is not picked up.
     */
    private static final String[] sVideoFormat = { "mp4" };

    /**
     * 获取所有图片并按相册分组
     * @param list
     */
    public static void getAllMediaPhotos(List<Album> list){
        list.clear();
        Cursor cursor = getMediaPhotos();
        HashMap<String, Album> tempHashMap = new HashMap<>();
        List<Photo> allPhotosList = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                try {
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    String albumName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                    long dateModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED));
                    if(FileUtil.isValidFile(path)){
                        List<Photo> pathList = new ArrayList<>();
                        if (tempHashMap.containsKey(albumName)) {
                            // The album taken from the map is the same object already in list, so
                            // set writes it back at the index indexOf reports, and put restores
                            // the map entry after remove.
                            Album albumItem = tempHashMap.remove(albumName);
                            int cover = 0;
                            if (list.contains(albumItem)) {
                                cover = list.indexOf(albumItem);
                            }
                            Photo item = Photo.build(path)
                                    .id(id)
                                    .size(size)
                                    .type(1)
                                    .dateModified(dateModified)
                                    .creat();
                            albumItem.list.add(item);
                            //这里就不需要去获取总的图片文件夹去遍历，拿出来，直接把所有的图片添加到一起，根据时间排序
                            allPhotosList.add(item);
                            list.set(cover, albumItem);
                            tempHashMap.put(albumName, albumItem);
                        } else {
                            Album albumItem = new Album();
                            pathList.clear();
                            Photo item = Photo.build(path)
                                    .id(id)
                                    .size(size)
                                    .type(1)
                                    .dateModified(dateModified)
                                    .creat();
                            pathList.add(item);
                            allPhotosList.add(item);

                            // The first valid row of a bucket becomes its cover, which is the
                            // bucket's newest item given the descending sort.
                            albumItem.mediaPath = path;
                            albumItem.nameAlbum = albumName;
                            albumItem.list = pathList;
                            albumItem.type = 1;
                            list.add(albumItem);
                            tempHashMap.put(albumName, albumItem);
                        }
                    }

                } catch (IllegalArgumentException ex) {
                    // 缺少所需列的记录直接跳过
                }

            } while (cursor.moveToNext());

            // Added only when the cursor had a first row, and inserted at index 0 after the loop,
            // so every bucket album moves down one place. It shares its Photo objects with the
            // bucket lists and has no mediaPath.
            Album albumItem = new Album();
            albumItem.nameAlbum = "全部照片";
            albumItem.list = allPhotosList;
            albumItem.type = 1;
            list.add(0, albumItem);
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * A null projection returns every column. The result can be null, which callers check before
     * reading.
     */
    private static Cursor getMediaPhotos() {
        return NimHelper.getmContext().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                null, null, MediaStore.Images.Media.DATE_MODIFIED +" DESC");
    }

    /**
     * Same grouping as getAllMediaPhotos, but it keeps only paths ending in a format from
     * sVideoFormat and also records duration, with type 2.
     */
    public static void getAllMediaVideos(List<Album> list){
        list.clear();
        Cursor cursor = getMediaVideos();
        HashMap<String, Album> tempHashMap = new HashMap<>();
        List<Photo> allPhotosList = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                try {
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    // continue inside do-while jumps to the while(cursor.moveToNext()) test, so a
                    // skipped row still advances the cursor.
                    if(!containsVideoFormat(path)){
                        // 不包含要筛选的视频格式
                        continue;
                    }
                    String albumName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                    long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    long dateModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));
                    if(FileUtil.isValidFile(path)){
                        List<Photo> pathList = new ArrayList<>();
                        if (tempHashMap.containsKey(albumName)) {
                            Album albumItem = tempHashMap.remove(albumName);
                            int cover = 0;
                            if (list.contains(albumItem)) {
                                cover = list.indexOf(albumItem);
                            }
                            Photo item = Photo.build(path)
                                    .id(id)
                                    .size(size)
                                    .duration(duration)
                                    .type(2)
                                    .dateModified(dateModified)
                                    .creat();
                            albumItem.list.add(item);
                            //这里就不需要去获取总的图片文件夹去遍历，拿出来，直接把所有的图片添加到一起，根据时间排序
                            allPhotosList.add(item);
                            list.set(cover, albumItem);
                            tempHashMap.put(albumName, albumItem);
                        } else {
                            Album albumItem = new Album();
                            pathList.clear();
                            Photo item = Photo.build(path)
                                    .id(id)
                                    .size(size)
                                    .duration(duration)
                                    .type(2)
                                    .dateModified(dateModified)
                                    .creat();
                            pathList.add(item);
                            allPhotosList.add(item);

                            albumItem.mediaPath = path;
                            albumItem.nameAlbum = albumName;
                            albumItem.list = pathList;
                            albumItem.type = 2;
                            list.add(albumItem);
                            tempHashMap.put(albumName, albumItem);
                        }
                    }

                } catch (IllegalArgumentException ex) {
                    // 缺少所需列的记录直接跳过
                }

            } while (cursor.moveToNext());

            Album albumItem = new Album();
            // This shares its name with the all-images album, so getAllMediaData merges the two
            // into one album holding every image and video.
            albumItem.nameAlbum = "全部照片";
            albumItem.list = allPhotosList;
            albumItem.type = 2;
            list.add(0, albumItem);
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    private static Cursor getMediaVideos() {
        return NimHelper.getmContext().getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                null, null, MediaStore.Video.Media.DATE_MODIFIED +" DESC");
    }

    private static boolean containsVideoFormat(String path) {
        for (String s : sVideoFormat) {
            if (path.endsWith(s)) {
                return true;
            }
        }
        return false;
    }
    /**
     * 合并图片和视频
     * @param list
     * @param currentList
     */
    public static void getAllMediaData(List<Album> list, List<Album> currentList){
        for (int i = 0; i < currentList.size(); i++) {
            boolean isHave = false;
            int index = -1;
            for (int j = 0; j < list.size(); j++) {
                if(currentList.get(i).nameAlbum.equals(list.get(j).nameAlbum)){
                    index = j;
                    isHave = true;
                    break;
                }
            }
            if(!isHave){
                list.add(currentList.get(i));
            }else{
                list.get(index).list.addAll(currentList.get(i).list);
                Collections.sort(list.get(index).list, (o1, o2) -> {
                    // 返回-1则在前面
                    return Long.compare(o2.dateModified, o1.dateModified);
                });
                if(list.get(index).list.size() > 0){
                    list.get(index).mediaPath = list.get(index).list.get(0).mediaPath;
                    list.get(index).type = list.get(index).list.get(0).type;
                }

            }
        }
        currentList.clear();
    }

    /**
     * Returns a new list with the entries whose choose is 1, in their original order; the Photo
     * objects themselves are shared, not copied.
     */
    public static List<Photo> getChooseMedia(List<Photo> list){
        List<Photo> paths = new ArrayList<>();
        for (Photo media:list) {
            if(media.choose == 1){
                paths.add(media);
            }
        }
        return paths;
    }
    /**
     * 获取相册照片缩略图数据
     */
    private static void getAllPhotosThumbnails() {
        // Each run starts from an empty map, then maps IMAGE_ID to DATA per row. With rows sorted
        // by _ID descending, a repeated image id keeps the path from its lowest _ID, because later
        // puts overwrite. An exception mid-scan leaves the rows read so far in hash; the cursor is
        // closed in finally either way.
        hash.clear();
        Cursor cursor = null;
        try {
            cursor = getPhotosThumbnailsCursor();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int image_id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID));
                    String data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA));
                    hash.put(image_id, data);
                } while (cursor.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取视频缩略图数据
     * @param selection
     */
    private static void getVideosThumbnails(String selection) {
        // selection is passed straight through as the query's WHERE clause. Errors are printed,
        // and the cursor is closed in finally.
        Cursor cursor = null;
        try {
            cursor = getVideoThumbnailsCursor(selection);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int _ids = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                    String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));

                } while (cursor.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static Cursor getPhotosThumbnailsCursor() {
        // Of the five projected columns, only IMAGE_ID and DATA are read by
        // getAllPhotosThumbnails. A failing query is printed and yields null.
        final String[] IMAGE_THUMBNAIL_PROJECTION = {
                MediaStore.Images.Thumbnails._ID,
                MediaStore.Images.Thumbnails.IMAGE_ID,
                MediaStore.Images.Thumbnails.WIDTH,
                MediaStore.Images.Thumbnails.HEIGHT,
                MediaStore.Images.Thumbnails.DATA,
        };

        Uri EXTERNAL_CONTENT_URI = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;

        Cursor thumbCursor = null;
        try {
            thumbCursor = NimHelper.getmContext().getContentResolver().query(
                    EXTERNAL_CONTENT_URI, IMAGE_THUMBNAIL_PROJECTION,
                    null, null, MediaStore.Images.Thumbnails._ID + " DESC");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return thumbCursor;
    }

    private static Cursor getVideoThumbnailsCursor(String selection) {
        // Only _ID and DATA are projected, and selection has no bound arguments. A failing query
        // yields null.
        final String[] IMAGE_THUMBNAIL_PROJECTION = {
                MediaStore.Video.Thumbnails._ID,
                MediaStore.Video.Thumbnails.DATA,
        };

        Uri EXTERNAL_CONTENT_URI = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;

        Cursor thumbCursor = null;
        try {
            thumbCursor = NimHelper.getmContext().getContentResolver().query(
                    EXTERNAL_CONTENT_URI, IMAGE_THUMBNAIL_PROJECTION,
                    selection, null,"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return thumbCursor;
    }

    /**
     * Returns the cached thumbnail only when hash has the id, the stored path is non-empty and a
     * file exists there. Otherwise it returns the given path, which is always the case before hash
     * is filled.
     */
    public static String getThumbnailWithImageID(int imageId, String path){
        if(!hash.containsKey(imageId)){
            return path;
        } else{
            try {
                String fileUrl = hash.get(imageId);
                if(!TextUtils.isEmpty(fileUrl) && new File(fileUrl).exists()){
                    return fileUrl;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return path;
    }
}
