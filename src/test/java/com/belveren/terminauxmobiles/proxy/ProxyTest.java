/*
 * Checks every job of Proxy and its specialised proxies against a FrameworkPDAService bound
 * through Exemple. Before each test, the shared singleton gets a log manager that writes into
 * _logs, connects, and has its main looper idled so onServiceConnected runs. After each test it
 * disconnects, so the next test binds afresh. Notifications are appended to _recus in order of
 * arrival, and the tests assert on that order. The test drives the service side directly through
 * methods such as codeLire or signalerInfoBatterie, and reads its state back through inspection
 * methods.
 */
package com.belveren.terminauxmobiles.proxy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.belveren.terminauxmobiles.libaidl.IContrat;
import com.belveren.terminauxmobiles.libaidl.InfoBatterie;
import com.belveren.terminauxmobiles.libaidl.InfoCompteRenduDateHeure;
import com.belveren.terminauxmobiles.libaidl.InfoReseau;
import com.belveren.terminauxmobiles.libaidl.InfoScan;
import com.belveren.terminauxmobiles.libaidl.InfoZip;
import com.belveren.terminauxmobiles.libaidl.OptionsScanner;
import com.belveren.terminauxmobiles.libaidl.TypesCode;
import com.belveren.terminauxmobiles.libaidl.TypesReseau;
import com.belveren.terminauxmobiles.proxy.log.IGestionnaireLog;
import com.belveren.terminauxmobiles.serviceframeworkpda.FrameworkPDAService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

/** Each job of Proxy and its specialised proxies, joined to the service as the example joins them. */
@RunWith(RobolectricTestRunner.class)
public class ProxyTest {

    private final Proxy _proxy = Proxy.getInstance();
    private final List<String> _logs = new ArrayList<>();
    private final List<Object> _recus = new ArrayList<>();
    private Application _application;
    private FrameworkPDAService _service;
    /**
     * Counts calls to the connection callback, to prove it runs once per requested connection.
     */
    private int _connexions = 0;

