// Stand-in for com.tqltech.tqlpencomm.bean.Dot (TQL smart-pen SDK, not served by any registry): one written point,
// handed on as a type (no pen writes here).
package com.tqltech.tqlpencomm.bean;

public class Dot {
}
