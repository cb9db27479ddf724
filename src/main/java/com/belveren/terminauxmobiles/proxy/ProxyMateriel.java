package com.belveren.terminauxmobiles.proxy;

import com.belveren.terminauxmobiles.libaidl.IContrat;
import com.belveren.terminauxmobiles.libaidl.InfoInitialisationMateriel;
import com.belveren.terminauxmobiles.liblogs.DomainesFonctionnels;
import com.belveren.terminauxmobiles.liblogs.LogsBelveren;
import com.belveren.terminauxmobiles.liblogs.SuiviExecutionMethode;

/**
 * La classe d'aide à l'utilisation du service desc.materiel. Celle-xi enveloppe le code autour de
 * l'objet IMateriel codé en langage ENIX fourni par le service.
 * Il conviendra d'appeler cette classe de préférence depuis un Thread (voire une classe qui étend AsyncTask).
 * 
 *
 */
public class ProxyMateriel implements IProxy {

	/** L'objet IContrat fourni par le service via la méthode connexion. */
	private IContrat _contrat;

	/** Le récepteur de notification d'initialisation ENIX et matérielle
	 */
	private IRecepteurNotificationInitialisationMateriel _recepteurNotificationInitialisationMateriel;

	/** Le récepteur de notification de demande de fermeture des apps clientes
	 */
	private IRecepteurDemandeFermetureAppsClientes _recepteurDemandeFermetureAppsClientes;
	
	/**
	 * Constructeur du ProxyMateriel
	 * Ne peut être instancié que via la connexion au service.
	 * 
	 * @param contrat Le méthode permettant de faire les appels FFI ENIX.
	 */
	public ProxyMateriel(IContrat contrat) {
		_contrat = contrat;
	}

	/**
	 * Demande de manière asynchrone les informations relatives à l'initialisation ENIX et matérielle.
	 * Le résultat est transmis via le récepteur de notification d'initialisation matérielle.
	 */
	public void infoInitialisationMaterielRecupererAsync() {
		// Timing starts before the remote call, and marquerFin runs in finally, so failed calls
		// are measured too.
		SuiviExecutionMethode suiviExecutionMethode = new SuiviExecutionMethode();
		try {
			// Only triggers the request. The answer comes later through
			// surNotificationInfoInitialisationMateriel.
			_contrat.infoInitialisationMaterielRecupererAsync();
		} catch (Exception e) {
			// Every exception, RemoteException included, is logged and swallowed, so this method
			// never throws. The caller cannot tell a failed request from a pending answer.
			LogsBelveren.e(DomainesFonctionnels.PROXY_SVC_MATERIEL, e);
        } finally {
            suiviExecutionMethode.marquerFin();
        }
	}

	/**
	 * Mettez à jour de votre récepteur de notification d'initialisation ENIX et matérielle.
	 * Cet recepteur sera informé lorsqu'il y aura une information du matériel disponible (hard),
	 * à savoir présence ou non du scanner et contexte ENIX (mode utilisateur ou administrateur).
	 * 
	 * @param recepteur L'objet qui va recevoir la notification.
	 */
	public void setRecepteurNotificationInitialisationMateriel(IRecepteurNotificationInitialisationMateriel recepteur) {
		// Register before calling infoInitialisationMaterielRecupererAsync. An answer that arrives
		// with no receiver set is lost.
		_recepteurNotificationInitialisationMateriel = recepteur;
	}

	/**
	 * Cette méthode sera appelée par le proxy lui-même dès lors qu'il y a une notification d'information matériel.
	 * 
	 * @param infoInitialisationMateriel La description interne du matériel.
	 * e.g. pourquoi présence du scanner et contexte ENIX.
	 */
	public void surNotificationInfoInitialisationMateriel(InfoInitialisationMateriel infoInitialisationMateriel) {
		// Without a receiver the information is dropped and not replayed.
		if (_recepteurNotificationInitialisationMateriel != null) {
			_recepteurNotificationInitialisationMateriel.notifierInfoMaterielPret(infoInitialisationMateriel);
		}
	}

	/**
	 * Mettez à jour de votre récepteur de notification de demande de fermeture des apps clientes.
	 * Cet recepteur sera informé lorsqu'il y aura une demande de fermeture des apps clientes.
	 *
	 * @param recepteur L'objet qui va recevoir la notification
	 */
	public void setRecepteurDemandeFermetureAppsClientes(IRecepteurDemandeFermetureAppsClientes recepteur){
		// Replaces any earlier receiver. Null turns delivery off.
		_recepteurDemandeFermetureAppsClientes = recepteur;
	}

	/**
	 * Cette méthode sera appelée par le proxy lui-même dès lors qu'il y a une notification de demande de fermeture.
	 *
	 */
	public void surNotificationDemandeFermetureAppsClientes() {
		// The request is silently ignored when no receiver is registered.
		if (_recepteurDemandeFermetureAppsClientes != null) {
			_recepteurDemandeFermetureAppsClientes.surDemandeFermetureAppsClientes();
		}
	}

	@Override
	public void mettreAJourContrat(IContrat contrat) {
		// Both receivers are kept. Only the contract used for remote calls changes.
		_contrat = contrat;
	}
}
