package com.belveren.terminauxmobiles.proxy;

import android.os.Environment;
import android.os.RemoteException;

import com.belveren.terminauxmobiles.libaidl.IContrat;
import com.belveren.terminauxmobiles.liblogs.DomainesFonctionnels;
import com.belveren.terminauxmobiles.liblogs.SuiviExecutionMethode;

import java.io.File;
import java.io.FileNotFoundException;

/** La classe d'aide à l'utilisation du service desc.son. Celle-xi enveloppe le code autour de
 * l'objet ISon codé en langage ENIX fourni par le service.
 * Il conviendra d'appeler cette classe de préférence depuis un Thread (voire une classe qui étend AsyncTask).
 */
public class ProxySon implements IProxy {

	/** Scan achat */
	public static final int SON_SCANACHAT_ARTICLEINCONNU = 0;
	/**
	 * Ids are grouped by family in hundreds: 0 to 4 scan achat, 100 to 108 drive, 200 and 201
	 * electag. Each id needs a case in fichierSonDepuisIdObtenir, or sonEmbarqueLire returns
	 * false.
	 */
	public static final int SON_SCANACHAT_COMMUNICATION = 1;
	public static final int SON_SCANACHAT_PROMO = 2;
	public static final int SON_SCANACHAT_PROMOMEDIA = 3;
	public static final int SON_SCANACHAT_SCANOK = 4;
	/** Drive */
	public static final int SON_BDR_DRIVE_CHANGEMENT_ETAT = 100;
	public static final int SON_BDR_DRIVE_RDV_ACCUEIL = 101;
	public static final int SON_DRIVE_AVERTISSEMENT = 102;
	public static final int SON_DRIVE_CLIC = 103;
	public static final int SON_DRIVE_DEMARRAGE = 104;
	public static final int SON_DRIVE_ERREUR = 105;
	public static final int SON_DRIVE_NOTIFICATION = 106;
	public static final int SON_DRIVE_NOTIFICATIONFORTE = 107;
	public static final int SON_DRIVE_VALIDATION = 108;
	/** ElecTags */
	public static final int SON_ELECTAG_ECHEC = 200;
	public static final int SON_ELECTAG_VALIDATION = 201;
	/** Noms des sons */
	private static final String BELVEREN_CREATIONS_FLORA_PDA_SONS = "Belveren/Creations/FloraPDA/Sons";
	private static final String FICHIER_SON_SCANACHAT_ARTICLEINCONNU = "SCANACHAT_ArticleInconnu.0001.mp3";
	private static final String FICHIER_SON_SCANACHAT_COMMUNICATION = "SCANACHAT_Communication.0001.mp3";
	/**
	 * Names must match the files exactly, including the numeric suffix, which is 0005 here and
	 * 0001 elsewhere.
	 */
	private static final String FICHIER_SON_SCANACHAT_PROMO = "SCANACHAT_Promo.0005.mp3";
	private static final String FICHIER_SON_SCANACHAT_PROMOMEDIA = "SCANACHAT_PromoMedia.0001.mp3";
	private static final String FICHIER_SON_SCANACHAT_SCANOK = "SCANACHAT_ScanOk.0001.mp3";
	private static final String FICHIER_SON_BDR_DRIVE_CHANGEMENT_ETAT = "BDR_DRIVE_CHANGEMENT_ETAT.0001.mp3";
	private static final String FICHIER_SON_BDR_DRIVE_RDV_ACCUEIL = "BDR_DRIVE_RDV_ACCUEIL.0001.mp3";
	private static final String FICHIER_SON_DRIVE_AVERTISSEMENT = "DRIVE_Avertissement.0001.mp3";
	private static final String FICHIER_SON_DRIVE_CLIC = "DRIVE_Clic.0001.mp3";
	private static final String FICHIER_SON_DRIVE_DEMARRAGE = "DRIVE_Demarrage.0001.mp3";
	private static final String FICHIER_SON_DRIVE_ERREUR = "DRIVE_Erreur.0001.mp3";
	private static final String FICHIER_SON_DRIVE_NOTIFICATION = "DRIVE_Notification.0001.mp3";
	private static final String FICHIER_SON_DRIVE_NOTIFICATIONFORTE = "DRIVE_NotificationForte.0001.mp3";
	private static final String FICHIER_SON_DRIVE_VALIDATION = "DRIVE_Validation.0001.mp3";
	private static final String FICHIER_SON_ELECTAG_ECHEC = "ELECTAG_Echec.0001.mp3";
	private static final String FICHIER_SON_ELECTAG_VALIDATION = "ELECTAG_Validation.0001.mp3";

