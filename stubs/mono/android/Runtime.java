package mono.android;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Java side of the .NET for Android runtime, which these machines cannot run. It
 * binds no native code (the .NET runtime's part) but checks what the real runtime needs to bind:
 * every "n_name:JNI signature:connector" line of a peer's methods names a native method that the
 * peer declares with that signature. It then remembers which peer class stands for which managed
 * type, for TypeManager.Activate.
 */
public final class Runtime {

    private static final Map<String, Class<?>> PEERS = new HashMap<>();

    private Runtime() {}

    public static void register(String managedType, Class<?> peer, String methods) {
        for (String ligne : methods.split("\n")) {
            if (ligne.isEmpty()) {
                continue;
            }
            String[] parties = ligne.split(":", 3);
            if (parties.length < 3 || trouverNative(peer, parties[0], parties[1]) == null) {
                throw new NoSuchMethodError(peer.getName() + " ne déclare pas la méthode native " + ligne);
            }
        }
        synchronized (PEERS) {
            PEERS.put(managedType, peer);
        }
    }

    static Class<?> peer(String managedType) {
        synchronized (PEERS) {
            return PEERS.get(managedType);
        }
    }

    private static Method trouverNative(Class<?> peer, String nom, String signature) {
        for (Method methode : peer.getDeclaredMethods()) {
            if (Modifier.isNative(methode.getModifiers()) && methode.getName().equals(nom)
                    && signature.equals(signatureJni(methode))) {
                return methode;
            }
        }
        return null;
    }

    private static String signatureJni(Method methode) {
        StringBuilder signature = new StringBuilder("(");
        for (Class<?> parametre : methode.getParameterTypes()) {
            signature.append(descripteur(parametre));
        }
        return signature.append(')').append(descripteur(methode.getReturnType())).toString();
    }

    private static String descripteur(Class<?> type) {
        if (type.isArray()) {
            return type.getName().replace('.', '/');
        }
        if (!type.isPrimitive()) {
            return "L" + type.getName().replace('.', '/') + ";";
        }
        if (type == boolean.class) return "Z";
        if (type == long.class) return "J";
        if (type == void.class) return "V";
        // byte B, char C, short S, int I, float F, double D: the first letter, upper case.
        return type.getName().substring(0, 1).toUpperCase();
    }
}
