package com.belveren.terminauxmobiles.proxy;

import android.os.RemoteException;

import com.belveren.terminauxmobiles.libaidl.IContrat;
import com.belveren.terminauxmobiles.libaidl.InfoCompteRenduDateHeure;
import com.belveren.terminauxmobiles.libaidl.InfoMaterielle;
import com.belveren.terminauxmobiles.libaidl.InfoVersion;

/** La classe d'aide à l'utilisation du service desc.admin. Celle-xi enveloppe le code autour de
 * l'objet IAdmin codé en langage ENIX fourni par le service.
 * Il conviendra d'appeler cette classe de préférence depuis un Thread (voire une classe qui étend AsyncTask).
 */
public class ProxyAdmin implements IProxy {

	/** L'objet IContrat fourni par le service via la méthode connexion. */
	private IContrat _contrat;
	
	/** Le récepteur de notification de compte rendu pour la mise à jour de la date heure
	 */
	private IRecepteurNotificationCompteRenduMajDateHeure _recepteurNotificationCompteRenduMajDateHeure;
	
	/** Constructeur du ProxyAdmin.
	 * Ne peut être instancié que via la connexion au service.
	 * @param contrat le méthode permettant de faire les appels FFI ENIX.
	 */
	public ProxyAdmin(IContrat contrat){
		// The contract is stored as given. Every remote method dereferences it, so with a null
		// contract they throw NullPointerException until mettreAJourContrat supplies one.
		_contrat = contrat;
	}

	/**
	 * Demande de reboot du matériel
	 */
	public void rebooter() throws RemoteException {
		// Only sends the request. Any failure on the service side reaches the caller as
		// RemoteException.
		_contrat.rebooter(); 
		
	}
	
	/**
	 * Demande de mise à jour date heure / set proprio personalisé
	 *
	 * @param idDemandeMaj l'identifiant d'une requete. Sera renvoyé dans le compte rendu de mise à jour.
	 * @param dateUnixSansChiffre la date en format unix sans les 3 chiffres finaux
	 * @param dateFormatee la date formatée
	 * @throws RemoteException
	 */
	public void dateHeureMettreAJour(String idDemandeMaj, String dateUnixSansChiffre, String dateFormatee) throws RemoteException {
		// The three strings are relayed unchanged, and nothing is returned here. The result
		// arrives later through surNotificationCompteRenduMajDateHeure, carrying idDemandeMaj so
		// the caller can match it to this request.
		_contrat.dateHeureMettreAJour(idDemandeMaj, dateUnixSansChiffre, dateFormatee);
	}
	
	/**
	 * Obtenir des infos de version sur le firmware et l'apk
	 * @return InfoVersion la version du service.
	 */
	public InfoVersion infoVersion() throws RemoteException {           
		return _contrat.infoVersionRecuperer();
	}

	/**
	 * Obtenir des infos du matériel (best effort)
	 * @return InfoMaterielle la version du materiel
	 */
	public InfoMaterielle infoMaterielle() throws RemoteException {       
		return _contrat.infoMaterielleRecuperer();
	}

	/**
	 * Mettez à jour de votre récepteur de notification de compte rendu date heure,
	 * ce récepteur sera informé lorsqu'il y aura une information de compte rendu date heure.
	 * @param recepteur l'objet qui va recevoir la notification.
	 */
	public void setRecepteurNotificationCompteRenduMajDateHeure(IRecepteurNotificationCompteRenduMajDateHeure recepteur) {
		// Replaces any earlier receiver. Passing null stops delivery of reports.
		_recepteurNotificationCompteRenduMajDateHeure = recepteur;		
	}

	/**
	 * Cette méthode sera appelée par le proxy lui-même dès lors qu'il y a une notification de compte rendu date heure.
	 * @param infoCompteRenduDateHeure Mise à jour date heure
	 */
	public void surNotificationCompteRenduMajDateHeure(InfoCompteRenduDateHeure infoCompteRenduDateHeure) {
		// With no receiver set, the report is dropped and nothing is queued. A receiver registered
		// later will not see past reports.
		if(_recepteurNotificationCompteRenduMajDateHeure != null) {
			_recepteurNotificationCompteRenduMajDateHeure.notifierCompteRenduMajDateHeure(infoCompteRenduDateHeure);
		}
	}

	/**
	 * L'identifiant court unique du terminal dans le service resto
	 * @return l'identifiant du terminal côté service resto
	 * @throws RemoteException
	 */
	public String identifiantTerminalCourtRecuperer() throws RemoteException {
		// The contract method is identifiantUniqueRecuperer. The short-identifier naming exists
		// only in this proxy.
		return _contrat.identifiantUniqueRecuperer();		
	}

	/**
	 * Obtenir des infos de ids sur le matériel
	 * @return la chaine en JSON
	 */
	public String identifiantMaterielRecuperer() throws RemoteException {
		// The JSON string is returned as received. It is not parsed here.
		return _contrat.identifiantMaterielRecuperer();
	}

	/**
	 * Recuperation du timestamp du dernier redemarrage du peripherique
	 * @return String le timestamp en cours
	 * @throws RemoteException
	 */
	public String timeStampRedemarrageRecuperer() throws RemoteException {
		return _contrat.timeStampDernierRedemarrageRecuperer();
	}

	@Override
	public void mettreAJourContrat(IContrat contrat) {
		// Only the contract is swapped on connection or disconnection. The registered receiver is
		// kept, and all later calls use the new contract.
		_contrat = contrat;
	}

}
