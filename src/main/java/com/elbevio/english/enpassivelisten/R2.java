package com.elbevio.english.enpassivelisten;

/**
 * ButterKnife's R2 of this package: constant copies of the ids the item holders bind (@BindView needs constants).
 * The bindings themselves look the views up by R.id; these values only name them. Values chosen.
 */
public final class R2 {
  public static final class id {
    public static final int img_bg = 0x7f0b0f01;
    public static final int item_audiotime = 0x7f0b0f02;
    public static final int item_audiotitle = 0x7f0b0f03;
    public static final int item_play = 0x7f0b0f04;
    public static final int tv_common_name = 0x7f0b0f05;
    public static final int tv_common_time = 0x7f0b0f06;
    public static final int tv_item_num = 0x7f0b0f07;
    public static final int tv_item_title = 0x7f0b0f08;
    public static final int tv_prompt = 0x7f0b0f09;
  }
}
