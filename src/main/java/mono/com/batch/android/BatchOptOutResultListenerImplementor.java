/*
 * Lets managed code implement BatchOptOutResultListener. Registration in the static block binds
 * the native methods, the constructor activates the managed peer, and each callback calls its
 * native counterpart. Unlike the void callbacks, onError passes a value back to its caller.
 */
package mono.com.batch.android;

import com.batch.android.BatchOptOutResultListener;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class BatchOptOutResultListenerImplementor implements IGCUserPeer, BatchOptOutResultListener {
    /**
     * The onError entry declares the return type
     * Lcom/batch/android/BatchOptOutResultListener$ErrorPolicy;, so the native method returns that
     * enum rather than void.
     */
    public static final String __md_methods = "n_onError:()Lcom/batch/android/BatchOptOutResultListener$ErrorPolicy;:GetOnErrorHandler:Com.Batch.Android.IBatchOptOutResultListenerInvoker, Batch.Maui.Droid\nn_onSuccess:()V:GetOnSuccessHandler:Com.Batch.Android.IBatchOptOutResultListenerInvoker, Batch.Maui.Droid\n";
    private ArrayList refList;

    private native BatchOptOutResultListener.ErrorPolicy n_onError();

    private native void n_onSuccess();

    public BatchOptOutResultListenerImplementor() {
        if (getClass() == BatchOptOutResultListenerImplementor.class) {
            TypeManager.Activate("Com.Batch.Android.IBatchOptOutResultListenerImplementor, Batch.Maui.Droid", "", this, new Object[0]);
        }
    }

    /**
     * Returns whatever ErrorPolicy the managed handler produces, with no default applied here, so
     * a null from managed code reaches the caller as null.
     */
    public BatchOptOutResultListener.ErrorPolicy onError() {
        return n_onError();
    }

    public void onSuccess() {
        n_onSuccess();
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
            this.refList.clear();
        }
    }

    static {
        mono.android.Runtime.register("Com.Batch.Android.IBatchOptOutResultListenerImplementor, Batch.Maui.Droid", BatchOptOutResultListenerImplementor.class, __md_methods);
    }
}
