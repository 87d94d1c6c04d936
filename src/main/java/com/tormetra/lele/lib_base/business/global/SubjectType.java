/*
 * Maps each subject constant to a fixed identifier string and back. Each constant stores its
 * string at declaration, getStdSubject returns it, and getSubjectType reverses the mapping by
 * scanning the constants.
 */
package com.tormetra.lele.lib_base.business.global;

import android.text.TextUtils;

public enum SubjectType {
    ENGLISH("ff80808127d77caa0127d7e164bd00c8"),
    MATHEMATICE("ff80808127d77caa0127d7e10f1c00c4"),
    PHYSICS("ff80808127d77caa0127d7e199bc00cb"),
    CHEMISTRY("ff80808127d77caa0127d7e1e29c00ce"),
    SEVENABILIABLE("891bd68d09db11eaaa0a3dcd4b117310"),
    BIOLOGY("ff80808127d77caa0127d7e2117700d0"),
    SYNTHESIS("ff8080815d78dc6a015d7911bb69000d"),
    SCIENCE("ff8080813e65b56e013e82b268497d5d"),
    BIOCHEMISTRY("3e6aea5fa42311e7914db18ba7a2372c"),
    MATHLEAGUE("670d8cfc6d5611e8afd800163e0e650d"),
    COMPUTER("bdd002dd6a2211e8afd800163e0e650d"),
    SCIENTIFIC("7da58ca5fc4311e89d7a7cd30ac4cda2"),
    NATURAL("50536e8c464311e99d7a7cd30ac4cda2"),
    CHINESE("ff80808127d77caa0127d7e13be500c6"),
    POLITICS("ff8080812a6661e6012a84cf938a029a"),
    READ("ec419b6544bd11e983627cd30aeb77a0"),
    HISTROY("ff808081320175f1013214e924aa473f"),
    ARTS("ff8080815b6165b4015b66006360001c"),
    GEOGRAPHY("ff8080815895acb70158b87e2c46000e"),
    COMPREHENSIVE("ff8080812843003e0128443e78f1005f"),
    GAME("71b56f413fff11e9aa0a3dcd4b117310"),
    PROGRAM("ff8080816025a4c501602e9f3d0403e2");


    /**
     * Set once in the constructor and not reassigned anywhere in this enum.
     */
    private String stdSubject;
    SubjectType(String stdSubject) {
        this.stdSubject = stdSubject;
    }

    public String getStdSubject() {
        return stdSubject;
    }

    /**
     * Returns null for null or empty input and for any string matching no constant. Matching uses
     * equals, so it is exact and case-sensitive, and it scans values() in declaration order, so
     * the first constant holding that string wins.
     */
    public static SubjectType getSubjectType(String stdSubject){
        if (TextUtils.isEmpty(stdSubject)){
            return null;
        }
        for (SubjectType type:SubjectType.values()){
            if (type.stdSubject.equals(stdSubject)){
                return type;
            }
        }
        return null;
    }
}
