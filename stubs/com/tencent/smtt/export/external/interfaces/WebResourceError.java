// Stand-in for com.tencent.smtt.export.external.interfaces.WebResourceError (Tencent X5 browser core, not served):
// an error met while loading a resource.
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
