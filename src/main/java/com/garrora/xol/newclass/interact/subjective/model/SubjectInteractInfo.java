/*
 * Declares an empty model class with no fields or methods.
 */
package com.garrora.xol.newclass.interact.subjective.model;

public class SubjectInteractInfo {
}
