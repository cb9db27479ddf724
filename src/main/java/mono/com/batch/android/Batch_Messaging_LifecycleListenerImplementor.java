/*
 * Delivers Batch.Messaging.LifecycleListener events to managed code: message shown, message closed
 * with a reason, and action triggered. The static initializer registers the class with three
 * native entries before any instance exists, and the constructor activates the managed peer. Each
 * of the three listener methods passes its arguments unchanged to the matching native method.
 * refList keeps objects the runtime adds reachable from this peer until monodroidClearReferences
 * empties it.
 */
package mono.com.batch.android;

import com.batch.android.Batch;
import com.batch.android.BatchMessageAction;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class Batch_Messaging_LifecycleListenerImplementor implements IGCUserPeer, Batch.Messaging.LifecycleListener {
    /**
     * Three newline-ended entries, each naming a native method, its JNI signature, a handler
     * getter and the managed type supplying it. They are listed as closed, shown, then action
     * triggered, an order that differs from the native declarations below; each entry names its
     * method explicitly.
     */
    public static final String __md_methods = "n_onBatchMessageClosed:(Ljava/lang/String;Lcom/batch/android/Batch$Messaging$LifecycleListener$MessagingCloseReason;)V:GetOnBatchMessageClosed_Ljava_lang_String_Lcom_batch_android_Batch_Messaging_LifecycleListener_MessagingCloseReason_Handler:Com.Batch.Android.Batch/Messaging/ILifecycleListenerInvoker, Batch.Maui.Droid\nn_onBatchMessageShown:(Ljava/lang/String;)V:GetOnBatchMessageShown_Ljava_lang_String_Handler:Com.Batch.Android.Batch/Messaging/ILifecycleListenerInvoker, Batch.Maui.Droid\nn_onBatchMessageActionTriggered:(Ljava/lang/String;Ljava/lang/String;Lcom/batch/android/BatchMessageAction;)V:GetOnBatchMessageActionTriggered_Ljava_lang_String_Ljava_lang_String_Lcom_batch_android_BatchMessageAction_Handler:Com.Batch.Android.Batch/Messaging/ILifecycleListener, Batch.Maui.Droid\n";
    private ArrayList refList;

    private native void n_onBatchMessageActionTriggered(String messageIdentifier, String actionIdentifier, BatchMessageAction action);

    private native void n_onBatchMessageClosed(String messageIdentifier, Batch.Messaging.LifecycleListener.MessagingCloseReason reason);

    private native void n_onBatchMessageShown(String messageIdentifier);

    public Batch_Messaging_LifecycleListenerImplementor() {
        if (getClass() == Batch_Messaging_LifecycleListenerImplementor.class) {
            // Only an instance of exactly this class is activated here; the Activate call passes
            // no constructor arguments.
            TypeManager.Activate("Com.Batch.Android.Batch+Messaging+ILifecycleListenerImplementor, Batch.Maui.Droid", "", this, new Object[0]);
        }
    }

    public void onBatchMessageClosed(String messageIdentifier, Batch.Messaging.LifecycleListener.MessagingCloseReason reason) {
        n_onBatchMessageClosed(messageIdentifier, reason);
    }

    public void onBatchMessageShown(String messageIdentifier) {
        n_onBatchMessageShown(messageIdentifier);
    }

    /**
     * The action object and both identifiers reach n_onBatchMessageActionTriggered as received,
     * without null checks.
     */
    public void onBatchMessageActionTriggered(String messageIdentifier, String actionIdentifier, BatchMessageAction action) {
        n_onBatchMessageActionTriggered(messageIdentifier, actionIdentifier, action);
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
        mono.android.Runtime.register("Com.Batch.Android.Batch+Messaging+ILifecycleListenerImplementor, Batch.Maui.Droid", Batch_Messaging_LifecycleListenerImplementor.class, __md_methods);
    }
}
