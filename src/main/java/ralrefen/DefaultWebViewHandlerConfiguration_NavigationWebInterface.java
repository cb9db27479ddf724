/*
 * Lets a WebView page hand a string, passed to afficherSiteExterne, to managed code through a
 * native method. The static block registers that method with the Mono runtime before any instance
 * can receive calls.
 */
package ralrefen;

public class DefaultWebViewHandlerConfiguration_NavigationWebInterface
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_afficherSiteExterne:(Ljava/lang/String;)V:__export__\n" +
			"";
		mono.android.Runtime.register ("Bill.Platforms.Handlers.WebView.DefaultWebViewHandlerConfiguration+NavigationWebInterface, Bill", DefaultWebViewHandlerConfiguration_NavigationWebInterface.class, __md_methods);
	}


	/**
	 * Activate is passed an empty constructor signature and an empty argument array, which matches
	 * this parameterless Java constructor.
	 */
	public DefaultWebViewHandlerConfiguration_NavigationWebInterface ()
	{
		super ();
		if (getClass () == DefaultWebViewHandlerConfiguration_NavigationWebInterface.class)
			mono.android.TypeManager.Activate ("Bill.Platforms.Handlers.WebView.DefaultWebViewHandlerConfiguration+NavigationWebInterface, Bill", "", this, new java.lang.Object[] {  });
	}


	@android.webkit.JavascriptInterface

	public void afficherSiteExterne (java.lang.String p0)
	{
		// The string passes through unchanged, null included, since this side makes no check on
		// it.
		n_afficherSiteExterne (p0);
	}

	private native void n_afficherSiteExterne (java.lang.String p0);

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
