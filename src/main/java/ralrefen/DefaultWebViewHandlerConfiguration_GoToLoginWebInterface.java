/*
 * Lets a WebView page ask the app for a login. The page calls AskForLogin with no arguments, and
 * the call goes straight to a native method that the Mono runtime binds to a managed handler when
 * the class loads.
 */
package ralrefen;

public class DefaultWebViewHandlerConfiguration_GoToLoginWebInterface
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_AskForLogin:()V:__export__\n" +
			"";
		mono.android.Runtime.register ("Bill.Platforms.Handlers.WebView.DefaultWebViewHandlerConfiguration+GoToLoginWebInterface, Bill", DefaultWebViewHandlerConfiguration_GoToLoginWebInterface.class, __md_methods);
	}


	public DefaultWebViewHandlerConfiguration_GoToLoginWebInterface ()
	{
		super ();
		if (getClass () == DefaultWebViewHandlerConfiguration_GoToLoginWebInterface.class)
			mono.android.TypeManager.Activate ("Bill.Platforms.Handlers.WebView.DefaultWebViewHandlerConfiguration+GoToLoginWebInterface, Bill", "", this, new java.lang.Object[] {  });
	}


	@android.webkit.JavascriptInterface

	public void AskForLogin ()
	{
		// JavaScript bridge calls arrive on a WebView background thread, so the managed handler
		// runs off the UI thread.
		n_AskForLogin ();
	}

	private native void n_AskForLogin ();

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
