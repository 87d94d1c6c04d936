package com.cytato.livecore.api;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The live-room API (at URL.APIHOSTURL): the room's configuration for a class (cloud control), answered as
 * {"code": ..., "data": {RoomLevelConfigInfo}}.
 */
public interface ApiService {
    @POST("room/levelConfig")
    Observable<ResponseBody> requestRoomLevelConfigInfo(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
