/*
 * Parses JSON into a given class with a Gson taken from a shared concurrent map. A "delegateGson"
 * entry wins when present; otherwise a lazily created "defaultGson" is used, which serializes
 * nulls and disables HTML escaping.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GsonHelper2 {
  public static final Map<String, Gson> gsonCache = new ConcurrentHashMap<>();

  public static <T> T fromJson(String jsonValue, Class<T> cls) {
    Gson gson;
    Gson delegateGson = gsonCache.get("delegateGson");
    if (delegateGson != null) {
      gson = delegateGson;
    } else {
      Gson gson2 = gsonCache.get("defaultGson");
      // Concurrent first calls may each build a default instance; the last put stays in the map.
      if (gson2 == null) {
        gson2 = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
        gsonCache.put("defaultGson", gson2);
        gson = gson2;
      } else {
        gson = gson2;
      }
    }
    return gson.fromJson(jsonValue, cls);
  }
}
