package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import java.io.Serializable;

/**
 * The first-level filter menu that comes with a course list page (PYListDataResponse.menu). Nothing
 * in the app reads its content, so it keeps none.
 */
public class PYFirstFilterResponse implements Serializable {
}
