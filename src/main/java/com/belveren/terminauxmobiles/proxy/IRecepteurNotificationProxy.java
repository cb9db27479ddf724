package com.belveren.terminauxmobiles.proxy;

/** Les objets réalisent ce contrat reçoit les notifications de connexion
 * de la connexion au service */
public interface IRecepteurNotificationProxy {

	/** Méthode de notification au moment</br>
	 * de la connexion au service
	 */
	void notifierConnexionService();
}
