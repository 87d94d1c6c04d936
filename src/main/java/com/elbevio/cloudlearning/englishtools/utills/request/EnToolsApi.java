package com.elbevio.cloudlearning.englishtools.utills.request;

import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The English exercise server's requests (base address: EnglishConfig.ENGLISH_EXERCISE_BASE_URL).
 * Path chosen: the tree names none.
 */
public interface EnToolsApi {
    /** the learner's exercise-book task moves on (body: eId, lId, studentId) */
    @POST("exerciseBook/task/update")
    Flowable<BaseResponse<Object>> exeTaskUpdate(@Body RequestBody body);
}
