package com.belveren.terminauxmobiles.proxy;

import com.belveren.terminauxmobiles.libaidl.InfoWifi;

/** Les objets réalisent ce contrat reçoivent les notifications du scan des réseaux Wifi */
public interface IRecepteurNotificationInfoWifi {

	/** La méthode qui sera appelée lorsqu'il y a notification de l'information de scan des ssid du wifi;
	 * Faire quelque chose qui ne prendra pas trop de temps ici.
	 * @param infoWifi l'objet interne avec les informations wifi
	 */
	void notifierInfoWifi(InfoWifi infoWifi);
}
