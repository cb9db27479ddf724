package com.belveren.terminauxmobiles.proxy;

/** Les objets réalisant ce contrat reçoivent les demandes de fermeture des apps clientes */
public interface IRecepteurDemandeFermetureAppsClientes {

	/** La méthode qui sera appelée lors d'une demande de fermeture des apps clientes.
	 * Faire quelque chose qui ne prendra pas trop de temps ici.
	 */
	void surDemandeFermetureAppsClientes();
}
