/*
 * Serializable type with no fields or methods, so only its class carries meaning.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;

public class DeletePreOtto implements Serializable {
}
