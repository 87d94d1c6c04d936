/*
 * Serializable class with no fields or methods of its own.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;

public class VersionPointBean implements Serializable {
}
