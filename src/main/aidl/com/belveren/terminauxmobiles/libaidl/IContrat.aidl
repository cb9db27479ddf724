package com.belveren.terminauxmobiles.libaidl;

import com.belveren.terminauxmobiles.libaidl.ICallback;
import com.belveren.terminauxmobiles.libaidl.InfoBatterie;
import com.belveren.terminauxmobiles.libaidl.InfoMaterielle;
import com.belveren.terminauxmobiles.libaidl.InfoReseau;
import com.belveren.terminauxmobiles.libaidl.InfoVersion;
import com.belveren.terminauxmobiles.libaidl.OptionsScanner;

/** Contrat du service framework PDA, tel que les proxies l'appellent. */
interface IContrat {
    // Callbacks
    void callbackAbonner(ICallback callback, String nomApplication);
    void callbackDesabonner(ICallback callback);
    void callbackSuspendre(ICallback callback);
    void callbackReprendre(ICallback callback);

    // Scanner
    boolean estScannerActif();
    void scannerOptionsActualiser_obsolete(String optionsFirmware);
    void scannerOptionsActualiser(in OptionsScanner parametresScanner);
    void scannerActiver();
    void scannerDesactiver();
    void scannerTriggerActiver();
    void scannerTriggerDesactiver();
    void scannerAttenteLectureDesactiver();

    // Batterie, réseau
    InfoBatterie infoBatterieRecuperer();
    InfoReseau infoReseauRecuperer();

    // Support
    void supportDeverrouiller();
    void supportVerrouiller();
    void supportAllumer(int position);
    void supportEteindre();
    String supportPositionRecuperer();
    void chargeRapideActiver();
    void chargeRapideDesactiver();
    boolean modeChargeRapideRecuperer();

    // Son
    boolean sonLire(String cheminFichier);
    void sonVolumeDefinir(int volume);
    void sonArreter();
    int sonVolumeObtenir();
    void beepJouer(int frequence, int duree, int volume);

    // Admin
    void rebooter();
    void dateHeureMettreAJour(String idDemandeMaj, String dateUnixSansChiffre, String dateFormatee);
    InfoVersion infoVersionRecuperer();
    InfoMaterielle infoMaterielleRecuperer();
    String identifiantUniqueRecuperer();
    String identifiantMaterielRecuperer();
    String timeStampDernierRedemarrageRecuperer();

    // Zip
    boolean fichierZipperSync(String nomFichierSource, String nomFichierDestination);
    void fichierZipperAsync(String nomFichierSource, String nomFichierDestination);

    // Clef valeur persistant
    boolean clefEcrire(String domaine, String espaceNommage, String clef, String valeur);
    boolean clefSupprimer(String domaine, String espaceNommage, String clef);
    String clefLire(String domaine, String espaceNommage, String clef);

    // Matériel
    void infoInitialisationMaterielRecupererAsync();
}
