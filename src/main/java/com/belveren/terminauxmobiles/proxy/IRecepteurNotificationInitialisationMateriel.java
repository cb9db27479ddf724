package com.belveren.terminauxmobiles.proxy;

import com.belveren.terminauxmobiles.libaidl.InfoInitialisationMateriel;

/** Les objets réalisant ce contrat reçoivent les notifications de contexte d'exécution (Admin ou Full)
 * Et les caractéristiques matérielles propres à l'application (scanner, desc.hard)
 */
public interface IRecepteurNotificationInitialisationMateriel {

	/** La méthode qui sera appelée lorsqu'il y a notification de l'information du matériel.
	 * Faire quelque chose qui ne prendra pas trop de temps ici.
	 * @param initialisationMateriel L'objet interne avec les informations du matériel
	 * e.g. présence scanner, type du hard
	 */
	void notifierInfoMaterielPret(InfoInitialisationMateriel initialisationMateriel);
}