	/**
	 * L'objet IContrat fourni par le service via la méthode connexion.
	 */
	private IContrat _contrat;

	/**
	 * Constructeur du ProxySon
	 * Ne peut être instancié que via la connexion au service.
	 *
	 * @param contrat le méthode permettant de faire les appels FFI ENIX.
	 */
	public ProxySon(IContrat contrat) {
		_contrat = contrat;
	}

	/**
	 * L'objet permet de jouer un son provenant du disque SD de la tablette.
	 *
	 * @param cheminFichier le chemin dans le système du fichier audio.
	 * @return le compte-rendu de la lecture incluant si le fichier est bien supporté.
	 * @throws RemoteException
	 */
	public boolean sonLire(String cheminFichier) throws RemoteException {
		// The path is sent without an existence check, unlike sonEmbarqueLire. RemoteException
		// reaches the caller.
		return _contrat.sonLire(cheminFichier);
	}

	/**
	 * L'objet permet de jouer un son embarqué à partir de son identifiant
	 *
	 * @param idSon l'id du son à jouer
	 * @return true si la lecture du fichier son a réussi, false si une erreur est survenue
	 */
	public boolean sonEmbarqueLire(int idSon) {
		// Timing starts before the lookup, so both the file resolution and the remote call are
		// measured.
		SuiviExecutionMethode suiviExecution = new SuiviExecutionMethode(DomainesFonctionnels.SCANNER);
		// Only read after the catch has set it to false. Success returns directly from the try.
		boolean resultatExecution = true;
		try {
			File fichierSon = fichierSonDepuisIdObtenir(idSon);
			// The service's result is returned directly, and finally still runs marquerFin before
			// the return.
			return _contrat.sonLire(fichierSon.getAbsolutePath());
		} catch (Exception e) {
			// Unknown ids, missing files and RemoteException all land here. They are logged and
			// turned into false instead of being thrown.
			suiviExecution.e(e);
			resultatExecution = false;
		} finally {
			suiviExecution.marquerFin();
		}
		return resultatExecution;
	}

