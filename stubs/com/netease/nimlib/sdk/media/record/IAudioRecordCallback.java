// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.media.record;

import java.io.File;

public interface IAudioRecordCallback {
    void onRecordReady();
    void onRecordStart(File audioFile, RecordType recordType);
    void onRecordSuccess(File audioFile, long audioLength, RecordType recordType);
    void onRecordFail();
    void onRecordCancel();
    void onRecordReachedMaxTime(int maxTime);
}
