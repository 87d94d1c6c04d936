package com.elbevio.jazhanghui.activity.mvp.web.model;

/**
 * A page's request to open a view (its url and title, or a native path, and its data): the web module's bean under
 * the name the app's scheme screen and homework helper read it by.
 */
public class WebBean<T> extends com.garrora.xes.app.web.model.WebBean<T> {
}
