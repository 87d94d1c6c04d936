/*
 * ARouter provider contract whose single call takes libEnv and useAi as ints.
 */
package com.tormetra.service.subjects;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ClassLearnSubjectService extends IProvider {

    void initClassLearnSubject(int libEnv, int useAi);
}
