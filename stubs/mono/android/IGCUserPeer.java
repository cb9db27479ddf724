package mono.android;

/**
 * Stand-in for the Java side of the .NET for Android runtime, which these machines cannot run: a
 * Java peer of a managed object, which keeps Java objects alive for the managed side.
 */
public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
