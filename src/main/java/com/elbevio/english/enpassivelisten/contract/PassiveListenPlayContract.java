package com.elbevio.english.enpassivelisten.contract;

/**
 * The radio play page and its presenter: the audio's original text (an LRC file) fetched to the device.
 */
public interface PassiveListenPlayContract {
    interface View {
        void downLoadLrcSucceed(String filePath);

        void downloadLrcFailed(String message);
    }
}
