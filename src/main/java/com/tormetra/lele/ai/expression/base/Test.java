/*
 * Declares an empty public class with no fields or methods.
 */
package com.tormetra.lele.ai.expression.base;

public class Test {
}
