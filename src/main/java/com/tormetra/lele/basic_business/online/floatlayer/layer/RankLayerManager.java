/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.tormetra.lele.basic_business.online.floatlayer.layer;

public class RankLayerManager {
}
