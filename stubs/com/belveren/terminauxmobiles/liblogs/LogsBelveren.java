package com.belveren.terminauxmobiles.liblogs;

import android.util.Log;

/**
 * Stand-in for the maker's logging library, which no registry serves: writes errors to
 * android.util.Log at error level, with the domain as tag.
 */
public final class LogsBelveren {

    private LogsBelveren() {}

    public static void e(DomainesFonctionnels domaine, Exception e) {
        Log.e(domaine.name(), String.valueOf(e.getMessage()), e);
    }

    public static void e(DomainesFonctionnels domaine, Exception e, String message) {
        Log.e(domaine.name(), message, e);
    }
}
