package com.belveren.terminauxmobiles.proxy;

import android.os.RemoteException;

import com.belveren.terminauxmobiles.libaidl.IContrat;
import com.belveren.terminauxmobiles.liblogs.DomainesFonctionnels;
import com.belveren.terminauxmobiles.liblogs.LogsBelveren;

/** La classe d'aide à l'utilisation du service desc.ecran. Celle-xi enveloppe le code autour de
 * l'objet IEcran codé en langage ENIX fourni par le service.
 * Il conviendra d'appeler cette classe de préférence depuis un Thread (voire une classe qui étend AsyncTask).
 */
public class ProxyEcran implements IProxy {

	/** L'objet IContrat fourni par le service via la méthode connexion. */
	private IContrat _contrat;

	/** Constructeur du ProxyEcran.
	 * Ne peut être instancié que via la connexion au service.
	 * @param contrat le méthode permettant de faire les appels FFI ENIX.
	 */
	public ProxyEcran(IContrat contrat) {
		_contrat = contrat;
	}

	/**
	 * Retro eclairage inactif !
	 * @param valeur
	 * @throws RemoteException
	 * @deprecated Il n'est plus possible de re-définir la luminosité pour la version Android d'Enix.
	 *
	 *
	 */
	@Deprecated
	public void retroEclairageDefinir(int valeur) throws RemoteException {
		// The value is ignored and nothing reaches the service. The exception is only logged,
		// never thrown, so callers see no failure.
		LogsBelveren.e(DomainesFonctionnels.ECRAN, new Exception("Changement de luminosite impossible suite à contrainte Android. Utiliser la libTerminauxMobiles"));
	}

	@Override
	public void mettreAJourContrat(IContrat contrat) {
		// Swapped on connection or disconnection like the other proxies.
		_contrat = contrat;
	}
}
