// Stand-in for the network diagnosis library's listener (LDNetDiagnoService, not on Maven Central): the diagnosis log as
// it grows, and the whole log with the host once it is done.
package com.netease.LDNetDiagnoService;

public interface LDNetDiagnoListener {
    void OnNetDiagnoFinished(String log, String host);

    void OnNetDiagnoUpdated(String log);
}