	/**
	 * A partir d'un id de son de la tablette
	 * retourne le fichier son correspondant si celui-ci existe sur la tablette
	 * @param idSon l'id dont on veut obtenir le fichier son correspondant
	 * @return le fichier son correspondant à l'id
	 */
	private File fichierSonDepuisIdObtenir(int idSon) throws FileNotFoundException {
		// Each public id maps to exactly one file name. A new constant needs its own case here.
		switch (idSon) {
			case SON_SCANACHAT_ARTICLEINCONNU:
				return cheminFichierSonObtenir(FICHIER_SON_SCANACHAT_ARTICLEINCONNU);
			case SON_SCANACHAT_COMMUNICATION:
				return cheminFichierSonObtenir(FICHIER_SON_SCANACHAT_COMMUNICATION);
			case SON_SCANACHAT_PROMO:
				return cheminFichierSonObtenir(FICHIER_SON_SCANACHAT_PROMO);
			case SON_SCANACHAT_PROMOMEDIA:
				return cheminFichierSonObtenir(FICHIER_SON_SCANACHAT_PROMOMEDIA);
			case SON_SCANACHAT_SCANOK:
				return cheminFichierSonObtenir(FICHIER_SON_SCANACHAT_SCANOK);
			case SON_BDR_DRIVE_CHANGEMENT_ETAT:
				return cheminFichierSonObtenir(FICHIER_SON_BDR_DRIVE_CHANGEMENT_ETAT);
			case SON_BDR_DRIVE_RDV_ACCUEIL:
				return cheminFichierSonObtenir(FICHIER_SON_BDR_DRIVE_RDV_ACCUEIL);
			case SON_DRIVE_AVERTISSEMENT:
				return cheminFichierSonObtenir(FICHIER_SON_DRIVE_AVERTISSEMENT);
			case SON_DRIVE_CLIC:
				return cheminFichierSonObtenir(FICHIER_SON_DRIVE_CLIC);
			case SON_DRIVE_DEMARRAGE:
				return cheminFichierSonObtenir(FICHIER_SON_DRIVE_DEMARRAGE);
			case SON_DRIVE_ERREUR:
				return cheminFichierSonObtenir(FICHIER_SON_DRIVE_ERREUR);
			case SON_DRIVE_NOTIFICATION:
				return cheminFichierSonObtenir(FICHIER_SON_DRIVE_NOTIFICATION);
			case SON_DRIVE_NOTIFICATIONFORTE:
				return cheminFichierSonObtenir(FICHIER_SON_DRIVE_NOTIFICATIONFORTE);
			case SON_DRIVE_VALIDATION:
				return cheminFichierSonObtenir(FICHIER_SON_DRIVE_VALIDATION);
			case SON_ELECTAG_ECHEC:
				return cheminFichierSonObtenir(FICHIER_SON_ELECTAG_ECHEC);
			case SON_ELECTAG_VALIDATION:
				return cheminFichierSonObtenir(FICHIER_SON_ELECTAG_VALIDATION);
			default:
				// An unknown id raises the same exception type as a missing file, so
				// sonEmbarqueLire handles both alike.
				throw new FileNotFoundException("Aucun fichier son pour l'id " + idSon);
		}
	}

	private File cheminFichierSonObtenir(String nomFichier) throws FileNotFoundException {
		// The path is rebuilt on every call from the current external storage root. Nothing is
		// cached.
		File dossierSons = new File(Environment.getExternalStorageDirectory(), BELVEREN_CREATIONS_FLORA_PDA_SONS);
		File fichierSon = new File(dossierSons, nomFichier);
		// Checked locally, so a missing file fails before any remote call. The message carries the
		// full path.
		if (!fichierSon.exists())
			throw new FileNotFoundException(fichierSon.getPath());
		return fichierSon;
	}

	/**
	 * Permet de définir le volume du média
	 *
	 * @param volume entre 0 et 100
	 */
	public void sonVolumeDefinir(int volume) throws RemoteException {
		// The 0 to 100 range is not checked here. The value goes to the service as is.
		_contrat.sonVolumeDefinir(volume);
	}

	/**
	 * Permet d'arrêter la lecture du fichier son
	 */
	public void sonArreter() throws RemoteException {
		_contrat.sonArreter();
	}

	/**
	 * Permet d'obtenir le volume du média
	 *
	 * @return le volume du média entre 0 et 100
	 * @throws RemoteException
	 */
	public int sonVolumeObtenir() throws RemoteException {
		return _contrat.sonVolumeObtenir();
	}

	/**
     * Permet de jouer un son directement au niveau du hard.
	 *
	 * @param frequence la fréquence du son
	 * @param duree la durée en millisecondes
	 * @param volume le volume entre 0 et 100
	 * @throws RemoteException
     */
	public void beepJouer(int frequence, int duree, int volume) throws RemoteException {
		// Frequency, duration in milliseconds and volume are forwarded without range checks.
		_contrat.beepJouer(frequence,duree,volume);
	}

	@Override
	public void mettreAJourContrat(IContrat contrat) {
		_contrat = contrat;
	}
}
