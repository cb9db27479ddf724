package com.batch.android;

/**
 * Stand-in for the Batch SDK, which no registry serves: only what the Java peers under
 * mono/com/batch/android implement or name.
 */
public class Batch {

    public static class Messaging {

        public interface LifecycleListener {
            void onBatchMessageShown(String messageIdentifier);

            void onBatchMessageClosed(String messageIdentifier, MessagingCloseReason reason);

            void onBatchMessageActionTriggered(String messageIdentifier, String actionIdentifier, BatchMessageAction action);

            enum MessagingCloseReason {
            }
        }
    }
}
