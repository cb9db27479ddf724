/*
 * Forwards BatchInboxFetcher.OnNextPageFetchedListener callbacks to managed code. The static
 * initializer registers the class with the managed type and the entries of __md_methods, and the
 * constructor attaches a managed peer. onFetchFailure and onFetchSuccess then call the matching
 * native methods, and the peer keeps managed-side references in refList until they are cleared.
 */
package mono.com.batch.android;

import com.batch.android.BatchInboxFetcher;

import java.util.ArrayList;
import java.util.List;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class BatchInboxFetcher_OnNextPageFetchedListenerImplementor implements IGCUserPeer, BatchInboxFetcher.OnNextPageFetchedListener {
    /**
     * The second entry's JNI signature (Ljava/util/List;Z)V corresponds to n_onFetchSuccess(List,
     * boolean), so a change to either must be matched in the other.
     */
    public static final String __md_methods = "n_onFetchFailure:(Ljava/lang/String;)V:GetOnFetchFailure_Ljava_lang_String_Handler:Com.Batch.Android.BatchInboxFetcher/IOnNextPageFetchedListenerInvoker, Batch.Maui.Droid\nn_onFetchSuccess:(Ljava/util/List;Z)V:GetOnFetchSuccess_Ljava_util_List_ZHandler:Com.Batch.Android.BatchInboxFetcher/IOnNextPageFetchedListenerInvoker, Batch.Maui.Droid\n";
    private ArrayList refList;

    private native void n_onFetchFailure(String error);

    private native void n_onFetchSuccess(List notifications, boolean endReached);

    public BatchInboxFetcher_OnNextPageFetchedListenerImplementor() {
        if (getClass() == BatchInboxFetcher_OnNextPageFetchedListenerImplementor.class) {
            TypeManager.Activate("Com.Batch.Android.BatchInboxFetcher+IOnNextPageFetchedListenerImplementor, Batch.Maui.Droid", "", this, new Object[0]);
        }
    }

    public void onFetchFailure(String error) {
        n_onFetchFailure(error);
    }

    public void onFetchSuccess(List notifications, boolean endReached) {
        n_onFetchSuccess(notifications, endReached);
    }

    @Override // mono.android.IGCUserPeer
    public void monodroidAddReference(Object obj) {
        if (this.refList == null) {
            this.refList = new ArrayList();
        }
        this.refList.add(obj);
    }

    /**
     * Clearing empties the list but keeps it allocated; if no reference was ever added, the list
     * is still null and nothing happens.
     */
    @Override // mono.android.IGCUserPeer
    public void monodroidClearReferences() {
        if (this.refList != null) {
            this.refList.clear();
        }
    }

    static {
        mono.android.Runtime.register("Com.Batch.Android.BatchInboxFetcher+IOnNextPageFetchedListenerImplementor, Batch.Maui.Droid", BatchInboxFetcher_OnNextPageFetchedListenerImplementor.class, __md_methods);
    }
}
