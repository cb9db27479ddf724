package com.belveren.terminauxmobiles.proxy;

import com.belveren.terminauxmobiles.libaidl.InfoReseau;

/** Les objets réalisent ce contrat reçoivent les notifications des info réseaux */
public interface IRecepteurNotificationInfoReseau {

	/** La méthode qui sera appelée lorsqu'il y a notification d'information réseau
	 * Faire quelque chose qui ne prendra pas trop de temps ici.
	 * @param infoReseau l'objet interne avec les informations réseaux
	 */
	void notifierInfoReseau(InfoReseau infoReseau);
}
