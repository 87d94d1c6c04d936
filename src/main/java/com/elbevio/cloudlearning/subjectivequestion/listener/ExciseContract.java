package com.elbevio.cloudlearning.subjectivequestion.listener;

import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;

/**
 * The English exercise pages and what their requests tell them: an error (to show, then close), a network
 * failure, and that the page may close.
 */
public interface ExciseContract {
    interface IExciseListView {
        void onError(String message);

        void onError(ClHttpException exception, String otherMessage);

        void netErrorHandler();

        void onErrorToast(ClHttpException exception, String errorMsg);

        void finishActivity();
    }
}
