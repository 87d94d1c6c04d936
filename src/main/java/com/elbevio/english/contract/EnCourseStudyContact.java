package com.elbevio.english.contract;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The course study middle page: it asks where the course package's study opens and goes there.
 */
public interface EnCourseStudyContact {
    interface View {
        AppCompatActivity getActivity();

        /** the self-consolidation page is the view's own to open */
        void initSelfPresenter();

        void finishActivity();
    }

    interface Presenter {
        void getClassSubject();
    }
}
