package com.batch.android;

import java.util.List;

/**
 * Stand-in for the Batch SDK, which no registry serves: only what the Java peers under
 * mono/com/batch/android implement or name.
 */
public class BatchInboxFetcher {

    public interface OnNewNotificationsFetchedListener {
        void onFetchSuccess(List<?> notifications, boolean foundNewNotifications, boolean endReached);

        void onFetchFailure(String error);
    }

    public interface OnNextPageFetchedListener {
        void onFetchSuccess(List<?> notifications, boolean endReached);

        void onFetchFailure(String error);
    }
}
