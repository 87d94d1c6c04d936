/*
 * Read-only dashboard data combining a flag, win totals, coin info and a title.
 */
package com.garrora.xol.online.playback.common.model

data class DashBoardInfoBean(
    val up: Boolean,
    val totalWin: TotalWinBean,
    val coin: CoinInfoBean,
    val mainTitle: String
)
