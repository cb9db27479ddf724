/*
 * Shows a client driving the library end to end in one process under Robolectric. brancherService
 * creates the service and registers its binder for the intent that Proxy.connecter binds, so the
 * client side gets a real binder without a second app. After connecting and idling the main
 * looper, the test gets each specialised proxy from Proxy and calls it. It uses the service object
 * directly to simulate terminal events such as a scan or a battery change. brancherService and
 * brancherBinder are package-level so ProxyTest can reuse them.
 */
package com.belveren.terminauxmobiles.proxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.belveren.terminauxmobiles.libaidl.InfoBatterie;
import com.belveren.terminauxmobiles.libaidl.TypesCode;
import com.belveren.terminauxmobiles.proxy.log.IGestionnaireLog;
import com.belveren.terminauxmobiles.serviceframeworkpda.FrameworkPDAService;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Exemple d'utilisation de la librairie : mvn -B test -Dtest=Exemple
 */
@RunWith(RobolectricTestRunner.class)
public class Exemple {

    /**
     * Used for both the intent's action prefix and its target package, so it must match what
     * Proxy.connecter asks for.
     */
    static final String PAQUET_SERVICE = "com.belveren.terminauxmobiles.serviceframeworkpda";

    /**
     * Le rôle de l'hôte : démarre le service framework PDA (stand-in) et remet son binder au bind
     * que Proxy.connecter demande.
     */
    static FrameworkPDAService brancherService(Application application) {
        // As on Android: unbindService does not call onServiceDisconnected.
        shadowOf(application).setUnbindServiceCallsOnServiceDisconnected(false);
        // setupService creates the service through its lifecycle, so its state is ready before its
        // binder is handed out.
        FrameworkPDAService service = Robolectric.setupService(FrameworkPDAService.class);
        // The binder that onBind returns is the one every client call goes through.
        brancherBinder(application, service.onBind(null));
        return service;
    }

    /** Remet ce binder au bind que Proxy.connecter demande. */
    static void brancherBinder(Application application, IBinder binder) {
        // Intent with action PAQUET_SERVICE + ".FrameworkPDAService", restricted to that package.
        Intent intent = new Intent(PAQUET_SERVICE + ".FrameworkPDAService").setPackage(PAQUET_SERVICE);
        // Robolectric hands this binder to any bindService call whose intent matches. Registering
        // again for the same intent replaces the binder, which ProxyTest uses to swap services.
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(PAQUET_SERVICE, FrameworkPDAService.class.getName()), binder);
    }

    @Test
    public void exemple() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        FrameworkPDAService terminal = brancherService(application);

        // Le rôle de l'application cliente
        Proxy proxy = Proxy.getInstance();
        // Set before connecting, so the messages logged while connecting go through it.
        proxy.setGestionnaireLog(new IGestionnaireLog() {
            public void logguerException(Exception ex) { System.out.println("[log] " + ex); }
            public void logguerException(Exception ex, String message) { System.out.println("[log] " + message + " " + ex); }
            public void logguerInfo(String texte) { System.out.println("[log] " + texte); }
        });
        // The callback runs once the binding is made.
        proxy.connecter(application, () -> System.out.println("Connecté au service framework PDA"));
        // The connection is delivered on the main looper. Until it is idled, the specialised
        // proxies are not ready.
        shadowOf(Looper.getMainLooper()).idle();

        ProxyScanner scanner = proxy.proxyScanner();
        // The receiver is set before enabling, so the scan pushed by codeLire below reaches it.
        scanner.setRecepteurNotificationScan(infoScan -> System.out.println("Scan reçu : " + infoScan));
        scanner.scannerActiver();
        System.out.println("Scanner actif : " + scanner.estScannerActif());
        // Plays the terminal: pushes a scanned code to the active scanner's receiver.
        terminal.codeLire(TypesCode.EAN13, "3017620422003");

        // Signalled before reading, so recupererInfosBatterie returns this report.
        terminal.signalerInfoBatterie(new InfoBatterie(80, true, new Date()));
        System.out.println("Batterie : " + proxy.proxyBatterie().recupererInfosBatterie());
        System.out.println("Réseau : " + proxy.proxyReseau().infoReseauRecuperer());
        // Unlocking comes first: ProxyTest shows supportAllumer leaves the position at "0" until
        // the support is unlocked.
        proxy.proxySupport().supportDeverrouiller();
        proxy.proxySupport().supportAllumer(2);
        proxy.proxySupport().supportVerrouiller();
        System.out.println("Position du support : " + proxy.proxySupport().supportPositionObtenir());
        proxy.proxySon().sonVolumeDefinir(70);
        System.out.println("Volume : " + proxy.proxySon().sonVolumeObtenir());
        System.out.println("Version : " + proxy.proxyAdmin().infoVersion());
        System.out.println("Matériel : " + proxy.proxyAdmin().infoMaterielle());
        File fichier = new File(application.getCacheDir(), "inventaire.csv");
        Files.write(fichier.toPath(), "3017620422003;12\n".getBytes());
        // The archive goes next to the source, with ".zip" appended to its path.
        System.out.println("Zippé : " + proxy.proxyZip().fichierZipperSync(fichier.getPath(), fichier.getPath() + ".zip"));
        proxy.proxyEcran().retroEclairageDefinir(50);
        // The value is stored under three key parts, and clefLire takes the same three to find it.
        proxy.proxyClefValeurPersistant().clefEcrire("exemple", "magasin", "code", "042");
        System.out.println("Clef lue : " + proxy.proxyClefValeurPersistant().clefLire("exemple", "magasin", "code"));
        // The receiver is set before the async request so the notification has somewhere to go.
        proxy.proxyMateriel().setRecepteurNotificationInitialisationMateriel(info -> System.out.println("Matériel prêt : " + info));
        proxy.proxyMateriel().infoInitialisationMaterielRecupererAsync();

        proxy.deconnecter();
        // Expected to print false, as ProxyTest checks after deconnecter.
        System.out.println("Connecté après déconnexion : " + proxy.estConnecteAuService());
    }
}
