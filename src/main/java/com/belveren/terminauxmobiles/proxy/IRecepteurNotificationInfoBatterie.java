package com.belveren.terminauxmobiles.proxy;

import com.belveren.terminauxmobiles.libaidl.InfoBatterie;

/** Les objets réalisant ce contrat reçoivent les notifications des info batteries */
public interface IRecepteurNotificationInfoBatterie {

	/** La méthode qui sera appelée lorsqu'il y a notification d'information batterie
	 * Faire quelque chose qui ne prendra pas trop de temps ici.
	 * @param infoBatterie l'objet interne avec les informations batteries
	 */
	void notifierInfoBatterie(InfoBatterie infoBatterie);
}
