package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;

/** The answer to an avatar change, handed on to the student screen (PYStudentInfoActivity, not in the tree). Nothing else reads it, so it keeps no fields. */
public class AvatarBean implements Serializable {
}
