/*
 * Helpers for photo wall sync messages. One pulls the "photoWall" entry out of a Gson-parsed state
 * map and turns it into a PhotoWallMessage. The other tells whether a content type belongs to the
 * photo wall flow.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.online.synscreen.PhotoWallMessage;

import java.util.Map;

public class SyncScreenHelper {

    /**
     * Returns null when "states" is missing or is not a Map. A Map that is not a LinkedTreeMap
     * makes the cast throw. Re-serializing with nulls kept, then parsing, converts the untyped map
     * into the typed message.
     */
    public static PhotoWallMessage getPhotoWallInfo(Map mapInfo) {
        Object on = mapInfo.get("states");
        if (on instanceof Map) {
            LinkedTreeMap treeMap = (LinkedTreeMap) on;
            Object object = treeMap.get("photoWall");

            String jsonWithSerializeNulls = GsonUtils.toJsonWithSerializeNulls(object);
            PhotoWallMessage photoWallMessage = GsonUtils.parseJsonWithGson(jsonWithSerializeNulls, PhotoWallMessage.class);

            return photoWallMessage;
        }

        return null;
    }

    /**
     * True only for "photoWall" and "notePraise". Null and any other value give false.
     */
    public static boolean isPhotoWallMessage(String contentType) {
        if (TextUtils.equals("photoWall", contentType) ||
                TextUtils.equals("notePraise", contentType)) {
            return true;
        }
        return false;

    }

}
