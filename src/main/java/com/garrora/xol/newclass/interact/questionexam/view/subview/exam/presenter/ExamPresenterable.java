package com.garrora.xol.newclass.interact.questionexam.view.subview.exam.presenter;

import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.List;
import java.util.Map;

/**
 * Presenter contract for the exam: one question's commit, the whole exam's commit, its ids and
 * ext, live or playback.
 */
public interface ExamPresenterable extends IBasePresenter {

    void commitAll(List<BaseQuestionBundle> list, int position);

    void commit(BaseQuestionBundle bundle, int position);

    void setInfo(String actId, String actTempId, Map<String, String> ext);

    void setIsLive(boolean isLive);

    void destroy();
}
