package com.evrirex.jiuzhang.modules.camera.domain;

/**
 * The subjects of the QA SDK, each with the subject id the app and the SDK's config use (the config lists the grades
 * it supports per subject: Chinese, Math, English, Physics, Chemistry). OTHER: no subject given.
 */
public enum SubjectReference {
    OTHER(0),
    CHINESE(1),
    MATH(2),
    ENGLISH(3),
    PHYSICS(4),
    CHEMISTRY(5);

    private final int value;

    SubjectReference(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
