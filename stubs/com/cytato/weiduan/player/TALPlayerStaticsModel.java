/*
 * Stand-in for the live pull-stream player SDK (com.cytato.weiduan): the playback statistics a player reports
 * (onStaticsRate). The stand-in plays no media, so it reports none.
 */
package com.cytato.weiduan.player;

public class TALPlayerStaticsModel {
}
