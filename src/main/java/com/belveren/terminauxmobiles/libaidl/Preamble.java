package com.belveren.terminauxmobiles.libaidl;

/**
 * Enumeration des valeurs du Preamble du scanner.
 */
public enum Preamble {
  /**
   * OptionsScanner.factory matches these names ignoring case. Unrecognised text falls back to
   * PREAMBLE_NONE.
   */
  PREAMBLE_NONE,
  PREAMBLE_SYSTEM_CHAR,
  PREAMBLE_COUNTRY_AND_SYSTEM_CHARS
}
