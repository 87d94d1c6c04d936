package com.elbevio.cloudlearning.basewebview.listener;

/** The web pages' click listener that ignores a quick second click (the app's own NoDoubleClickListener). */
public abstract class NoDoubleClickListener extends com.garrora.xes.app.resource.widget.NoDoubleClickListener {
}
