/*
 * Bridges a WebView page to managed code. The page calls setUserProperty with one string, and the
 * call passes unchanged to the native n_setUserProperty, which the static block binds to its
 * managed handler when the class is first loaded.
 */
package ralrefen;

public class DefaultWebViewHandlerConfiguration_ECatalogueWebInterface
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_setUserProperty:(Ljava/lang/String;)V:__export__\n" +
			"";
		mono.android.Runtime.register ("Bill.Platforms.Handlers.WebView.DefaultWebViewHandlerConfiguration+ECatalogueWebInterface, Bill", DefaultWebViewHandlerConfiguration_ECatalogueWebInterface.class, __md_methods);
	}


	public DefaultWebViewHandlerConfiguration_ECatalogueWebInterface ()
	{
		super ();
		if (getClass () == DefaultWebViewHandlerConfiguration_ECatalogueWebInterface.class)
			mono.android.TypeManager.Activate ("Bill.Platforms.Handlers.WebView.DefaultWebViewHandlerConfiguration+ECatalogueWebInterface, Bill", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Without this annotation, WebViews on API level 17 and higher hide the method from
	 * JavaScript, so the page could not reach it.
	 */
	@android.webkit.JavascriptInterface

	public void setUserProperty (java.lang.String p0)
	{
		n_setUserProperty (p0);
	}

	private native void n_setUserProperty (java.lang.String p0);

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
