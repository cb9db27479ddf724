/*
 * Relays the icon-downloaded callback into the Mono runtime. The static block registers the native
 * method table, the constructor activates a managed peer, and each onIconDownloaded call passes
 * its Bitmap to the native method.
 */
package mono.com.ad4screen.sdk;

public class Message_onIconDownloadedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.ad4screen.sdk.Message.onIconDownloadedListener
{
	public static final String __md_methods;
	static {
		// Each entry holds the native method name, its JNI signature, the handler and the invoker
		// type, separated by colons and ended by a newline.
		__md_methods = 
			"n_onIconDownloaded:(Landroid/graphics/Bitmap;)V:GetOnIconDownloaded_Landroid_graphics_Bitmap_Handler:Com.Ad4screen.Sdk.Message/IOnIconDownloadedListenerInvoker, Android-SDK\n" +
			"";
		mono.android.Runtime.register ("Com.Ad4screen.Sdk.Message+IOnIconDownloadedListenerImplementor, Android-SDK", Message_onIconDownloadedListenerImplementor.class, __md_methods);
	}
	
	public Message_onIconDownloadedListenerImplementor ()
	{
		super ();
		// Only an exact instance of this class activates here; subclasses skip this step.
		if (getClass () == Message_onIconDownloadedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Ad4screen.Sdk.Message+IOnIconDownloadedListenerImplementor, Android-SDK", "", this, new java.lang.Object[] {  });
	}
	
	
	public void onIconDownloaded (android.graphics.Bitmap p0)
	{
		n_onIconDownloaded (p0);
	}
	
	private native void n_onIconDownloaded (android.graphics.Bitmap p0);
	
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first add, and clearing it keeps the list allocated.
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
