package com.elbevio.jazhanghui.activity.widget

/**
 * Spacing of a grid (the user center's service grid): the cart's grid spacing under the name the app's lists give it
 * (spanCount columns, spacing between them, includeEdge for the outer edges, top/bottom for the first row's ends).
 */
class GridSpacingItemDecorations(spanCount: Int, spacing: Int, includeEdge: Boolean, top: Int, bottom: Int) :
    com.garrora.xes.business.course.mvvm.cart.adapter.GridSpacingItemDecorations(spanCount, spacing, includeEdge, top, bottom)
