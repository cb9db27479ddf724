package com.belveren.terminauxmobiles.libaidl;

/**
 * Enumeration des modes de vérification du chiffre de contrôle du scanner.
 */
public enum VerifyCheckDigit {
  /**
   * OptionsScanner.factory matches these names ignoring case. It defaults to I2OF5_NO_CHECK_DIGIT.
   */
  I2OF5_NO_CHECK_DIGIT,
  VERIFY_USS,
  VERIFY_OPCC
}
