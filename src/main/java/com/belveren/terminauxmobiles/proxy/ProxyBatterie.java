package com.belveren.terminauxmobiles.proxy;

import android.os.RemoteException;

import com.belveren.terminauxmobiles.libaidl.IContrat;
import com.belveren.terminauxmobiles.libaidl.InfoBatterie;

/** La classe d'aide à l'utilisation du service desc.batterie. Celle-xi enveloppe le code autour de
 * l'objet IBatterie codé en langage ENIX fourni par le service.
 * Il conviendra d'appeler cette classe de préférence depuis un Thread (voire une classe qui étend AsyncTask).
 */
public class ProxyBatterie implements IProxy {

	/**
	 * Set through setRecepteurNotificationInfoBatterie. It stays null until then, and
	 * notifications are ignored while it is null.
	 */
	private IRecepteurNotificationInfoBatterie _recepteurNotificationInfoBatterie;	
	private IContrat _contrat;
	
	/** Constructeur du ProxyBatterie
	 * Ne peut être instancié que via la connexion au service.
	 * @param contrat le méthode permettant de faire les appels FFI ENIX.
	 */
	public ProxyBatterie(IContrat contrat){
		// The contract is stored as given. recupererInfosBatterie throws NullPointerException
		// while it is null.
		_contrat = contrat;
	}
	
	/**
	 * Demande à la librairie runtime ENIX des informations sur l'état de la batterie.
	 * @return InfoBatterie les informations sur la batterie (état, niveau, type)
	 * @throws RemoteException
	 */
	public InfoBatterie recupererInfosBatterie() throws RemoteException {
		return _contrat.infoBatterieRecuperer();
	}
	


	/**
	 * Mettez à jour de votre récepteur de notification d'informations sur le batterie,
	 * ce récepteur sera informé lorsqu'il y aura une information batterie disponible.
	 * @param recepteur l'objet qui va recevoir la notification.
	 */
	public void setRecepteurNotificationInfoBatterie(IRecepteurNotificationInfoBatterie recepteur) {
		// Replaces any earlier receiver. Null turns delivery off.
		_recepteurNotificationInfoBatterie = recepteur;
	}

	/**
	 * Cette method sera appelée par le proxy lui-même dès lors qu'il y a une notification d'information batterie.
	 * @param infoBatterie les informations batterie
	 */
	public void surNotificationInfoBatterie(InfoBatterie infoBatterie) {
		// Without a receiver the battery information is dropped, not kept for later.
		if(_recepteurNotificationInfoBatterie != null){
			_recepteurNotificationInfoBatterie.notifierInfoBatterie(infoBatterie);
		}
	}

	@Override
	public void mettreAJourContrat(IContrat contrat) {
		// The receiver survives the swap. Only remote calls are affected.
		_contrat = contrat;
	}
}
