/*
 * Gives a WebView page two JavaScript-callable methods, logEvent and setUserProperty, each taking
 * two strings and forwarding them in order to its own native method. The static block lists both
 * signatures in one table, and registration binds each entry to a managed handler.
 */
package ralrefen;

public class DefaultWebViewHandlerConfiguration_GoogleAnalyticsWebInterface
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-ended entry gives a native method name, its JNI signature and a handler
		// tag. Here (Ljava/lang/String;Ljava/lang/String;)V reads as two String arguments and a
		// void return.
		__md_methods = 
			"n_logEvent:(Ljava/lang/String;Ljava/lang/String;)V:__export__\n" +
			"n_setUserProperty:(Ljava/lang/String;Ljava/lang/String;)V:__export__\n" +
			"";
		mono.android.Runtime.register ("Bill.Platforms.Handlers.WebView.DefaultWebViewHandlerConfiguration+GoogleAnalyticsWebInterface, Bill", DefaultWebViewHandlerConfiguration_GoogleAnalyticsWebInterface.class, __md_methods);
	}


	public DefaultWebViewHandlerConfiguration_GoogleAnalyticsWebInterface ()
	{
		super ();
		if (getClass () == DefaultWebViewHandlerConfiguration_GoogleAnalyticsWebInterface.class)
			mono.android.TypeManager.Activate ("Bill.Platforms.Handlers.WebView.DefaultWebViewHandlerConfiguration+GoogleAnalyticsWebInterface, Bill", "", this, new java.lang.Object[] {  });
	}


	@android.webkit.JavascriptInterface

	public void logEvent (java.lang.String p0, java.lang.String p1)
	{
		n_logEvent (p0, p1);
	}

	private native void n_logEvent (java.lang.String p0, java.lang.String p1);


	@android.webkit.JavascriptInterface

	public void setUserProperty (java.lang.String p0, java.lang.String p1)
	{
		n_setUserProperty (p0, p1);
	}

	private native void n_setUserProperty (java.lang.String p0, java.lang.String p1);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
