package com.ad4screen.sdk;

import android.graphics.Bitmap;

/**
 * Stand-in for the Ad4screen SDK, which no registry serves: only the listener that the Java peer
 * under mono/com/ad4screen/sdk implements.
 */
public class Message {

    public interface onIconDownloadedListener {
        void onIconDownloaded(Bitmap icon);
    }
}
