/*
 * Bridges BatchAttributesFetchListener callbacks into the managed runtime. The static block
 * registers the class and its two native methods, and the constructor activates a managed peer.
 * onError and onSuccess then forward straight to those native methods, while refList holds objects
 * the runtime asks this peer to keep reachable.
 */
package mono.com.batch.android;

import com.batch.android.BatchAttributesFetchListener;

import java.util.ArrayList;
import java.util.Map;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class BatchAttributesFetchListenerImplementor implements IGCUserPeer, BatchAttributesFetchListener {
    /**
     * Each newline-ended entry gives a native method name, its JNI signature, a handler getter and
     * the managed type that supplies it; Runtime.register reads this string in the static block to
     * bind n_onError and n_onSuccess.
     */
    public static final String __md_methods = "n_onError:()V:GetOnErrorHandler:Com.Batch.Android.IBatchAttributesFetchListenerInvoker, Batch.Maui.Droid\nn_onSuccess:(Ljava/util/Map;)V:GetOnSuccess_Ljava_util_Map_Handler:Com.Batch.Android.IBatchAttributesFetchListenerInvoker, Batch.Maui.Droid\n";
    private ArrayList refList;

    private native void n_onError();

    private native void n_onSuccess(Map attributes);

    public BatchAttributesFetchListenerImplementor() {
        if (getClass() == BatchAttributesFetchListenerImplementor.class) {
            TypeManager.Activate("Com.Batch.Android.IBatchAttributesFetchListenerImplementor, Batch.Maui.Droid", "", this, new Object[0]);
        }
    }

    public void onError() {
        n_onError();
    }

    public void onSuccess(Map attributes) {
        n_onSuccess(attributes);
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
        mono.android.Runtime.register("Com.Batch.Android.IBatchAttributesFetchListenerImplementor, Batch.Maui.Droid", BatchAttributesFetchListenerImplementor.class, __md_methods);
    }
}
