/*
 * ARouter provider contract whose single call takes libEnv as an int.
 */
package com.tormetra.service.subjects;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface EnglishSubjectService  extends IProvider {

    void initEnglishSubject(int libEnv);
}
