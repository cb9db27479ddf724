/*
 * Routes BatchInboxFetcher.OnNewNotificationsFetchedListener results to managed code. Class
 * initialization runs the static register call before any instance exists, so both native methods
 * are bound by the time the constructor activates the managed peer and a fetch result arrives.
 * Each callback passes its arguments through unchanged.
 */
package mono.com.batch.android;

import com.batch.android.BatchInboxFetcher;

import java.util.ArrayList;
import java.util.List;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class BatchInboxFetcher_OnNewNotificationsFetchedListenerImplementor implements IGCUserPeer, BatchInboxFetcher.OnNewNotificationsFetchedListener {
    public static final String __md_methods = "n_onFetchFailure:(Ljava/lang/String;)V:GetOnFetchFailure_Ljava_lang_String_Handler:Com.Batch.Android.BatchInboxFetcher/IOnNewNotificationsFetchedListenerInvoker, Batch.Maui.Droid\nn_onFetchSuccess:(Ljava/util/List;ZZ)V:GetOnFetchSuccess_Ljava_util_List_ZZHandler:Com.Batch.Android.BatchInboxFetcher/IOnNewNotificationsFetchedListenerInvoker, Batch.Maui.Droid\n";
    private ArrayList refList;

    private native void n_onFetchFailure(String error);

    private native void n_onFetchSuccess(List notifications, boolean foundNewNotifications, boolean endReached);

    public BatchInboxFetcher_OnNewNotificationsFetchedListenerImplementor() {
        // The exact-class check means a subclass instance is not activated here under this class's
        // managed type name; activation passes no arguments.
        if (getClass() == BatchInboxFetcher_OnNewNotificationsFetchedListenerImplementor.class) {
            TypeManager.Activate("Com.Batch.Android.BatchInboxFetcher+IOnNewNotificationsFetchedListenerImplementor, Batch.Maui.Droid", "", this, new Object[0]);
        }
    }

    public void onFetchFailure(String error) {
        n_onFetchFailure(error);
    }

    /**
     * The notifications list and both flags reach managed code as received; a null list is passed
     * on, not checked here.
     */
    public void onFetchSuccess(List notifications, boolean foundNewNotifications, boolean endReached) {
        n_onFetchSuccess(notifications, foundNewNotifications, endReached);
    }

    @Override // mono.android.IGCUserPeer
    public void monodroidAddReference(Object obj) {
        // The list is created lazily on first use, so a peer that never receives a reference
        // allocates none.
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
        mono.android.Runtime.register("Com.Batch.Android.BatchInboxFetcher+IOnNewNotificationsFetchedListenerImplementor, Batch.Maui.Droid", BatchInboxFetcher_OnNewNotificationsFetchedListenerImplementor.class, __md_methods);
    }
}
