package com.belveren.terminauxmobiles.proxy;

import android.os.RemoteException;

import com.belveren.terminauxmobiles.libaidl.IContrat;
import com.belveren.terminauxmobiles.libaidl.InfoReseau;

/** La classe d'aide à l'utilisation du service desc.réseau. Celle-xi enveloppe le code autour de
 * l'objet IRéseau codé en langage ENIX fourni par le service.
 *
 * Il conviendra d'appeler cette classe de préférence depuis un Thread (voire une classe qui étend AsyncTask).
 */
public class ProxyReseau implements IProxy {

	/** L'objet IContrat fourni par le service via la méthode connexion. */
	private IContrat _contrat;
	
	/** Le récepteur de notification des informations réseau.*/
	private IRecepteurNotificationInfoReseau _recepteurNotificationInfoReseau;


	/** Constructeur du ProxyReseau
	 * Ne peut être instancié que via la connexion au service.
	 * @param contrat Le méthode permettant de faire les appels FFI ENIX.
	 */
	public ProxyReseau(IContrat contrat){
		// The contract is stored as given. infoReseauRecuperer throws NullPointerException while
		// it is null.
		_contrat = contrat;
	}
	
	/**
	 * Demande à la librairie runtime ENIX des informations sur le réseau (statut, normes)
	 * @return L'objet interne InfoReseau contenant les informations sur le réseau (statut, normes)
	 * @throws RemoteException
	 */
	public InfoReseau infoReseauRecuperer() throws RemoteException {
		// Synchronous query, as opposed to the pushed notifications below.
		return _contrat.infoReseauRecuperer();
	}
	
	/**
	 * Mettez à jour de votre récepteur de notification des informations relatives au réseau (statut et normes),
	 * ce récepteur sera informé lorsqu'il y aura une information réseau disponible.
	 * @param recepteur l'objet qui va recevoir la notification.
	 */
	public void setRecepteurNotificationInfoReseau(IRecepteurNotificationInfoReseau recepteur) {
		// Replaces any earlier receiver. Passing null stops delivery.
		_recepteurNotificationInfoReseau = recepteur;
	}

	/**
	 * Cette méthode sera appelée par le proxy lui-même dès lors qu'il y a une notification réseau.
	 * @param infoReseau L'information sur le réseau (statut et normes)
	 */
	public void surNotificationInfoReseau(InfoReseau infoReseau) {
		// Network information that arrives with no receiver is dropped.
		if(_recepteurNotificationInfoReseau != null){
			_recepteurNotificationInfoReseau.notifierInfoReseau(infoReseau);
		}
	}

	@Override
	public void mettreAJourContrat(IContrat contrat) {
		// The receiver is kept across the swap.
		_contrat = contrat;
	}
}
