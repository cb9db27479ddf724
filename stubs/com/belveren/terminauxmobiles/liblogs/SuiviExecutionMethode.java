package com.belveren.terminauxmobiles.liblogs;

import android.os.SystemClock;
import android.util.Log;

/**
 * Stand-in for the maker's logging library, which no registry serves: follows one method's run,
 * from construction to marquerFin, and writes its steps, errors and duration to android.util.Log.
 */
public class SuiviExecutionMethode {

    private final String _tag;
    private final long _debut = SystemClock.elapsedRealtime();

    public SuiviExecutionMethode() {
        this(null);
    }

    public SuiviExecutionMethode(DomainesFonctionnels domaine) {
        _tag = (domaine != null) ? domaine.name() : SuiviExecutionMethode.class.getSimpleName();
    }

    /** Logs a step of the method. */
    public void b(String etape) {
        Log.i(_tag, etape);
    }

    /** Logs an error of the method. */
    public void e(Exception e) {
        Log.e(_tag, String.valueOf(e.getMessage()), e);
    }

    /** Logs the end of the method with the time elapsed since construction. */
    public void marquerFin() {
        Log.i(_tag, "Fin en " + (SystemClock.elapsedRealtime() - _debut) + " ms");
    }
}
