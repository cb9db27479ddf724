/*
 * Exposes one JavaScript-callable method, setToken, to a WebView and forwards each call with its
 * string argument to a managed .NET peer through the Mono runtime. The static block must register
 * the native method table before n_setToken can be called.
 */
package ralrefen;

public class DefaultWebViewHandlerConfiguration_CaptchaWebInterface
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_setToken:(Ljava/lang/String;)V:__export__\n" +
			"";
		mono.android.Runtime.register ("Bill.Platforms.Handlers.WebView.DefaultWebViewHandlerConfiguration+CaptchaWebInterface, Bill", DefaultWebViewHandlerConfiguration_CaptchaWebInterface.class, __md_methods);
	}


	public DefaultWebViewHandlerConfiguration_CaptchaWebInterface ()
	{
		super ();
		// Only an exact instance activates here, so a subclass constructor can activate its own
		// managed type without a second activation.
		if (getClass () == DefaultWebViewHandlerConfiguration_CaptchaWebInterface.class)
			mono.android.TypeManager.Activate ("Bill.Platforms.Handlers.WebView.DefaultWebViewHandlerConfiguration+CaptchaWebInterface, Bill", "", this, new java.lang.Object[] {  });
	}


	@android.webkit.JavascriptInterface

	public void setToken (java.lang.String p0)
	{
		n_setToken (p0);
	}

	private native void n_setToken (java.lang.String p0);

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
