package com.belveren.terminauxmobiles.proxy;

import com.belveren.terminauxmobiles.libaidl.IContrat;

/** Intérface principe. Les classes héritées doivent interragir avec le service
 * Et doivent observer les connexions et déconnexions. */
public interface IProxy {

	/** Met à jour le contrat suite à une connexion ou une déconnexion */
	void mettreAJourContrat(IContrat contrat);
}
