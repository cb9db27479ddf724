/*
 * Keeps the terminal's state in fields of the service and exposes it through the bound contract:
 * the contract's setters only record values, which the public getters and the device-side methods
 * then read back. Subscribers are keyed by their callback's binder, and one lock on _abonnes
 * guards both the subscriber map and the suspended set. Each device event and each asynchronous
 * contract call goes through notifier, which copies the non-suspended callbacks under that lock
 * and calls them outside it; a RemoteException from one callback is logged, and the remaining
 * callbacks are still called. A read code reaches subscribers only between scannerActiver and
 * scannerDesactiver, and it also ends the wait for a read. Keys are stored in the
 * SharedPreferences file named by the domain, under "namespace/key", and clefSupprimer returns
 * false when that key is absent.
 */
package com.belveren.terminauxmobiles.serviceframeworkpda;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import com.belveren.terminauxmobiles.libaidl.ICallback;
import com.belveren.terminauxmobiles.libaidl.IContrat;
import com.belveren.terminauxmobiles.libaidl.InfoBatterie;
import com.belveren.terminauxmobiles.libaidl.InfoCompteRenduDateHeure;
import com.belveren.terminauxmobiles.libaidl.InfoInitialisationMateriel;
import com.belveren.terminauxmobiles.libaidl.InfoMaterielle;
import com.belveren.terminauxmobiles.libaidl.InfoReseau;
import com.belveren.terminauxmobiles.libaidl.InfoScan;
import com.belveren.terminauxmobiles.libaidl.InfoVersion;
import com.belveren.terminauxmobiles.libaidl.InfoZip;
import com.belveren.terminauxmobiles.libaidl.OptionsScanner;
import com.belveren.terminauxmobiles.libaidl.TypesCode;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the terminal's FrameworkPDA service, an app that drives the terminal's hardware and
 * cannot be had here. Each contract method does the plain thing with state kept in the service.
 * The public methods outside the contract stand for the device itself: a code read by the scan
 * head, a new battery or network state, the system asking client apps to close.
 */
public class FrameworkPDAService extends Service {

    private static final String TAG = "FrameworkPDAService";
    /** Result codes of the date/time update report. */
    public static final int COMPTE_RENDU_SUCCES = 0;
    public static final int COMPTE_RENDU_ECHEC = -1;

    private final Contrat _contrat = new Contrat();
    private final Map<IBinder, ICallback> _abonnes = new LinkedHashMap<>();
    private final Set<IBinder> _abonnesSuspendus = new HashSet<>();
    private boolean _materielPret = false;
    private boolean _scannerActif = false;
    private boolean _attenteLecture = false;
    private OptionsScanner _optionsScanner;
    private String _optionsFirmware;
    private InfoBatterie _infoBatterie;
    private InfoReseau _infoReseau = new InfoReseau();
    private boolean _supportVerrouille = true;
    private int _positionSupport = 0;
    private boolean _chargeRapide = false;
    private String _sonEnCours;
    private int _volume = 50;
    private int[] _dernierBeep;
    private boolean _redemarrageDemande = false;

    @Override
    public void onCreate() {
        super.onCreate();
        _materielPret = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return _contrat;
    }

