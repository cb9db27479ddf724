/*
 * Subclasses WebChromeClient so that managed code decides on requests from page content to open a
 * new window. The overridden onCreateWindow hands its arguments to a native method that the static
 * block registers against a managed handler.
 */
package ralrefen;

public class DefaultWebViewHandlerConfiguration_ExtendedChromeClient
	extends android.webkit.WebChromeClient
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreateWindow:(Landroid/webkit/WebView;ZZLandroid/os/Message;)Z:GetOnCreateWindow_Landroid_webkit_WebView_ZZLandroid_os_Message_Handler\n" +
			"";
		mono.android.Runtime.register ("Bill.Platforms.Handlers.WebView.DefaultWebViewHandlerConfiguration+ExtendedChromeClient, Bill", DefaultWebViewHandlerConfiguration_ExtendedChromeClient.class, __md_methods);
	}


	public DefaultWebViewHandlerConfiguration_ExtendedChromeClient ()
	{
		super ();
		if (getClass () == DefaultWebViewHandlerConfiguration_ExtendedChromeClient.class)
			mono.android.TypeManager.Activate ("Bill.Platforms.Handlers.WebView.DefaultWebViewHandlerConfiguration+ExtendedChromeClient, Bill", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Under the WebChromeClient contract, p1 says whether the window is a dialog, p2 whether a
	 * user gesture started it, and p3 is the message that carries the new WebView. Returning false
	 * declines the window.
	 */
	public boolean onCreateWindow (android.webkit.WebView p0, boolean p1, boolean p2, android.os.Message p3)
	{
		return n_onCreateWindow (p0, p1, p2, p3);
	}

	private native boolean n_onCreateWindow (android.webkit.WebView p0, boolean p1, boolean p2, android.os.Message p3);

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
