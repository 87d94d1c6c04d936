/*
 * Retrofit endpoint that GETs a caller-supplied path as a Flowable body; @Streaming avoids
 * buffering it whole, and encoded=true leaves slashes in the path unescaped.
 */
package com.elbevio.jazhanghui.activity.mvp.update.progress;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

/**
 * Description: <retrofit下载接口><br>
 *
 */
public interface DownloadApi {

    @Streaming
    @GET("{url}")
    Flowable<ResponseBody> retrofitDownload(@Path(value = "url", encoded = true) String path);

}
