package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle;

/**
 * An excitation notice: its type ("point", "totalWin", ...), its text and the trace id of the
 * live message it came from (the same notice from history and live has one trace id).
 */
public class ExcitationMessageBundle extends AbstractExcitationMessage {
    private String mExcitationType;
    private String mExcitationContent;
    private String mOnlineTraceId;

    @Override
    public String getMessage() {
        return mExcitationContent;
    }

    @Override
    public String getmExcitationType() {
        return mExcitationType;
    }

    public void setmExcitationType(String excitationType) {
        mExcitationType = excitationType;
    }

    public void setmExcitationContent(String excitationContent) {
        mExcitationContent = excitationContent;
    }

    public String getmOnlineTraceId() {
        return mOnlineTraceId;
    }

    public void setmOnlineTraceId(String onlineTraceId) {
        mOnlineTraceId = onlineTraceId;
    }
}
