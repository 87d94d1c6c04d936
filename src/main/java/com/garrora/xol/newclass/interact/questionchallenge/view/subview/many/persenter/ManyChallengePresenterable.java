package com.garrora.xol.newclass.interact.questionchallenge.view.subview.many.persenter;

import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.List;
import java.util.Map;

/**
 * Presenter contract for the multi-question challenge: one question's commit, the whole
 * challenge's commit, its ids and ext, live or playback.
 */
public interface ManyChallengePresenterable extends IBasePresenter {

    void commit(BaseQuestionBundle baseQuestionBundle, int orderId);

    void commitAll(List<BaseQuestionBundle> list, int pos);

    void setInfo(String actId, String actTempId, Map<String, String> map);

    void setIsLive(boolean isLive);

    void destroy();
}