    @Before
    public void connecter() {
        _application = RuntimeEnvironment.getApplication();
        _service = Exemple.brancherService(_application);
        _proxy.setGestionnaireLog(new IGestionnaireLog() {
            public void logguerException(Exception ex) { _logs.add(ex.toString()); }
            public void logguerException(Exception ex, String message) { _logs.add(message); }
            public void logguerInfo(String texte) { _logs.add(texte); }
        });
        // connecter returns true when the bind request is accepted; the connection itself arrives
        // on the looper below.
        assertTrue(_proxy.connecter(_application, () -> _connexions++));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void deconnecter() throws Exception {
        _proxy.deconnecter();
    }

    @Test
    public void connexion() {
        assertEquals(1, _connexions);
        assertTrue(_proxy.estConnecteAuService());
        Object[] proxies = {_proxy.proxyScanner(), _proxy.proxyBatterie(), _proxy.proxySupport(), _proxy.proxyEcran(),
                _proxy.proxyReseau(), _proxy.proxySon(), _proxy.proxyAdmin(), _proxy.proxyZip(),
                _proxy.proxyClefValeurPersistant(), _proxy.proxyMateriel()};
        for (Object proxy : proxies) {
            assertNotNull(proxy);
        }
        // The exact text logged on connection.
        assertTrue(_logs.contains("[Proxy:onServiceConnected] - Connecté au service framework PDA"));
    }

    @Test
    public void serviceNonInstalle() throws Exception {
        // @Before already connected, so the proxy is released before binding fails.
        _proxy.deconnecter();
        // From here, bindService refuses this action, as when the service app is not installed.
        shadowOf(_application).declareActionUnbindable(Exemple.PAQUET_SERVICE + ".FrameworkPDAService");
        // With the bind refused, connecter returns false and no specialised proxy is created.
        assertFalse(_proxy.connecter(_application, () -> _connexions++));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(_proxy.estConnecteAuService());
        assertNull(_proxy.proxyScanner());
    }

    @Test
    public void deconnexion() throws Exception {
        _proxy.deconnecter();
        assertFalse(_proxy.estConnecteAuService());
        // Disconnecting drops the specialised proxies, so their accessors return null.
        assertNull(_proxy.proxyScanner());
        assertNull(_proxy.proxyMateriel());

        // Connected again, the first subscriber no longer receives: the request arrives once.
        _proxy.connecter(_application, () -> _connexions++);
        shadowOf(Looper.getMainLooper()).idle();
        _proxy.proxyMateriel().setRecepteurDemandeFermetureAppsClientes(() -> _recus.add("fermeture"));
        _service.demanderFermetureAppsClientes();
        assertEquals(1, _recus.size());

        // A service gone before the unsubscription: the proxy is still torn down and binds again.
        _proxy.deconnecter();
        // The real contract, which the wrapper below forwards calls to.
        IContrat contrat = IContrat.Stub.asInterface(_service.onBind(null));
        Binder mourant = new Binder();
        // A dynamic proxy forwards each IContrat call to the real contract except
        // callbackDesabonner, which throws DeadObjectException. attachInterface makes asInterface
        // return it, so the client uses it directly.
        mourant.attachInterface((IContrat) java.lang.reflect.Proxy.newProxyInstance(IContrat.class.getClassLoader(),
                new Class<?>[] {IContrat.class}, (instance, methode, arguments) -> {
                    if (methode.getName().equals("callbackDesabonner")) {
                        throw new DeadObjectException();
                    }
                    return methode.invoke(contrat, arguments);
                }), IContrat.class.getName());
        Exemple.brancherBinder(_application, mourant);
        _proxy.connecter(_application, () -> _connexions++);
        shadowOf(Looper.getMainLooper()).idle();
        // The unsubscribe fails with DeadObjectException, yet the proxy still has to end up
        // disconnected.
        _proxy.deconnecter();
        assertFalse(_proxy.estConnecteAuService());
        // Binding again succeeds, so the failed teardown left no stale state.
        assertTrue(_proxy.connecter(_application, () -> _connexions++));
    }

    @Test
    public void reconnexionNonDemandee() throws Exception {
        ProxyScanner scanner = _proxy.proxyScanner();
        ProxyMateriel materiel = _proxy.proxyMateriel();
        scanner.setRecepteurNotificationScan(_recus::add);
        // Registers a second service for the same intent, so any new bind gets its binder.
        FrameworkPDAService nouveauService = Exemple.brancherService(_application);
        List<ServiceConnection> connexions = shadowOf(_application).getBoundServiceConnections();
        // Simulates the system dropping the latest binding, which the client did not ask for.
        connexions.get(connexions.size() - 1).onServiceDisconnected(
                new ComponentName(Exemple.PAQUET_SERVICE, FrameworkPDAService.class.getName()));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(_proxy.estConnecteAuService());
        // Still 1: reconnecting by itself does not run the connection callback again.
        assertEquals(1, _connexions);
        // The dropped binding is released, so only the new one can call back.
        assertEquals(1, shadowOf(_application).getBoundServiceConnections().size());
        // The same proxy objects are kept, so references the client holds stay valid across the
        // reconnection.
        assertSame(scanner, _proxy.proxyScanner());
        assertSame(materiel, _proxy.proxyMateriel());
        scanner.scannerActiver();
        // The old service no longer delivers, and codeLire there returns false; only the new one
        // sends the scan.
        assertFalse(_service.codeLire(TypesCode.EAN13, "3017620422003"));
        assertTrue(nouveauService.codeLire(TypesCode.EAN13, "3017620422003"));
        assertEquals(1, _recus.size());
    }

    @Test
    public void callbacksSuspendusPuisRepris() throws Exception {
        _proxy.proxyBatterie().setRecepteurNotificationInfoBatterie(_recus::add);
        // Callbacks are suspended after the receiver is set, so the report below arrives while
        // suspended.
        _proxy.callbacksSuspendre();
        _service.signalerInfoBatterie(new InfoBatterie(40, false, new Date()));
        assertTrue(_recus.isEmpty());
        _proxy.callbacksReprendre();
        InfoBatterie infoBatterie = new InfoBatterie(41, false, new Date());
        _service.signalerInfoBatterie(infoBatterie);
        // Only the report sent after resuming arrives; the one sent while suspended is dropped,
        // not replayed.
        assertEquals(List.of(infoBatterie), _recus);
    }

    @Test
    public void scanner() throws Exception {
        ProxyScanner scanner = _proxy.proxyScanner();
        scanner.setRecepteurNotificationScan(_recus::add);
        // The active state is an int: 0 for off, 1 for on.
        assertEquals(0, scanner.estScannerActif());
        // While the scanner is off, the service sends nothing and codeLire returns false.
        assertFalse(_service.codeLire(TypesCode.EAN13, "3017620422003"));
        scanner.scannerActiver();
        assertEquals(1, scanner.estScannerActif());

        // The trigger makes the service wait for a read, and a read ends the wait.
        scanner.scannerTriggerActiver();
        assertTrue(_service.estEnAttenteLecture());
        _service.codeLire(TypesCode.EAN13, "3017620422003");
        assertFalse(_service.estEnAttenteLecture());
        InfoScan infoScan = (InfoScan) _recus.get(0);
        assertEquals(TypesCode.EAN13, infoScan.get_codeType());
        assertEquals("3017620422003", infoScan.get_codeBarre());
        // A read with no code type reaches the receiver with a null type and the code text intact.
        _service.codeLire(null, "0105012345678900");
        infoScan = (InfoScan) _recus.get(1);
        assertNull(infoScan.get_codeType());
        assertEquals("0105012345678900", infoScan.get_codeBarre());
        scanner.scannerTriggerActiver();
        // Disabling the trigger also ends a pending wait.
        scanner.scannerTriggerDesactiver();
        assertFalse(_service.estEnAttenteLecture());
        scanner.scannerTriggerActiver();
        // scannerAttenteLectureDesactiver ends the wait the same way.
        scanner.scannerAttenteLectureDesactiver();
        assertFalse(_service.estEnAttenteLecture());

        OptionsScanner options = OptionsScanner.factory("{\"fEan13\":true}");
        scanner.scannerOptionsActualiser(options);
        // The options the service stores are the ones sent, compared field by field.
        assertTrue(options.fEstIdentifique(_service.optionsScannerObtenir()));
        // The obsolete variant passes raw text, which the service stores unchanged.
        scanner.scannerOptionsActualiser_obsolete("{\"firmware\":\"?&!\"}");
        assertEquals("{\"firmware\":\"?&!\"}", _service.optionsFirmwareObtenir());

        scanner.scannerDesactiver();
        assertEquals(0, scanner.estScannerActif());
    }

    @Test
    public void batterieEtReseau() throws Exception {
        _proxy.proxyBatterie().setRecepteurNotificationInfoBatterie(_recus::add);
        _proxy.proxyReseau().setRecepteurNotificationInfoReseau(_recus::add);
        // Before any report, the network type is AUCUN.
        assertEquals(TypesReseau.AUCUN, _proxy.proxyReseau().infoReseauRecuperer().get_typeReseauConnecte());

        InfoBatterie infoBatterie = new InfoBatterie(75, true, new Date());
        InfoReseau infoReseau = new InfoReseau(TypesReseau.WIFI, new Date(), "00:11:22:33:44:55", "127.0.0.1", 72, 3,
                "ENABLED", "magasin", 4, "66:77:88:99:aa:bb", "COMPLETED", 2.5, -60, 2412, true);
        _service.signalerInfoBatterie(infoBatterie);
        _service.signalerInfoReseau(infoReseau);
        // Notifications arrive in the order they were signalled.
        assertEquals(List.of(infoBatterie, infoReseau), _recus);
        // The proxy keeps and returns the very object from the last notification, not a copy.
        assertSame(infoBatterie, _proxy.proxyBatterie().recupererInfosBatterie());
        assertSame(infoReseau, _proxy.proxyReseau().infoReseauRecuperer());
    }

    @Test
    public void support() throws Exception {
        ProxySupport support = _proxy.proxySupport();
        // Before supportDeverrouiller, supportAllumer(3) leaves the position at "0".
        support.supportAllumer(3);
        assertEquals("0", support.supportPositionObtenir());
        support.supportDeverrouiller();
        support.supportAllumer(3);
        support.supportVerrouiller();
        // After unlocking, lighting position 3 and locking again, the position reads "3";
        // supportEteindre brings it back to "0".
        assertEquals("3", support.supportPositionObtenir());
        support.supportEteindre();
        assertEquals("0", support.supportPositionObtenir());

        support.chargeRapideActiver();
        assertTrue(support.modeChargeRapideRecuperer());
        support.chargeRapideDesactiver();
        assertFalse(support.modeChargeRapideRecuperer());
    }

    @Test
    public void son() throws Exception {
        ProxySon son = _proxy.proxySon();
        // The file that SON_SCANACHAT_SCANOK maps to, under the external storage directory.
        File fichierSon = new File(Environment.getExternalStorageDirectory(),
                "Belveren/Creations/FloraPDA/Sons/SCANACHAT_ScanOk.0001.mp3");
        fichierSon.getParentFile().mkdirs();
        // One byte is enough for sonEmbarqueLire to return true.
        Files.write(fichierSon.toPath(), new byte[]{1});

        assertTrue(son.sonEmbarqueLire(ProxySon.SON_SCANACHAT_SCANOK));
        assertEquals(fichierSon.getAbsolutePath(), _service.sonEnCoursObtenir());
        son.sonArreter();
        assertNull(_service.sonEnCoursObtenir());
        // An unknown id gives false, and so does SON_DRIVE_CLIC, whose file is never created here.
        assertFalse(son.sonEmbarqueLire(999));
        assertFalse(son.sonEmbarqueLire(ProxySon.SON_DRIVE_CLIC));

        son.sonVolumeDefinir(30);
        assertEquals(30, son.sonVolumeObtenir());
        son.beepJouer(440, 200, 80);
        // The beep's frequency, duration and third value are passed on in call order.
        assertArrayEquals(new int[]{440, 200, 80}, _service.dernierBeepObtenir());
    }

    @Test
    public void admin() throws Exception {
        ProxyAdmin admin = _proxy.proxyAdmin();
        admin.setRecepteurNotificationCompteRenduMajDateHeure(_recus::add);
        // The first request succeeds. The second passes a non-numeric value ("demain") and gets a
        // failure report. Both reports are read right after the calls, with no looper idle.
        admin.dateHeureMettreAJour("demande-42", "1700000000", "14/11/2023 22:13:20");
        admin.dateHeureMettreAJour("demande-43", "demain", "15/11/2023");
        InfoCompteRenduDateHeure reussite = (InfoCompteRenduDateHeure) _recus.get(0);
        InfoCompteRenduDateHeure echec = (InfoCompteRenduDateHeure) _recus.get(1);
        assertEquals(FrameworkPDAService.COMPTE_RENDU_SUCCES, reussite.get_compteRendu());
        assertTrue(reussite.get_message().contains("demande-42"));
        assertEquals(FrameworkPDAService.COMPTE_RENDU_ECHEC, echec.get_compteRendu());
        assertTrue(echec.get_message().contains("demande-43"));

        admin.rebooter();
        assertTrue(_service.estRedemarrageDemande());
        // Set after connecting, so the identifier is read at call time.
        Settings.Secure.putString(_application.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", admin.identifiantTerminalCourtRecuperer());
        // The hardware identifier is JSON text with an androidId key.
        assertEquals("a1b2c3", new JSONObject(admin.identifiantMaterielRecuperer()).getString("androidId"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), admin.infoVersion().get_versionSDK());
        assertEquals(Build.MODEL, admin.infoMaterielle().get_modele());
        // The restart time is a string of milliseconds, no later than now.
        assertTrue(Long.parseLong(admin.timeStampRedemarrageRecuperer()) <= System.currentTimeMillis());
    }

    @Test
    public void zip() throws Exception {
        File source = new File(_application.getCacheDir(), "inventaire.csv");
        Files.write(source.toPath(), "3017620422003;12\n".getBytes());
        File destination = new File(_application.getCacheDir(), "inventaire.zip");
        assertTrue(_proxy.proxyZip().fichierZipperSync(source.getPath(), destination.getPath()));
        // The entry is named after the source file's name, not its full path.
        try (ZipFile zip = new ZipFile(destination)) {
            assertEquals("3017620422003;12\n",
                    new String(zip.getInputStream(zip.getEntry("inventaire.csv")).readAllBytes()));
        }

        // The async reply may come from another thread. The poll waits up to 10 seconds, so the
        // test cannot hang.
        BlockingQueue<InfoZip> reponses = new ArrayBlockingQueue<>(1);
        _proxy.proxyZip().setReceptionNotificationReponseFichierZippe(reponses::add);
        _proxy.proxyZip().fichierZipperAsync(source.getPath(), destination.getPath() + ".2");
        InfoZip infoZip = reponses.poll(10, TimeUnit.SECONDS);
        assertEquals(destination.getPath() + ".2", infoZip.get_fichierZippe());
        assertTrue(infoZip.get_estCompresse());
    }

    @Test
    public void clefValeur() throws Exception {
        ProxyClefValeurPersistant clefValeur = _proxy.proxyClefValeurPersistant();
        assertTrue(clefValeur.clefEcrire("inventaire", "magasin", "code", "042"));
        assertEquals("042", clefValeur.clefLire("inventaire", "magasin", "code"));
        // A key that differs in its middle part is a different key and reads as null.
        assertNull(clefValeur.clefLire("inventaire", "rayon", "code"));
        assertTrue(clefValeur.clefSupprimer("inventaire", "magasin", "code"));
        assertNull(clefValeur.clefLire("inventaire", "magasin", "code"));
        // Deleting a key that is already gone returns false.
        assertFalse(clefValeur.clefSupprimer("inventaire", "magasin", "code"));
    }

    @Test
    public void materiel() {
        ProxyMateriel materiel = _proxy.proxyMateriel();
        materiel.setRecepteurNotificationInitialisationMateriel(info -> _recus.add(info.getEstMaterielPret()));
        materiel.setRecepteurDemandeFermetureAppsClientes(() -> _recus.add("fermeture"));
        materiel.infoInitialisationMaterielRecupererAsync();
        _service.demanderFermetureAppsClientes();
        // The initialisation report arrives before the close request, in call order.
        assertEquals(List.of(true, "fermeture"), _recus);
    }

    @Test
    public void ecran() throws Exception {
        _proxy.proxyEcran().retroEclairageDefinir(50);
        // The first entry logged under the ECRAN tag is expected at ERROR level.
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("ECRAN").get(0).type);
    }
}
