package com.belveren.terminauxmobiles.liblogs;

/**
 * Stand-in for the maker's logging library, which no registry serves: the functional domains that
 * this library logs under. Each name is used as the android.util.Log tag.
 */
public enum DomainesFonctionnels {
    PROXY_SVC_MATERIEL,
    ECRAN,
    SCANNER,
    LOGS
}
