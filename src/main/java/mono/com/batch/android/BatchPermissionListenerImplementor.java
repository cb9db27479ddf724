/*
 * Passes the BatchPermissionListener result to managed code through one native method bound by the
 * static register call. The constructor activates a managed peer for this instance, and refList
 * holds references the runtime adds to it.
 */
package mono.com.batch.android;

import com.batch.android.BatchPermissionListener;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class BatchPermissionListenerImplementor implements IGCUserPeer, BatchPermissionListener {
    public static final String __md_methods = "n_onPermissionRequested:(Z)V:GetOnPermissionRequested_ZHandler:Com.Batch.Android.IBatchPermissionListenerInvoker, Batch.Maui.Droid\n";
    private ArrayList refList;

    private native void n_onPermissionRequested(boolean granted);

    public BatchPermissionListenerImplementor() {
        if (getClass() == BatchPermissionListenerImplementor.class) {
            TypeManager.Activate("Com.Batch.Android.IBatchPermissionListenerImplementor, Batch.Maui.Droid", "", this, new Object[0]);
        }
    }

    /**
     * The granted flag goes to n_onPermissionRequested unchanged; its (Z)V signature in
     * __md_methods must keep matching this boolean parameter.
     */
    public void onPermissionRequested(boolean granted) {
        n_onPermissionRequested(granted);
    }

    @Override // mono.android.IGCUserPeer
    public void monodroidAddReference(Object obj) {
        // Because creation is lazy, refList stays null until the first reference is added.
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
        mono.android.Runtime.register("Com.Batch.Android.IBatchPermissionListenerImplementor, Batch.Maui.Droid", BatchPermissionListenerImplementor.class, __md_methods);
    }
}
