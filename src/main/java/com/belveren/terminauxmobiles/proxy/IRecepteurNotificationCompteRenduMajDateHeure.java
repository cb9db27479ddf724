package com.belveren.terminauxmobiles.proxy;

import com.belveren.terminauxmobiles.libaidl.InfoCompteRenduDateHeure;

/** Les objets réalisant ce contrat reçoivent les notifications de compte rendu de la demande
 * de changement date heure.
 */
public interface IRecepteurNotificationCompteRenduMajDateHeure {

	/** La méthode qui sera appelée lorsque réception du compte rendu.
	 * Faire quelque chose qui ne prendra pas trop de temps ici.
	 * @param compteRenduMajDateHeure l'objet interne avec compte-rendu.
	 */
	void notifierCompteRenduMajDateHeure(InfoCompteRenduDateHeure compteRenduMajDateHeure);
}
