package com.batch.android;

/**
 * Stand-in for the Batch SDK, which no registry serves: only what the Java peers under
 * mono/com/batch/android implement or name.
 */
public interface BatchOptOutResultListener {
    void onSuccess();

    ErrorPolicy onError();

    enum ErrorPolicy {
    }
}
