/*
 * Keeps the Application passed to init and, on initEnglishSubject, hands it with the subject code
 * to EnglishBcmptInitor, so init must run first or a null application is passed on.
 */
package com.elbevio.cloudlearning.englishtools.utills.service;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.tormetra.service.subjects.EnglishSubjectService;
import com.elbevio.cloudlearning.englishtools.utills.base.EnglishBcmptInitor;

public class EnglishSubjectImpl implements EnglishSubjectService {
    private volatile Application application;

    @Override
    public void initEnglishSubject(int subject) {
        EnglishBcmptInitor initor = new EnglishBcmptInitor();
        initor.init(application, subject);
        Log.d("init", "------英语学科组件初始化成功");
    }

    @Override
    public void init(Context context) {
        // The cast fails with ClassCastException unless the given context is itself an
        // Application, so callers pass the application context.
        application = (Application) context;
    }
}
