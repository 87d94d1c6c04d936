/*
 * Stateless marker with no fields; only its type carries meaning.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

public class StudyPagePhotoRefreshOtto {

    public StudyPagePhotoRefreshOtto() {
    }
}
