package com.garrora.xes.app.hotfix.net;

import com.garrora.xes.app.netbusiness.model.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The hot-fix server's API: the patch published for an app version. */
public interface API {

    @GET("v1/app/patch/info")
    Observable<BaseResponse<PatchInfo>> getPatchInfo(@Query("appVersion") String appVersion);

    /** The patch for one app version: its version, download URL and whether it is rolled back. */
    class PatchInfo {
        public String patchVersion;
        public String patchUrl;
        /** ValueMap.IS_ROLL_BCCK: the patch is withdrawn and the applied one is cleaned. */
        public int isRollBack;
    }
}
