/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.tormetra.lele.enlighten.utils;

public class JsonBath {
}
