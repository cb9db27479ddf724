package com.belveren.terminauxmobiles.proxy;

import android.os.RemoteException;

import com.belveren.terminauxmobiles.libaidl.IContrat;

/**
 * La classe d'aide à l'utilisation du service desc.clefvaleur.persistant. Celle-xi enveloppe le code autour de
 * l'objet IContratClefValeurPersistant codé en langage ENIX fourni par le service.
 * Il conviendra d'appeler cette classe de préférence depuis un Thread (voire une classe qui étend AsyncTask).
 *
 */
public class ProxyClefValeurPersistant implements IProxy {

	/** L'objet IContrat fourni par le service via la méthode connexion. */
	private IContrat _contrat;

	/** Constructeur du ProxyClefValeurPersistant.
	 * Ne peut être instancié que via la connexion au service.
	 * @param contrat le méthode permettant de faire les appels FFI ENIX.
	 */
	public ProxyClefValeurPersistant(IContrat contrat) {
		_contrat = contrat;
	}

	/**
	 * Ajout d'une clé - valeur dans la table clef - valeur
	 * @param domaine : String
	 * @param espaceNommage : String
	 * @param clef : String
	 * @param valeur : String
	 * @return true si ok, false sinon
	 */
	public boolean clefEcrire(String domaine, String espaceNommage, String clef,
			String valeur) throws RemoteException {
		// The service's boolean is returned as is. false and RemoteException are the only failure
		// signals, and no arguments are checked here.
		return _contrat.clefEcrire(domaine, espaceNommage, clef, valeur);
	}

	/**
	 * Suppression d'une clé - valeur dans la table clef - valeur
	 * @param domaine : String
	 * @param espaceNommage : String
	 * @param clef : String
	 * @return true si ok, false sinon
	 */
	public boolean clefSupprimer(String domaine, String espaceNommage, String clef)
			throws RemoteException {
		// Returns the service's boolean unchanged. Whether removing an absent key yields false is
		// decided by the service.
		return _contrat.clefSupprimer(domaine, espaceNommage, clef);
	}

	/**
	 * Lecture de la valeur correspondant a la clef - valeur
	 * @param domaine : String
	 * @param espaceNommage : String
	 * @param clef : String
	 * @return la valeur
	 * @throws RemoteException
	 */
	public String clefLire(String domaine, String espaceNommage, String clef) throws RemoteException {
		// The value is returned as received. What comes back for a missing key is decided by the
		// service.
		return _contrat.clefLire(domaine, espaceNommage, clef);
	}

	@Override
	public void mettreAJourContrat(IContrat contrat) {
		// Later reads and writes go to the new contract. No data is held in this proxy.
		_contrat = contrat;
	}
}
