package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import java.io.Serializable;

/** The request of a course detail's comment list. The app builds it nowhere outside the list presenter and sets none of its fields, so it has none. */
public class PYCommentRequestBean implements Serializable {
}
