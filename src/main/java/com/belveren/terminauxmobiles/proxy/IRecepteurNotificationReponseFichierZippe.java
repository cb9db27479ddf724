package com.belveren.terminauxmobiles.proxy;

import com.belveren.terminauxmobiles.libaidl.InfoZip;

/** Les objets réalisant ce contrat reçoivent les notifications de réception de fichier zippé */
public interface IRecepteurNotificationReponseFichierZippe {

	/** La méthode qui sera appelée lorsque réception de fichier.
	 * Faire quelque chose qui ne prendra pas trop de temps ici;
	 * Déclencher plutôt une requête afin de rapatrier les données
	 * dans un espace temporaire le temps de les appliquer.
	 * @param infoZip les informations relatives au fichier zippé
	 */
	void notifierReponseFichierZippe(InfoZip infoZip);
}
