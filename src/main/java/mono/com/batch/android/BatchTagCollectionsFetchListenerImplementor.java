/*
 * Connects BatchTagCollectionsFetchListener to managed code. The static block registers the class
 * and the two entries of __md_methods, and the constructor activates a managed peer. onError and
 * onSuccess call their native counterparts, while refList keeps objects reachable for the managed
 * side until cleared.
 */
package mono.com.batch.android;

import com.batch.android.BatchTagCollectionsFetchListener;

import java.util.ArrayList;
import java.util.Map;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class BatchTagCollectionsFetchListenerImplementor implements IGCUserPeer, BatchTagCollectionsFetchListener {
    public static final String __md_methods = "n_onError:()V:GetOnErrorHandler:Com.Batch.Android.IBatchTagCollectionsFetchListenerInvoker, Batch.Maui.Droid\nn_onSuccess:(Ljava/util/Map;)V:GetOnSuccess_Ljava_util_Map_Handler:Com.Batch.Android.IBatchTagCollectionsFetchListenerInvoker, Batch.Maui.Droid\n";
    private ArrayList refList;

    private native void n_onError();

    private native void n_onSuccess(Map tagCollections);

    public BatchTagCollectionsFetchListenerImplementor() {
        if (getClass() == BatchTagCollectionsFetchListenerImplementor.class) {
            // Activation happens only when the runtime class is exactly this one, so subclass
            // instances skip it here.
            TypeManager.Activate("Com.Batch.Android.IBatchTagCollectionsFetchListenerImplementor, Batch.Maui.Droid", "", this, new Object[0]);
        }
    }

    public void onError() {
        n_onError();
    }

    /**
     * The tagCollections map is handed to n_onSuccess without a null check.
     */
    public void onSuccess(Map tagCollections) {
        n_onSuccess(tagCollections);
    }

    @Override // mono.android.IGCUserPeer
    public void monodroidAddReference(Object obj) {
        if (this.refList == null) {
            this.refList = new ArrayList();
        }
        this.refList.add(obj);
    }

    @Override // mono.android.IGCUserPeer
    public void monodroidClearReferences() {
        if (this.refList != null) {
            // Clearing keeps the allocated list for later references.
            this.refList.clear();
        }
    }

    static {
        mono.android.Runtime.register("Com.Batch.Android.IBatchTagCollectionsFetchListenerImplementor, Batch.Maui.Droid", BatchTagCollectionsFetchListenerImplementor.class, __md_methods);
    }
}
