/*
 * Lets a WebView page drive memo lists in managed code through two JavaScript-callable methods.
 * afficherListeMemo takes no argument and ajouterListeMemo takes one string, and each forwards to
 * a matching native method that is bound when the static block runs.
 */
package ralrefen;

public class DefaultWebViewHandlerConfiguration_MemoWebInterface
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_afficherListeMemo:()V:__export__\n" +
			"n_ajouterListeMemo:(Ljava/lang/String;)V:__export__\n" +
			"";
		mono.android.Runtime.register ("Bill.Platforms.Handlers.WebView.DefaultWebViewHandlerConfiguration+MemoWebInterface, Bill", DefaultWebViewHandlerConfiguration_MemoWebInterface.class, __md_methods);
	}


	public DefaultWebViewHandlerConfiguration_MemoWebInterface ()
	{
		super ();
		if (getClass () == DefaultWebViewHandlerConfiguration_MemoWebInterface.class)
			mono.android.TypeManager.Activate ("Bill.Platforms.Handlers.WebView.DefaultWebViewHandlerConfiguration+MemoWebInterface, Bill", "", this, new java.lang.Object[] {  });
	}


	@android.webkit.JavascriptInterface

	public void afficherListeMemo ()
	{
		n_afficherListeMemo ();
	}

	private native void n_afficherListeMemo ();


	@android.webkit.JavascriptInterface

	public void ajouterListeMemo (java.lang.String p0)
	{
		n_ajouterListeMemo (p0);
	}

	private native void n_ajouterListeMemo (java.lang.String p0);

	private java.util.ArrayList refList;
	/**
	 * Creates the list on first use and keeps each added object, duplicates included, strongly
	 * reachable from this peer until monodroidClearReferences empties it.
	 */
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
