package com.belveren.terminauxmobiles.proxy;

import android.os.RemoteException;

import com.belveren.terminauxmobiles.libaidl.IContrat;

/** La classe d'aide à l'utilisation du service desc.support. Celle-xi enveloppe le code autour de
 * l'objet ISupport codé en langage ENIX fourni par le service.
 *
 * Il conviendra d'appeler cette classe de préférence depuis un Thread (voire une classe qui étend AsyncTask).
 */
public class ProxySupport implements IProxy {

	/** L'objet IContrat fourni par le service via la méthode connexion. */
	private IContrat _contrat;

	/** Constructeur du ProxySupport
	 * Ne peut être instancié que via la connexion au service.
	 * @param contrat le méthode permettant de faire les appels FFI ENIX.
	 */
	public ProxySupport(IContrat contrat){
		// The contract is stored as given. Every support command throws NullPointerException while
		// it is null.
		_contrat = contrat;
	}

	/**
	 * Déverrouillage du verrou applicatif du support
	 *  (ce verrou doit être verrouillé juste après chaque utilisation)
	 */
	public void supportDeverrouiller() throws RemoteException {
		// The lock must be taken again right after each use. Nothing here enforces that pairing,
		// so callers should call supportVerrouiller, for example in a finally block.
		_contrat.supportDeverrouiller();
	}

	/**
	 * Verrouillage du verrou applicatif du support
	 * (ce verrou doit être verrouillé juste après chaque utilisation)
	 */
	public void supportVerrouiller() throws RemoteException {
		_contrat.supportVerrouiller();
	}

	/**
	 * Positionner la hauteur du support
	 * @param position la position que doit atteindre le support (1 / MAX : 1 à max position)
	 */
	public void supportAllumer(int position) throws RemoteException {
		// The position is not range checked. Valid values run from 1 up to the support's maximum.
		_contrat.supportAllumer(position);
	}

	/**
	 * Positionner le support en hauteur basse
	 */
	public void supportEteindre() throws RemoteException {
		// Lowers the support to the bottom position, which supportPositionObtenir reports as 0.
		_contrat.supportEteindre();
	}

	/**
	 * Obtenir la hauteur du support
	 * @return position le support (0 : support descendu / 1 à max : support remonté)
	 * @throws RemoteException
     */
	public String supportPositionObtenir() throws RemoteException {
		// Returned as a String, not an int. 0 means lowered and 1 to max means raised, so callers
		// must parse it.
		return _contrat.supportPositionRecuperer();
	}

	/**
	 * Déclenchement du mode charge rapide
	 */
	public void chargeRapideActiver() throws RemoteException {
		_contrat.chargeRapideActiver();
	}

	/**
	 * Déclenchement désactivation du mode charge rapide
	 */
	public void chargeRapideDesactiver() throws RemoteException {
		_contrat.chargeRapideDesactiver();
	}

	/**
	 * Obtenir l'activation du mode de charge rapide
	 * @return en true le chip de charge rapide est activé
	 * @throws RemoteException
     */
	public boolean modeChargeRapideRecuperer() throws RemoteException {
		// Reports the chip state as read by the service, which may differ from the last requested
		// activation.
		return _contrat.modeChargeRapideRecuperer();
	}

	@Override
	public void mettreAJourContrat(IContrat contrat) {
		// Swapped on connection or disconnection. Later commands use the new contract.
		_contrat = contrat;
	}
}
