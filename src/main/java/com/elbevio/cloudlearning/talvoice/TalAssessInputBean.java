package com.elbevio.cloudlearning.talvoice;

/**
 * What one assessment is about, handed to the engine as JSON: the evaluation type (core_type, e.g. "en.snt.score"),
 * the text to read, the full mark (rank), the score scale, the grading tightness and whether phonics are scored.
 */
class TalAssessInputBean {
    private String core_type;
    private String text;
    private int rank;
    private float scale;
    private int grade_tight;
    private boolean support_phonics;

    void setCore_type(String core_type) {
        this.core_type = core_type;
    }

    void setText(String text) {
        this.text = text;
    }

    void setRank(int rank) {
        this.rank = rank;
    }

    void setScale(float scale) {
        this.scale = scale;
    }

    void setGrade_tight(int grade_tight) {
        this.grade_tight = grade_tight;
    }

    void setSupport_phonics(boolean support_phonics) {
        this.support_phonics = support_phonics;
    }
}
