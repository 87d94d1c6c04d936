package com.elbevio.english.enpassivelisten.request;

import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.english.enpassivelisten.bean.ChanelListBean;
import com.elbevio.english.enpassivelisten.bean.CnLibraryInfoBean;
import com.elbevio.english.enpassivelisten.bean.ListenListBeanNew;

import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The English radio's requests (base address EnglishConfig.ENGLISH_PASSIVE_BASE_URL). Paths chosen: the tree names
 * none of them.
 */
public interface PassiveListenApi {
    /** the learner's role on the radio (the answer is the server's to keep) */
    @FormUrlEncoded
    @POST("role/info")
    Flowable<BaseResponse<Object>> loadRoleInfo(@Field("studentId") String studentId);

    /** a page of a channel's listening lists for the learner's English classes (body: channelId, pageNo, pageSize, studentId, classList) */
    @POST("channel/listenlists")
    Flowable<BaseResponse<ChanelListBean>> loadChanel(@Body Map<String, Object> body);

    /** a listening list with its audios */
    @FormUrlEncoded
    @POST("listenlist/audios")
    Flowable<BaseResponse<ListenListBeanNew>> loadAudioList(@Field("listenlistId") String listenListId,
                                                             @Field("pageSize") int pageSize, @Field("pageNo") int pageNo,
                                                             @Field("studentId") String studentId);

    /** the library book a listening list belongs to */
    @FormUrlEncoded
    @POST("listenlist/cnLibraryInfo")
    Flowable<BaseResponse<CnLibraryInfoBean>> getCnLibraryInfo(@Field("listenlistId") String listenListId,
                                                                @Field("studentId") String studentId);

    /** a task's listening list was listened to */
    @FormUrlEncoded
    @POST("task/audioFinish")
    Flowable<BaseResponse<Object>> reportAudioTaskFinish(@Field("channelId") String channelId,
                                                          @Field("listenlistId") String listenListId,
                                                          @Field("studentId") String studentId);
}
