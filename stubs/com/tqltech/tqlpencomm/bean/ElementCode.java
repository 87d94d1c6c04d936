// Stand-in for com.tqltech.tqlpencomm.bean.ElementCode (TQL smart-pen SDK, not served by any registry): a printed
// code the pen read, handed on as a type (no pen reads here).
package com.tqltech.tqlpencomm.bean;

public class ElementCode {
}
