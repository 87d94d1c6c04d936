package com.elbevio.jazhanghui.activity.mvp.navigator.model;

/**
 * Posted on the event bus when a server answer asks the full-screen video to close.
 */
public class OutFullVideo {
}
