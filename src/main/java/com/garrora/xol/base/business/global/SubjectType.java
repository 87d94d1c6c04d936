/*
 * Links each subject to its server-side code string, and getSubjectType looks up a subject from
 * such a code. The lookup is a linear scan over values(), and each code is listed once.
 */
package com.garrora.xol.base.business.global;

import android.text.TextUtils;

public enum SubjectType {
    ENGLISH("ff80808127d77caa0127d7e164bd00c8"),
    MATHEMATICE("ff80808127d77caa0127d7e10f1c00c4"),
    PHYSICS("ff80808127d77caa0127d7e199bc00cb"),
    CHEMISTRY("ff80808127d77caa0127d7e1e29c00ce"),
    SEVENABILIABLE("891bd68d09db11eaaa0a3dcd4b117310"),
    BIOLOGY("ff80808127d77caa0127d7e2117700d0"),
    SYNTHESIS("ff8080815d78dc6a015d7911bb69000d"),
    SCIENCE("ff8080813e65b56e013e82b268497d5d"),       //科学

    BIOCHEMISTRY("3e6aea5fa42311e7914db18ba7a2372c"),   //生化

    MATHLEAGUE("670d8cfc6d5611e8afd800163e0e650d"),     //数学联赛

    COMPUTER("bdd002dd6a2211e8afd800163e0e650d"),        //电脑机器人

    SCIENTIFIC("7da58ca5fc4311e89d7a7cd30ac4cda2"),      //科创

    NATURAL("50536e8c464311e99d7a7cd30ac4cda2"),        //博识

    CHINESE("ff80808127d77caa0127d7e13be500c6"),        // 语文

    POLITICS("ff8080812a6661e6012a84cf938a029a"),       // 政治

    READ("ec419b6544bd11e983627cd30aeb77a0"),        //素读

    HISTROY("ff808081320175f1013214e924aa473f"),       // 历史

    ARTS("ff8080815b6165b4015b66006360001c"),          // 美术

    GEOGRAPHY("ff8080815895acb70158b87e2c46000e"),      // 地理

    COMPREHENSIVE("ff8080812843003e0128443e78f1005f"),  // 综合

    GAME("71b56f413fff11e9aa0a3dcd4b117310"),

    PROGRAM("ff8080816025a4c501602e9f3d0403e2");               // 编程


    private String stdSubject; // 对应 liveinfo 中的 stdSubject

    SubjectType(String stdSubject) {
        this.stdSubject = stdSubject;
    }

    public String getStdSubject() {
        return stdSubject;
    }

    /**
     * Returns null, never a default constant, both for a null or empty code and for a code that
     * matches nothing, so callers must check for null. Matching uses exact, case-sensitive
     * String.equals. An uppercase form of a listed code therefore returns null.
     */
    public static SubjectType getSubjectType(String stdSubject){

        // TextUtils.isEmpty covers both null and "", so the scan below runs only for a non-empty
        // code.
        if (TextUtils.isEmpty(stdSubject))
            return null ;

        for (SubjectType value : SubjectType.values()) {
            if (value.getStdSubject().equals(stdSubject))
                return value ;
        }
        return null ;
    }
}
