/*
 * Lets an item report, through isFullSpan, whether it takes the full span.
 */
package com.garrora.xes.plugin.classgroup.base.listener;

public interface IFullSpan {
    boolean isFullSpan();
}
