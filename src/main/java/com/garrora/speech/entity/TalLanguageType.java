package com.garrora.speech.entity;

/**
 * The language a speech evaluation is scored in.
 */
public enum TalLanguageType {
    LANG_TYPE_ZH,
    LANG_TYPE_EN
}
