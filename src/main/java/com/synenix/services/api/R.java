package com.synenix.services.api;

/**
 * 自动生成不要修改
 */
public final class R {
  private R() {
  }
}
