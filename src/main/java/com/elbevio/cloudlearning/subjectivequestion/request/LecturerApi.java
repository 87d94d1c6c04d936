package com.elbevio.cloudlearning.subjectivequestion.request;

import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.cloudlearning.subjectivequestion.bean.CommitAnswerBean;
import com.elbevio.cloudlearning.subjectivequestion.bean.CommitAnswerResult;
import com.elbevio.cloudlearning.subjectivequestion.bean.CorrectionRequestBean;
import com.elbevio.cloudlearning.subjectivequestion.bean.FixUpAnswerResult;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The little lecturer's requests (base ClConfig.NEW_BASE_URL). Paths chosen: the tree names none.
 */
public interface LecturerApi {
    /** a little-lecturer answer committed */
    @POST("subjective/lecturer/commit")
    Flowable<BaseResponse<CommitAnswerResult>> commitLecturerAnswerRequest(@Body CommitAnswerBean body);

    /** a little-lecturer answer corrected */
    @POST("subjective/lecturer/correct")
    Flowable<BaseResponse<FixUpAnswerResult>> fixupLecturerAnswerRequest(@Body CorrectionRequestBean body);
}
