package com.belveren.terminauxmobiles.proxy;

import com.belveren.terminauxmobiles.libaidl.InfoScan;

/** Les objets réalisant ce contrat reçoivent les notifications de scan*/
public interface IRecepteurNotificationScan {

	/** La méthode qui sera appelée lorsqu'il y a notification d'un scan
	 * Faire quelque chose qui ne prendra pas trop de temps ici.
	 * @param infoScan L'objet interne avec les informations de scan (origine, et donnée brute
	 * e.g. 13 chiffres pour EANx ou 24 ct du rfid)
	 */
	void notifierScan(InfoScan infoScan);
}
