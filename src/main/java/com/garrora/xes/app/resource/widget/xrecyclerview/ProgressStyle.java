package com.garrora.xes.app.resource.widget.xrecyclerview;

/** Progress styles of the header and footer: -1 the system spinner, others an indicator id. */
public class ProgressStyle {
    public static final int SysProgress = -1;
    public static final int BallSpinFadeLoader = 22;
}
