package com.belveren.terminauxmobiles.libterminauxmobiles.systeme;

/**
 * Stand-in for the maker's terminal library, which no registry serves: thread helpers.
 */
public final class ThreadBelveren {

    private ThreadBelveren() {}

    /** Sleeps; an interruption ends the sleep and restores the thread's interrupt flag. */
    public static void trySleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
