package mono.android;

/**
 * Stand-in for the Java side of the .NET for Android runtime, which these machines cannot run. It
 * creates no managed object (the .NET runtime's part) but fails where the real runtime fails: the
 * managed type was never registered, or was registered for another Java class than the instance's.
 */
public final class TypeManager {

    private TypeManager() {}

    public static void Activate(String managedType, String signature, Object instance, Object[] args) {
        Class<?> peer = Runtime.peer(managedType);
        if (peer == null) {
            throw new IllegalStateException("Type managé non enregistré : " + managedType);
        }
        if (peer != instance.getClass()) {
            throw new IllegalStateException("Type managé " + managedType + " enregistré pour " + peer.getName()
                    + ", pas pour " + instance.getClass().getName());
        }
    }
}
