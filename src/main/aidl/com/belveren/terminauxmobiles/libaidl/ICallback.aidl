package com.belveren.terminauxmobiles.libaidl;

import com.belveren.terminauxmobiles.libaidl.InfoBatterie;
import com.belveren.terminauxmobiles.libaidl.InfoCompteRenduDateHeure;
import com.belveren.terminauxmobiles.libaidl.InfoInitialisationMateriel;
import com.belveren.terminauxmobiles.libaidl.InfoReseau;
import com.belveren.terminauxmobiles.libaidl.InfoScan;
import com.belveren.terminauxmobiles.libaidl.InfoZip;

/** Notifications du service framework PDA vers les applications clientes abonnées. */
oneway interface ICallback {
    void getInfoBatterie(in InfoBatterie infoBatterie);
    void getInfoReseau(in InfoReseau infoReseau);
    void getInfoScan(in InfoScan infoScan);
    void getFichierZippe(in InfoZip infoZip);
    void surMiseAJourDateHeure(in InfoCompteRenduDateHeure infoCompteRenduDateHeure);
    void surInfoInitialisationMateriel(in InfoInitialisationMateriel infoInitialisationMateriel);
    void surDemandeFermetureAppsClientes();
}
