/*
 * Set of UI states for the works display screen. Each subclass carries the one payload a view
 * needs: the student list with a title flag, one student's detail, a voice control request, an
 * error message, or nothing for Idle. All payload fields are final, so a new state object is
 * created for each change.
 */
package com.tormetra.lele.interact.interact.previewworksrank.model;

/**
 *作品展示页面UI State
 */
public abstract class PreviewWorkUiState {

    public static class ShowStudentList extends PreviewWorkUiState {
        private final StudentListData data;
        /**
         * Whether the list view should show its title alongside the data.
         */
        private final boolean shouldShowTitle;

        public ShowStudentList(StudentListData data,boolean shouldShowTitle) {
            this.data = data;
            this.shouldShowTitle = shouldShowTitle;
        }

        public StudentListData getData() {
            return data;
        }

        public boolean isShouldShowTitle() {
            return shouldShowTitle;
        }
    }

    public static class ShowStudentDetail extends PreviewWorkUiState {
        private final StudentDetailData data;

        public ShowStudentDetail(StudentDetailData data) {
            this.data = data;
        }

        public StudentDetailData getData() {
            return data;
        }
    }

    public static class PlayVoice extends PreviewWorkUiState {
        private final VoiceControlData data;

        public PlayVoice(VoiceControlData data) {
            this.data = data;
        }

        public VoiceControlData getData() {
            return data;
        }
    }

    public static class Error extends PreviewWorkUiState {
        private final String message;

        public Error(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class Idle extends PreviewWorkUiState {
    }
}
