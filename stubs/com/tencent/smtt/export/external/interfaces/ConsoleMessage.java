// Stand-in for com.tencent.smtt.export.external.interfaces.ConsoleMessage (Tencent X5 browser core, not served):
// one line a page wrote to its JavaScript console.
package com.tencent.smtt.export.external.interfaces;

public interface ConsoleMessage {
    String message();

    String sourceId();

    int lineNumber();
}
