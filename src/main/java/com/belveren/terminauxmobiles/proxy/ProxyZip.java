package com.belveren.terminauxmobiles.proxy;

import android.os.RemoteException;

import com.belveren.terminauxmobiles.libaidl.IContrat;
import com.belveren.terminauxmobiles.libaidl.InfoZip;

public class ProxyZip implements IProxy
{
	private IContrat _contrat;
	/*
	 * Ecouteur
	 */
	private IRecepteurNotificationReponseFichierZippe _recepteurNotificationReponseFichierZippe;

	public ProxyZip(IContrat contrat)
	{
		_contrat = contrat;
	}

	/**
	 * Demande au contrat de zipper de manière synchrone le fichier indiqué
	 * en premier paramètre vers le chemin indiqué en second paramètre.
	 *
	 * @param nomFichierSource	le chemin complet du fichier source.
	 * @param nomFichierDestination le chemin complet du fichier de destination.
	 * @return le résultat renvoyé par le contrat.
	 * @throws RemoteException
	 */
	public boolean fichierZipperSync(String nomFichierSource, String nomFichierDestination) throws RemoteException
	{
		return _contrat.fichierZipperSync(nomFichierSource, nomFichierDestination);
	}

	/**
	 * Returns without a result; no listener is called here.
	 */
	public void fichierZipperAsync(String nomFichierSource, String nomFichierDestination) throws RemoteException
	{
		_contrat.fichierZipperAsync(nomFichierSource, nomFichierDestination);
	}

	public void setReceptionNotificationReponseFichierZippe(IRecepteurNotificationReponseFichierZippe recepteur)
	{
		// Null is allowed; later notifications are then silently dropped.
		_recepteurNotificationReponseFichierZippe = recepteur;
	}

	public void surNotificationReponseFichierZippe(InfoZip infoZip)
	{
		// Read the field once so a concurrent setter call cannot null it between the check and the
		// call.
		IRecepteurNotificationReponseFichierZippe recepteur = _recepteurNotificationReponseFichierZippe;
		if (recepteur != null)
		{
			recepteur.notifierReponseFichierZippe(infoZip);
		}
	}

	@Override
	public void mettreAJourContrat(IContrat contrat)
	{
		// Later calls go to the new contract; the registered listener is kept.
		_contrat = contrat;
	}
}
