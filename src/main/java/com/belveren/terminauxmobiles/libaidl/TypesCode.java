package com.belveren.terminauxmobiles.libaidl;

/**
 * Enumeration des types de codes à lire par le scanner.
 */

public enum TypesCode {
  /**
   * Declaration order fixes each ordinal(), so reordering members changes those values.
   */
  EAN8,
  EAN13,
  EAN128,
  CODE39,
  CODABAR,
  I2OF5,
  UPCA,
  UPCE,
  INCONNU
}
