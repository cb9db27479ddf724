/*
 * Loads each named peer class under Robolectric and builds it through its no-argument constructor,
 * so its static initialisation and its constructor both run against the runtime stubs; any
 * exception fails the test.
 */
package mono;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Java peers that the .NET for Android app loads register and activate on the runtime. */
@RunWith(RobolectricTestRunner.class)
public class PeersTest {

    /**
     * Fully qualified top-level class names; each underscore is part of the name as Class.forName
     * resolves it.
     */
    private static final String[] PEERS = {
            "mono.com.ad4screen.sdk.Message_onIconDownloadedListenerImplementor",
            "mono.com.batch.android.BatchAttributesFetchListenerImplementor",
            "mono.com.batch.android.BatchInboxFetcher_OnNewNotificationsFetchedListenerImplementor",
            "mono.com.batch.android.BatchInboxFetcher_OnNextPageFetchedListenerImplementor",
            "mono.com.batch.android.BatchOptOutResultListenerImplementor",
            "mono.com.batch.android.BatchPermissionListenerImplementor",
            "mono.com.batch.android.BatchTagCollectionsFetchListenerImplementor",
            "mono.com.batch.android.Batch_Messaging_LifecycleListenerImplementor",
            "ralrefen.DefaultWebViewHandlerConfiguration_CaptchaWebInterface",
            "ralrefen.DefaultWebViewHandlerConfiguration_ECatalogueWebInterface",
            "ralrefen.DefaultWebViewHandlerConfiguration_ExtendedChromeClient",
            "ralrefen.DefaultWebViewHandlerConfiguration_GoToLoginWebInterface",
            "ralrefen.DefaultWebViewHandlerConfiguration_GoogleAnalyticsWebInterface",
            "ralrefen.DefaultWebViewHandlerConfiguration_MemoWebInterface",
            "ralrefen.DefaultWebViewHandlerConfiguration_NavigationWebInterface",
            "ralrefen.DefaultWebViewHandlerConfiguration_VignettageWebInterface",
    };

    @Test
    public void chaquePeerSEnregistreEtSActive() throws Exception {
        for (String peer : PEERS) {
            // Class.forName also initialises the class, and an exception thrown inside the
            // constructor arrives wrapped in InvocationTargetException; either way the loop stops
            // at the first failing peer, so later entries go unchecked in that run.
            assertNotNull(peer, Class.forName(peer).getDeclaredConstructor().newInstance());
        }
    }
}