    //region le terminal
    /**
     * The scan head reads a code. While the scanner is active the read ends the wait for a read
     * and goes to the subscribers; otherwise it is lost.
     * @return true if the read was sent
     */
    public boolean codeLire(TypesCode typeCode, String codeBarre) {
        if (!_scannerActif) {
            return false;
        }
        _attenteLecture = false;
        InfoScan infoScan = new InfoScan(typeCode, codeBarre,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.FRANCE).format(new Date()));
        notifier(callback -> callback.getInfoScan(infoScan));
        return true;
    }

    /** The device reports a new battery state. */
    public void signalerInfoBatterie(InfoBatterie infoBatterie) {
        _infoBatterie = infoBatterie;
        notifier(callback -> callback.getInfoBatterie(infoBatterie));
    }

    /** The device reports a new network state. */
    public void signalerInfoReseau(InfoReseau infoReseau) {
        _infoReseau = infoReseau;
        notifier(callback -> callback.getInfoReseau(infoReseau));
    }

    /** The system asks the client applications to close. */
    public void demanderFermetureAppsClientes() {
        notifier(ICallback::surDemandeFermetureAppsClientes);
    }

    public boolean estEnAttenteLecture() {
        return _attenteLecture;
    }

    public OptionsScanner optionsScannerObtenir() {
        return _optionsScanner;
    }

    public String optionsFirmwareObtenir() {
        return _optionsFirmware;
    }

    public String sonEnCoursObtenir() {
        return _sonEnCours;
    }

    public int[] dernierBeepObtenir() {
        return _dernierBeep;
    }

    public boolean estRedemarrageDemande() {
        return _redemarrageDemande;
    }
    //endregion

    private interface Notification {
        void envoyer(ICallback callback) throws RemoteException;
    }

    /** Sends a notification to every subscriber that is not suspended. */
    private void notifier(Notification notification) {
        List<ICallback> destinataires = new ArrayList<>();
        synchronized (_abonnes) {
            for (Map.Entry<IBinder, ICallback> abonne : _abonnes.entrySet()) {
                if (!_abonnesSuspendus.contains(abonne.getKey())) {
                    destinataires.add(abonne.getValue());
                }
            }
        }
        for (ICallback callback : destinataires) {
            try {
                notification.envoyer(callback);
            } catch (RemoteException e) {
                Log.e(TAG, "Notification non remise", e);
            }
        }
    }

    private static boolean zipper(String nomFichierSource, String nomFichierDestination) {
        File source = new File(nomFichierSource);
        try (InputStream entree = new FileInputStream(source);
             ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(nomFichierDestination))) {
            zip.putNextEntry(new ZipEntry(source.getName()));
            entree.transferTo(zip);
            zip.closeEntry();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "Compression impossible de " + nomFichierSource, e);
            return false;
        }
    }

    private SharedPreferences preferences(String domaine) {
        return getSharedPreferences(domaine, MODE_PRIVATE);
    }

    private static String clefComplete(String espaceNommage, String clef) {
        return espaceNommage + "/" + clef;
    }

    private String androidId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private class Contrat extends IContrat.Stub {

        @Override
        public void callbackAbonner(ICallback callback, String nomApplication) {
            Log.i(TAG, "Abonnement de " + nomApplication);
            synchronized (_abonnes) {
                _abonnes.put(callback.asBinder(), callback);
            }
        }

        @Override
        public void callbackDesabonner(ICallback callback) {
            synchronized (_abonnes) {
                _abonnes.remove(callback.asBinder());
                _abonnesSuspendus.remove(callback.asBinder());
            }
        }

        @Override
        public void callbackSuspendre(ICallback callback) {
            synchronized (_abonnes) {
                _abonnesSuspendus.add(callback.asBinder());
            }
        }

        @Override
        public void callbackReprendre(ICallback callback) {
            synchronized (_abonnes) {
                _abonnesSuspendus.remove(callback.asBinder());
            }
        }

        @Override
        public boolean estScannerActif() {
            return _scannerActif;
        }

        @Override
        public void scannerOptionsActualiser_obsolete(String optionsFirmware) {
            _optionsFirmware = optionsFirmware;
        }

        @Override
        public void scannerOptionsActualiser(OptionsScanner parametresScanner) {
            _optionsScanner = parametresScanner;
        }

        @Override
        public void scannerActiver() {
            _scannerActif = true;
        }

        @Override
        public void scannerDesactiver() {
            _scannerActif = false;
        }

        @Override
        public void scannerTriggerActiver() {
            _attenteLecture = true;
        }

        @Override
        public void scannerTriggerDesactiver() {
            _attenteLecture = false;
        }

        @Override
        public void scannerAttenteLectureDesactiver() {
            _attenteLecture = false;
        }

        @Override
        public InfoBatterie infoBatterieRecuperer() {
            return _infoBatterie;
        }

        @Override
        public InfoReseau infoReseauRecuperer() {
            return _infoReseau;
        }

        @Override
        public void supportDeverrouiller() {
            _supportVerrouille = false;
        }

        @Override
        public void supportVerrouiller() {
            _supportVerrouille = true;
        }

        @Override
        public void supportAllumer(int position) {
            if (!_supportVerrouille) {
                _positionSupport = position;
            }
        }

        @Override
        public void supportEteindre() {
            _positionSupport = 0;
        }

        @Override
        public String supportPositionRecuperer() {
            return String.valueOf(_positionSupport);
        }

        @Override
        public void chargeRapideActiver() {
            _chargeRapide = true;
        }

        @Override
        public void chargeRapideDesactiver() {
            _chargeRapide = false;
        }

        @Override
        public boolean modeChargeRapideRecuperer() {
            return _chargeRapide;
        }

        @Override
        public boolean sonLire(String cheminFichier) {
            if (!new File(cheminFichier).isFile() || !cheminFichier.toLowerCase(Locale.ROOT).endsWith(".mp3")) {
                return false;
            }
            _sonEnCours = cheminFichier;
            return true;
        }

        @Override
        public void sonVolumeDefinir(int volume) {
            _volume = volume;
        }

        @Override
        public void sonArreter() {
            _sonEnCours = null;
        }

        @Override
        public int sonVolumeObtenir() {
            return _volume;
        }

        @Override
        public void beepJouer(int frequence, int duree, int volume) {
            _dernierBeep = new int[]{frequence, duree, volume};
        }

        @Override
        public void rebooter() {
            _redemarrageDemande = true;
        }

        @Override
        public void dateHeureMettreAJour(String idDemandeMaj, String dateUnixSansChiffre, String dateFormatee) {
            int compteRendu;
            try {
                Long.parseLong(dateUnixSansChiffre);
                compteRendu = COMPTE_RENDU_SUCCES;
            } catch (NumberFormatException e) {
                compteRendu = COMPTE_RENDU_ECHEC;
            }
            InfoCompteRenduDateHeure infoCompteRendu = new InfoCompteRenduDateHeure(compteRendu, idDemandeMaj + " : " + dateFormatee);
            notifier(callback -> callback.surMiseAJourDateHeure(infoCompteRendu));
        }

        /** This device has no EMDK, MX or barcode firmware component: those versions are null. */
        @Override
        public InfoVersion infoVersionRecuperer() {
            return new InfoVersion(String.valueOf(Build.VERSION.SDK_INT), Build.VERSION.RELEASE, Build.DISPLAY, null, null, null);
        }

        @Override
        @SuppressWarnings("deprecation")
        public InfoMaterielle infoMaterielleRecuperer() {
            return new InfoMaterielle(Build.MANUFACTURER, Build.MODEL, Build.HARDWARE, Build.SERIAL);
        }

        @Override
        public String identifiantUniqueRecuperer() {
            return androidId();
        }

        @Override
        public String identifiantMaterielRecuperer() throws RemoteException {
            try {
                return new JSONObject()
                        .put("androidId", androidId())
                        .put("fabricant", Build.MANUFACTURER)
                        .put("modele", Build.MODEL)
                        .put("materiel", Build.HARDWARE)
                        .toString();
            } catch (JSONException e) {
                throw new RemoteException(e.getMessage());
            }
        }

        @Override
        public String timeStampDernierRedemarrageRecuperer() {
            return String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime());
        }

        @Override
        public boolean fichierZipperSync(String nomFichierSource, String nomFichierDestination) {
            return zipper(nomFichierSource, nomFichierDestination);
        }

        @Override
        public void fichierZipperAsync(String nomFichierSource, String nomFichierDestination) {
            new Thread(() -> {
                boolean resultat = zipper(nomFichierSource, nomFichierDestination);
                notifier(callback -> callback.getFichierZippe(new InfoZip(nomFichierDestination, resultat)));
            }).start();
        }

        @Override
        public boolean clefEcrire(String domaine, String espaceNommage, String clef, String valeur) {
            return preferences(domaine).edit().putString(clefComplete(espaceNommage, clef), valeur).commit();
        }

        @Override
        public boolean clefSupprimer(String domaine, String espaceNommage, String clef) {
            SharedPreferences preferences = preferences(domaine);
            String clefComplete = clefComplete(espaceNommage, clef);
            return preferences.contains(clefComplete) && preferences.edit().remove(clefComplete).commit();
        }

        @Override
        public String clefLire(String domaine, String espaceNommage, String clef) {
            return preferences(domaine).getString(clefComplete(espaceNommage, clef), null);
        }

        @Override
        public void infoInitialisationMaterielRecupererAsync() {
            InfoInitialisationMateriel info = new InfoInitialisationMateriel(_materielPret);
            notifier(callback -> callback.surInfoInitialisationMateriel(info));
        }
    }
}
