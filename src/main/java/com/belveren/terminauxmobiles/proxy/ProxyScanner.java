package com.belveren.terminauxmobiles.proxy;

import android.os.RemoteException;

import com.belveren.terminauxmobiles.libaidl.IContrat;
import com.belveren.terminauxmobiles.libaidl.InfoScan;
import com.belveren.terminauxmobiles.libaidl.OptionsScanner;

/**
 * La classe d'aide à l'utilisation du service desc.scanner. Celle-xi enveloppe le code autour de
 * l'objet IScanner codé en langage ENIX fourni par le service.
 * Il conviendra d'appeler cette classe de préférence depuis un Thread (voire une classe qui étend AsyncTask).
 *
 */

public class ProxyScanner implements IProxy {

	/** L'objet IContrat fourni par le service via la méthode connexion. */
	private IContrat _contrat;
	
	/** Le récepteur de notification des scans.
	 */
	private IRecepteurNotificationScan _recepteurNotificationScan;

	/**
	 * Constructeur du ProxyScanner
	 * Ne peut être instancié que via la connexion au service.
	 * 
	 * @param contrat Le méthode permettant de faire les appels FFI ENIX.
	 */
	public ProxyScanner(IContrat contrat){
		// The contract is stored as given. Every scanner command throws NullPointerException while
		// it is null.
		_contrat = contrat;
	}
	
	/**
	 * Mettez à jour de votre proxy de notification scanner, ce processus sera averti
	 * lorsqu'il y a un scan disponible.
	 * 
	 * @param recepteur l'objet qui implemente le protocole requis et prêt à recevoir la donnée de scan.
	 */
	public void setRecepteurNotificationScan(IRecepteurNotificationScan recepteur) {
		// Replaces any earlier receiver. Scans received while it is null are lost.
		_recepteurNotificationScan = recepteur;
	}
	
	/**
	 * Cette méthode sera appelée par le proxy lui-même dès lors qu'il y a une notification de scan.
	 * 
	 * @param infoScan L'objet qui contient l'origine et la donnée brute.
	 * e.g. récupération de l'origine RFID et des 4 octets d'un tag.
	 */
	public void surNotificationScan(InfoScan infoScan) {
		// Without a receiver the scan data is discarded, not buffered.
		if(_recepteurNotificationScan != null){
			_recepteurNotificationScan.notifierScan(infoScan);
		}
	}

	/**
	 * Cette fonction permet de verifier si le scanner est actif ou non.
	 * 
	 * @return 1 si le scanner est actif, 0 sinon.
	 * @throws RemoteException
	 */
	public int estScannerActif() throws RemoteException {
		// The boolean is turned into 1 or 0 for callers expecting an int. Only these two values
		// are ever returned.
		return _contrat.estScannerActif()? 1 : 0;
	}

	/**
	 * Configuration des options spécifiques au scanner embarqué.
	 * Cette méthode modifie les options stockées dans la mémoire persistante.
	 * Les options sont en "firmware".
	 * @param optionsFirmware les options firmware en json ("firmware" : "?&!...")
	 * @throws RemoteException
	 */
	public void scannerOptionsActualiser_obsolete(String optionsFirmware) throws RemoteException{
		// The JSON string goes to the service unparsed and unchecked. The change persists in
		// persistent storage.
		_contrat.scannerOptionsActualiser_obsolete(optionsFirmware);
	}

	/**
	 * L'objet permet de configurer les options spécifiques au scanner embarqué.
	 * Cette méthode modifie les options stockées dans la mémoire persistante.
	 * @param parametresScanner les options firmware, zebra, honeywell, etc.
	 * @throws RemoteException
     */
	public void scannerOptionsActualiser(OptionsScanner parametresScanner) throws RemoteException {
		// The options object is relayed unchanged. Its contents are not checked here, and the
		// change persists.
		_contrat.scannerOptionsActualiser(parametresScanner);
	}

	/**
	 * Cette fonction permet d'activer le scanner.
	 *
	 */
	public void scannerActiver() throws RemoteException {
		_contrat.scannerActiver();
	}

	/**
	 * Cette fonction permet de désactiver le scanner.
	 *
	 */
	public void scannerDesactiver() throws RemoteException {
		_contrat.scannerDesactiver();
	}

	/**
	 * Cette fonction permet d'activer le déclenchement logique du scanner.
     *
	 */
	public void scannerTriggerActiver() throws RemoteException {
		// Only a software trigger. Call scannerTriggerDesactiver to cancel a capture in progress.
		_contrat.scannerTriggerActiver();
	}

	/**
	 * Cette fonction permet d'annuler la capture de code barres.
	 *
	 */
	public void scannerTriggerDesactiver() throws RemoteException {
		// Cancels the barcode capture started by scannerTriggerActiver.
		_contrat.scannerTriggerDesactiver();
	}

	/**
	 * Cette fonction permet de désactiver l'attente de lecture du scanner.
	 */
	public void scannerAttenteLectureDesactiver() throws RemoteException {
		// Distinct from scannerTriggerDesactiver, which cancels the capture itself.
		_contrat.scannerAttenteLectureDesactiver();
	}

	@Override
	public void mettreAJourContrat(IContrat contrat) {
		// The scan receiver is kept. Only remote calls use the new contract.
		_contrat = contrat;
	}
}
