package com.batch.android;

import java.util.Map;

/**
 * Stand-in for the Batch SDK, which no registry serves: only what the Java peers under
 * mono/com/batch/android implement or name.
 */
public interface BatchTagCollectionsFetchListener {
    void onSuccess(Map<?, ?> tagCollections);

    void onError();
}
