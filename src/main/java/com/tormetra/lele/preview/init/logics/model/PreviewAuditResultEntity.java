package com.tormetra.lele.preview.init.logics.model;

import java.util.List;

/**
 * The preview class's resource audit answer: one result per file sent (its uuid, type and url as sent, the audit's
 * suggestion and the text recognized in it); the duration is the local recording's, set by the caller.
 */
public class PreviewAuditResultEntity {
    private List<AuditResultListDTO> auditResultList;

    public List<AuditResultListDTO> getAuditResultList() {
        return auditResultList;
    }

    public void setAuditResultList(List<AuditResultListDTO> auditResultList) {
        this.auditResultList = auditResultList;
    }

    public static class AuditResultListDTO {
        private String uuid;
        private String fileType;
        private String fileUrl;
        private String suggestion;
        private String recognizedText;
        private long duration;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getFileType() {
            return fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getSuggestion() {
            return suggestion;
        }

        public String getRecognizedText() {
            return recognizedText;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }
    }
}
