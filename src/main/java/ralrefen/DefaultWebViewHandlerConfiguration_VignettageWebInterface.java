/*
 * Exposes two JavaScript-callable methods that take no arguments, DemandeFermetureMobile and
 * DemandeFermetureEDP, to a WebView, and each forwards to its own native method. Both entries sit
 * in one method table that the static block registers with the Mono runtime when the class first
 * loads.
 */
package ralrefen;

public class DefaultWebViewHandlerConfiguration_VignettageWebInterface
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Both signatures are ()V, so neither call passes data to managed code or returns a result
		// to the page.
		__md_methods = 
			"n_DemandeFermetureMobile:()V:__export__\n" +
			"n_DemandeFermetureEDP:()V:__export__\n" +
			"";
		mono.android.Runtime.register ("Bill.Platforms.Handlers.WebView.DefaultWebViewHandlerConfiguration+VignettageWebInterface, Bill", DefaultWebViewHandlerConfiguration_VignettageWebInterface.class, __md_methods);
	}


	public DefaultWebViewHandlerConfiguration_VignettageWebInterface ()
	{
		super ();
		if (getClass () == DefaultWebViewHandlerConfiguration_VignettageWebInterface.class)
			mono.android.TypeManager.Activate ("Bill.Platforms.Handlers.WebView.DefaultWebViewHandlerConfiguration+VignettageWebInterface, Bill", "", this, new java.lang.Object[] {  });
	}


	@android.webkit.JavascriptInterface

	public void DemandeFermetureMobile ()
	{
		n_DemandeFermetureMobile ();
	}

	private native void n_DemandeFermetureMobile ();


	@android.webkit.JavascriptInterface

	public void DemandeFermetureEDP ()
	{
		n_DemandeFermetureEDP ();
	}

	private native void n_DemandeFermetureEDP ();

	/**
	 * Created only on the first monodroidAddReference call, so it stays null for instances that
	 * never receive references.
	 */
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
