package com.belveren.terminauxmobiles.libaidl;

/**
 * Enum des différents types de réseau possible pour la connexion.
 */
public enum TypesReseau {
  /**
   * AUCUN is declared first, so its ordinal() is 0. Reordering changes every ordinal.
   */
  AUCUN,
  WIFI,
  LAN
}
