/*
 * Keeps one process-wide connection to a service in another package, reached through an explicit
 * intent and wrapped as IContrat. connecter binds. When Android delivers the binder, the
 * connection handler builds ten feature proxies around the contract, or hands them the new
 * contract after a reconnection. It then subscribes a callback stub that routes service
 * notifications to the matching proxy, and tells the client receiver about the first connection
 * only. An unrequested loss of the service triggers an automatic rebind that keeps the proxies,
 * while deconnecter unsubscribes and drops every binding object; the accessors pause briefly while
 * a reconnection is under way and all logging goes through an optional manager.
 */
package com.belveren.terminauxmobiles.proxy;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.belveren.terminauxmobiles.libaidl.ICallback;
import com.belveren.terminauxmobiles.libaidl.IContrat;
import com.belveren.terminauxmobiles.libaidl.InfoBatterie;
import com.belveren.terminauxmobiles.libaidl.InfoCompteRenduDateHeure;
import com.belveren.terminauxmobiles.libaidl.InfoInitialisationMateriel;
import com.belveren.terminauxmobiles.libaidl.InfoReseau;
import com.belveren.terminauxmobiles.libaidl.InfoScan;
import com.belveren.terminauxmobiles.libaidl.InfoZip;
import com.belveren.terminauxmobiles.liblogs.DomainesFonctionnels;
import com.belveren.terminauxmobiles.liblogs.SuiviExecutionMethode;
import com.belveren.terminauxmobiles.libterminauxmobiles.systeme.ThreadBelveren;
import com.belveren.terminauxmobiles.proxy.log.IGestionnaireLog;

/**
 * Proxy d'accès au service framework PDA.<br>
 * Donne accès aux proxies spécialisés (scanner, batterie, réseau, ...) et relaie les callbacks du service.
 */
public class Proxy {

    /**
     * Used as the intent action in connecter; together with the package set there it forms an
     * explicit service intent.
     */
    private static final String SERVICE_FRAMEWORK_PDA = "com.belveren.terminauxmobiles.serviceframeworkpda.FrameworkPDAService";

    /**
     * May be null; it is only told about the first connection, never about a reconnection or a
     * disconnection.
     */
    private IRecepteurNotificationProxy _recepteurNotificationProxy;
    /**
     * Package name of the client, read from the context in connecter and sent to the service when
     * subscribing callbacks; detruireObjets leaves it in place.
     */
    private String _nomApplication;
    /**
     * Kept so that the automatic reconnection can unbind and rebind without the caller; cleared by
     * detruireObjets together with the handler that was bound with it.
     */
    private Context _context;
    /**
     * The ten proxy fields from here on are created on the first onServiceConnected with the
     * current contract, kept across an automatic reconnection and reset to null only by
     * detruireObjets.
     */
    private ProxyScanner _proxyScanner;
    private ProxyBatterie _proxyBatterie;
    private ProxySupport _proxySupport;
    private ProxyEcran _proxyEcran;
    private ProxySon _proxySon;
    private ProxyAdmin _proxyAdmin;
    private ProxyReseau _proxyReseau;
    private ProxyZip _proxyZip;
    private ProxyClefValeurPersistant _proxyClefValeurPersistant;
    private ProxyMateriel _proxyMateriel;
    /**
     * Optional; every logging helper skips silently while it is null, and both deconnecter and the
     * requested-disconnect branch clear it, so a client that connects again must set it again to
     * keep getting logs.
     */
    private IGestionnaireLog _gestionnaireLog;
    /**
     * Null until onServiceConnected and again after any disconnection; connecter binds only while
     * it is null, so it also serves as the not-yet-bound marker.
     */
    private IContrat _contrat;
    /**
     * While non-null no new subscription is made; an unrequested disconnection nulls it so the
     * next onServiceConnected subscribes a fresh handler.
     */
    private GestionnaireCallbacks _gestionnaireCallbacks;
    /**
     * Replaced by a new instance on each bind in connecter; unbindService must receive that same
     * instance.
     */
    private GestionnaireConnexionService _gestionnaireConnexionService;
    /**
     * Set to true only in onServiceConnected. Set back to false by deconnecter and on the
     * requested-disconnect branch of onServiceDisconnected.
     */
    private boolean _estConnecteAuService = false;
    /**
     * Raised by deconnecter before unbinding and reset by connecter; onServiceDisconnected reads
     * it to choose between reconnecting and tearing down.
     */
    private boolean _deconnexionDemandee = false;
    /**
     * True from an unrequested disconnection until the next onServiceConnected ends; it makes
     * onServiceConnected update existing proxies instead of notifying the client, and makes the
     * accessors pause.
     */
    private boolean _reconnexion = false;

    /**
     * Gestion de la connexion / déconnexion au service framework PDA
     */
    private class GestionnaireConnexionService implements ServiceConnection {

        /**
         * @see ServiceConnection.onServiceConnected
         */
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The _reconnexion flag set by onServiceDisconnected decides the log wording here,
            // whether existing proxies receive the new contract and whether the client receiver is
            // notified; it is cleared only at the very end of this method.
            if (_reconnexion == false) {
                logguerInfo("[Proxy:onServiceConnected] - Connecté au service framework PDA");
            } else {
                logguerInfo("[Proxy:onServiceConnected] - Reconnecté au service framework PDA");
            }
            // Turns the raw binder into the typed IContrat interface; every proxy created or
            // updated below is given this one instance.
            _contrat = IContrat.Stub.asInterface(service);
            // The ten blocks below share one rule: a missing proxy is created with the new
            // contract, an existing one receives it through mettreAJourContrat only during a
            // reconnection, and an existing proxy outside a reconnection keeps the contract it
            // already holds. For example, after an unrequested disconnection the scanner proxy is
            // still set and _reconnexion is true, so the update branch runs.
            if (_proxyScanner == null) {
                logguerInfo("[Proxy:onServiceConnected] - Début création proxy scanner");
                _proxyScanner = new ProxyScanner(_contrat);
                logguerInfo("[Proxy:onServiceConnected] - Fin création proxy scanner");
            } else {
                if (_reconnexion == true) {
                     logguerInfo("[Proxy:onServiceConnected] - Début mise à jour proxy scanner");
                    _proxyScanner.mettreAJourContrat(_contrat);
                    logguerInfo("[Proxy:onServiceConnected] - Fin mise à jour proxy scanner");
                }
            }
            if (_proxyBatterie == null) {
                logguerInfo("[Proxy:onServiceConnected] - Début création proxy batterie");
                _proxyBatterie = new ProxyBatterie(_contrat);
                logguerInfo("[Proxy:onServiceConnected] - Fin création proxy batterie");
            } else {
                if (_reconnexion == true) {
                     logguerInfo("[Proxy:onServiceConnected] - Début mise à jour proxy batterie");
                    _proxyBatterie.mettreAJourContrat(_contrat);
                    logguerInfo("[Proxy:onServiceConnected] - Fin mise à jour proxy batterie");
                }
            }
            if (_proxySupport == null) {
                logguerInfo("[Proxy:onServiceConnected] - Début création proxy support");
                _proxySupport = new ProxySupport(_contrat);
                logguerInfo("[Proxy:onServiceConnected] - Fin création proxy support");
            } else {
                if (_reconnexion == true) {
                     logguerInfo("[Proxy:onServiceConnected] - Début mise à jour proxy support");
                    _proxySupport.mettreAJourContrat(_contrat);
                    logguerInfo("[Proxy:onServiceConnected] - Fin mise à jour proxy support");
                }
            }
            if (_proxyEcran == null) {
                logguerInfo("[Proxy:onServiceConnected] - Début création proxy écran");
                _proxyEcran = new ProxyEcran(_contrat);
                logguerInfo("[Proxy:onServiceConnected] - Fin création proxy écran");
            } else {
                if (_reconnexion == true) {
                     logguerInfo("[Proxy:onServiceConnected] - Début mise à jour proxy écran");
                    _proxyEcran.mettreAJourContrat(_contrat);
                    logguerInfo("[Proxy:onServiceConnected] - Fin mise à jour proxy écran");
                }
            }
            if (_proxyReseau == null) {
                logguerInfo("[Proxy:onServiceConnected] - Début création proxy réseau");
                _proxyReseau = new ProxyReseau(_contrat);
                logguerInfo("[Proxy:onServiceConnected] - Fin création proxy réseau");
            } else {
                if (_reconnexion == true) {
                    logguerInfo("[Proxy:onServiceConnected] - Début mise à jour proxy réseau");
                    _proxyReseau.mettreAJourContrat(_contrat);
                    logguerInfo("[Proxy:onServiceConnected] - Fin mise à jour proxy réseau");
                }
            }
            if (_proxySon == null) {
                logguerInfo("[Proxy:onServiceConnected] - Début création proxy son");
                _proxySon = new ProxySon(_contrat);
                logguerInfo("[Proxy:onServiceConnected] - Fin création proxy son");
            } else {
                if (_reconnexion == true) {
                     logguerInfo("[Proxy:onServiceConnected] - Début mise à jour proxy son");
                    _proxySon.mettreAJourContrat(_contrat);
                    logguerInfo("[Proxy:onServiceConnected] - Fin mise à jour proxy son");
                }
            }
            if (_proxyAdmin == null) {
                logguerInfo("[Proxy:onServiceConnected] - Début création proxy admin");
                _proxyAdmin = new ProxyAdmin(_contrat);
                logguerInfo("[Proxy:onServiceConnected] - Fin création proxy admin");
            } else {
                if (_reconnexion == true) {
                     logguerInfo("[Proxy:onServiceConnected] - Début mise à jour proxy admin");
                    _proxyAdmin.mettreAJourContrat(_contrat);
                    logguerInfo("[Proxy:onServiceConnected] - Fin mise à jour proxy admin");
                }
            }
            if (_proxyZip == null) {
                logguerInfo("[Proxy:onServiceConnected] - Début création proxy zip");
                _proxyZip = new ProxyZip(_contrat);
                logguerInfo("[Proxy:onServiceConnected] - Fin création proxy zip");
            } else {
                if (_reconnexion == true) {
                     logguerInfo("[Proxy:onServiceConnected] - Début mise à jour proxy zip");
                    _proxyZip.mettreAJourContrat(_contrat);
                    logguerInfo("[Proxy:onServiceConnected] - Fin mise à jour proxy zip");
                }
            }
            if (_proxyClefValeurPersistant == null) {
                logguerInfo("[Proxy:onServiceConnected] - Début création proxy clef valeur persistant");
                _proxyClefValeurPersistant = new ProxyClefValeurPersistant(_contrat);
                logguerInfo("[Proxy:onServiceConnected] - Fin création proxy clef valeur persistant");
            } else {
                if (_reconnexion == true) {
                     logguerInfo("[Proxy:onServiceConnected] - Début mise à jour proxy clef valeur persistant");
                    _proxyClefValeurPersistant.mettreAJourContrat(_contrat);
                    logguerInfo("[Proxy:onServiceConnected] - Fin mise à jour proxy clef valeur persistant");
                }
            }
            if (_proxyMateriel == null) {
                logguerInfo("[Proxy:onServiceConnected] - Début création proxy matériel");
                _proxyMateriel = new ProxyMateriel(_contrat);
                logguerInfo("[Proxy:onServiceConnected] - Fin création proxy matériel");
            } else {
                if (_reconnexion == true) {
                     logguerInfo("[Proxy:onServiceConnected] - Début mise à jour proxy matériel");
                    _proxyMateriel.mettreAJourContrat(_contrat);
                    logguerInfo("[Proxy:onServiceConnected] - Fin mise à jour proxy matériel");
                }
            }
            // The handler is null on a first connection and after an unrequested disconnection, so
            // each new binding gets a subscription; because it is created before the remote call,
            // a failed subscription still leaves it set and is only logged.
            if (_gestionnaireCallbacks == null) {
                _gestionnaireCallbacks = new GestionnaireCallbacks();
                try {
                    logguerInfo("[Proxy:onServiceConnected] - Début abonnement aux callbacks du service framework PDA");
                    _contrat.callbackAbonner(_gestionnaireCallbacks, _nomApplication);
                    logguerInfo("[Proxy:onServiceConnected] - Fin abonnement aux callbacks du service framework PDA");
                } catch (RemoteException e) {
                    logguerException(e, "[Proxy:onServiceConnected] - Erreur abonnement au callbacks du service framework PDA");
                }
            }
            // Set whatever the outcome of the subscription above.
            _estConnecteAuService = true;
            // Only a first connection is reported to the client; on a reconnection the proxies it
            // already holds were given the new contract above, so no notification is sent.
            if (_reconnexion == false) {
                if (_recepteurNotificationProxy != null) {
                    logguerInfo("[Proxy:onServiceConnected] - Début notification connexion au service framework PDA");
                    _recepteurNotificationProxy.notifierConnexionService();
                    logguerInfo("[Proxy:onServiceConnected] - Fin notification connexion au service framework PDA");
                } else {
                    logguerInfo("[Proxy:onServiceConnected] - Recepteur notification proxy null - Connexion au service framework PDA ne sera pas notifiée");
                }
            } else {
                logguerInfo("[Proxy:onServiceConnected] - Reconnexion au service framework PDA effectuée - pas de notification à l'application");
            }
            // Cleared last, so the accessors keep pausing until every proxy has been given the new
            // contract.
            _reconnexion = false;
        }

        /**
         * @see ServiceConnection.onServiceDisconnected
         */
        @Override
        public void onServiceDisconnected(ComponentName className) {
           // The branch taken depends only on _deconnexionDemandee, which deconnecter raises
           // before unbinding and connecter lowers again.
           if (_deconnexionDemandee == false) {
               logguerInfo("[Proxy:onServiceDisconnected] - Déconnecté du service framework PDA - déconnexion non demandée");
           } else {
               logguerInfo("[Proxy:onServiceDisconnected] - Déconnecté du service framework PDA - déconnexion demandée");
           }
           // Déconnexion non demandée : tentative de reconnexion automatique au service
           if (_deconnexionDemandee == false) {
               // Raising the flag first makes the accessors pause and makes the next
               // onServiceConnected update the kept proxies; _estConnecteAuService is left true,
               // so estConnecteAuService keeps answering true during the reconnection.
               _reconnexion = true;
               // Required for the rebind: connecter binds only while _contrat is null, so without
               // this the call below would do nothing.
               _contrat = null;
               // Dropped so that the next onServiceConnected subscribes a new handler to the new
               // service instance.
               _gestionnaireCallbacks = null;
               logguerInfo("[Proxy:onServiceDisconnected] - Début demande reconnexion au service framework PDA");
               // Reuses the context and receiver stored by the first connecter call. connecter
               // also resets _deconnexionDemandee to false. The old binding is released first,
               // or Android would reconnect it too.
               _context.unbindService(_gestionnaireConnexionService);
               // Its return value is ignored; if the rebind fails, _reconnexion stays true, so
               // every accessor keeps pausing and returns the proxies kept from before the
               // disconnection.
               connecter(_context, _recepteurNotificationProxy);
               logguerInfo("[Proxy:onServiceDisconnected] - Fin demande reconnexion au service framework PDA");
           } else {
               // Reached only when deconnecter has raised the flag; the objects are dropped before
               // the log manager, so this line is still logged.
               logguerInfo("[Proxy:onServiceDisconnected] - Déconnecté du service framework PDA - destruction des objets");
               detruireObjets();
               _gestionnaireLog = null;
               _estConnecteAuService = false;
           }
        }
    }

    /**
     * Gestionnaire des callbacks du service framework PDA : relaie chaque notification au proxy concerné
     */
    private class GestionnaireCallbacks extends ICallback.Stub {

        /**
         * Each method of this handler is called by the service through the binder and forwards to
         * one proxy; the null check covers a notification arriving after detruireObjets cleared
         * the proxies, which is then dropped with a log line only. The data object is forwarded
         * even when null; only the log text guards against it.
         */
        @Override
        public void getInfoBatterie(InfoBatterie infoBatterie) throws RemoteException {
            if (_proxyBatterie != null) {
                logguerInfo("[Proxy:GestionnaireCallbacks:getInfoBatterie] - Début notification info batterie : " + ((infoBatterie != null) ? infoBatterie.toString() : "infoBatterie null"));
                _proxyBatterie.surNotificationInfoBatterie(infoBatterie);
                logguerInfo("[Proxy:GestionnaireCallbacks:getInfoBatterie] - Fin notification info batterie");
            } else {
                logguerInfo("[Proxy:GestionnaireCallbacks:getInfoBatterie] - Proxy batterie null");
            }
        }

        @Override
        public void getInfoReseau(InfoReseau infoReseau) throws RemoteException {
            if (_proxyReseau != null) {
                logguerInfo("[Proxy:GestionnaireCallbacks:getInfoReseau] - Début notification info réseau : " + ((infoReseau != null) ? infoReseau.toString() : "infoReseau null"));
                _proxyReseau.surNotificationInfoReseau(infoReseau);
                logguerInfo("[Proxy:GestionnaireCallbacks:getInfoReseau] - Fin notification info réseau");
            } else {
                logguerInfo("[Proxy:GestionnaireCallbacks:getInfoReseau] - Proxy réseau null");
            }
        }

        @Override
        public void getInfoScan(InfoScan infoScan) throws RemoteException {
            // Scan results are handed to the scanner proxy through surNotificationScan.
            if (_proxyScanner != null) {
                logguerInfo("[Proxy:GestionnaireCallbacks:getInfoScan] - Début notification info scan : " + ((infoScan != null) ? infoScan.toString() : "infoScan null"));
                _proxyScanner.surNotificationScan(infoScan);
                logguerInfo("[Proxy:GestionnaireCallbacks:getInfoScan] - Fin notification info scan");
            } else {
                logguerInfo("[Proxy:GestionnaireCallbacks:getInfoScan] - Proxy scanner null");
            }
        }

        @Override
        public void getFichierZippe(InfoZip infoZip) throws RemoteException {
            // The zip reply goes to the zip proxy as a response to an earlier request made through
            // it.
            if (_proxyZip != null) {
                logguerInfo("[Proxy:GestionnaireCallbacks:getFichierZippe] - Début notification info zip : " + ((infoZip != null) ? infoZip.toString() : "infoZip null"));
                _proxyZip.surNotificationReponseFichierZippe(infoZip);
                logguerInfo("[Proxy:GestionnaireCallbacks:getFichierZippe] - Fin notification info zip");
            } else {
                logguerInfo("[Proxy:GestionnaireCallbacks:getFichierZippe] - Proxy zip null");
            }
        }

        @Override
        public void surMiseAJourDateHeure(InfoCompteRenduDateHeure infoCompteRenduDateHeure) throws RemoteException {
            // The date/time update report is routed to the admin proxy rather than to a dedicated
            // one.
            if (_proxyAdmin != null) {
                logguerInfo("[Proxy:GestionnaireCallbacks:surMiseAJourDateHeure] - Début notification info compte rendu maj date/heure : " + ((infoCompteRenduDateHeure != null) ? infoCompteRenduDateHeure.toString() : "infoCompteRenduDateHeure null"));
                _proxyAdmin.surNotificationCompteRenduMajDateHeure(infoCompteRenduDateHeure);
                logguerInfo("[Proxy:GestionnaireCallbacks:surMiseAJourDateHeure] - Fin notification info compte rendu maj date/heure");
            } else {
                logguerInfo("[Proxy:GestionnaireCallbacks:surMiseAJourDateHeure] - Proxy admin null");
            }
        }

        @Override
        public void surInfoInitialisationMateriel(InfoInitialisationMateriel infoIniMateriel) throws RemoteException {
            // This callback and the next one both go to the materiel proxy, so both are dropped
            // while it is null.
            if (_proxyMateriel != null) {
                logguerInfo("[Proxy:GestionnaireCallbacks:surInfoInitialisationMateriel] - Début notification surInfoInitialisationMateriel : " + ((infoIniMateriel != null) ? infoIniMateriel.toString() : "InfoInitialisationMateriel null"));
                _proxyMateriel.surNotificationInfoInitialisationMateriel(infoIniMateriel);
                logguerInfo("[Proxy:GestionnaireCallbacks:surInfoInitialisationMateriel] - Fin notification surInfoInitialisationMateriel");
            } else {
                logguerInfo("[Proxy:GestionnaireCallbacks:surInfoInitialisationMateriel] - surInfoInitialisationMateriel null");
            }
        }

        @Override
        public void surDemandeFermetureAppsClientes() throws RemoteException {
            // Carries no data; only the materiel proxy is told, and only if it still exists.
            if (_proxyMateriel != null) {
                logguerInfo("[Proxy:GestionnaireCallbacks:surDemandeFermetureAppsClientes] - Début notification surDemandeFermetureAppsClientes ");
                _proxyMateriel.surNotificationDemandeFermetureAppsClientes();
                logguerInfo("[Proxy:GestionnaireCallbacks:surDemandeFermetureAppsClientes] - Fin notification surDemandeFermetureAppsClientes");
            } else {
                logguerInfo("[Proxy:GestionnaireCallbacks:surDemandeFermetureAppsClientes] - surDemandeFermetureAppsClientes null");
            }
        }
    }


    /**
     * Constructeur
     */
    private Proxy() {}

    /**
     * Récupération de l'instance
     * @return instance du proxy
     */
    public static Proxy getInstance() {
        // Always returns the same instance held by SingletonHolder.
        return SingletonHolder.instance;
    }


    /**
     * Est connecté au service framework PDA
     * @return true si la connexion au service est réalisée sinon false
     */
    public boolean estConnecteAuService() {
        // Turns true only once onServiceConnected has run, not when connecter returns, and stays
        // true during an automatic reconnection.
        return _estConnecteAuService;
    }

    /**
     * Mise à jour du gestionnaire de log
     * @param gestionnaireLog récepteur des logs
     */
    public void setGestionnaireLog(IGestionnaireLog gestionnaireLog) {
        // Replaces the manager used by every later log call, including those made from the binder
        // callbacks; messages sent before any manager is set are lost.
        _gestionnaireLog = gestionnaireLog;
    }

    /**
     * Connexion au serveur service framework PDA
     * @param context contexte de l'application cliente
     * @param recepteurNotificationProxy Interface de notification sur connexion au service
     * @return true si l'application cliente de la libraire dispose de l'application service framework
     */
    public boolean connecter(Context context, IRecepteurNotificationProxy recepteurNotificationProxy) {
        // Returns the result of bindService, which only says the bind was accepted; the binder
        // arrives later in onServiceConnected, and the proxies stay null until then.
        logguerInfo("[Proxy:connecter] - Demande connexion au service framework PDA");
        boolean bindSvcService = false;
        // Lowered even when no bind happens, so a later unrequested disconnection leads to a
        // reconnection again.
        _deconnexionDemandee = false;
        // With a contract already present the call binds nothing, ignores both arguments and
        // returns false, so false does not always mean the service is missing. A second call made
        // before onServiceConnected arrives still finds _contrat null and binds again with a new
        // handler.
        if (_contrat == null) {
            _context = context;
            _nomApplication = context.getPackageName();
            _recepteurNotificationProxy = recepteurNotificationProxy;
            Intent i = new Intent();
            i.setAction(SERVICE_FRAMEWORK_PDA);
            // Setting the package makes the intent explicit, which bindService requires on recent
            // Android versions, where an implicit service intent is rejected.
            i.setPackage("com.belveren.terminauxmobiles.serviceframeworkpda");
            _gestionnaireConnexionService = new GestionnaireConnexionService();
            logguerInfo("[Proxy:connecter]  - Début bind au service framework PDA");
            // BIND_AUTO_CREATE starts the service if it is not running; false means Android found
            // no matching service or refused the bind.
            bindSvcService = context.bindService(i, _gestionnaireConnexionService, Context.BIND_AUTO_CREATE);
            logguerInfo("[Proxy:connecter] - Fin bind au service framework PDA");
            if (bindSvcService == false) {
                logguerInfo("[Proxy:connecter] - Service framework PDA non installé");
            } else {
                logguerInfo("[Proxy:connecter] - Bind au service framework PDA effectué");
            }
        }
        return bindSvcService;
    }

    /**
     * Déconnexion du service framework PDA
     * @throws RemoteException
     */
    public void deconnecter() throws RemoteException {
        // The tracking object is created first so that marquerFin in the finally block runs on it
        // whatever happens below.
        SuiviExecutionMethode suivi = new SuiviExecutionMethode(DomainesFonctionnels.PROXY_SVC_MATERIEL);
        try {
            logguerInfo("[Proxy:deconnecter] - Demande déconnexion du service framework PDA");
            // Raised before unbinding so that onServiceDisconnected, if it still runs, takes the
            // teardown branch instead of reconnecting.
            _deconnexionDemandee = true;
            suivi.b("Unbind su service matériel");
            // Null if connecter was never called or the objects were already destroyed; _context
            // is set and cleared together with it, so the unbind never runs on a null context.
            if (_gestionnaireConnexionService != null) {
                _context.unbindService(_gestionnaireConnexionService);
            }
            // Null before the first connection and during a reconnection, in which case no
            // unsubscription is attempted.
            if (_contrat != null) {
                try {
                    logguerInfo("[Proxy:deconnecter] - Début désabonnement au callbacks du service framework PDA");
                    _contrat.callbackDesabonner(_gestionnaireCallbacks);
                    logguerInfo("[Proxy:deconnecter] - Fin désabonnement au callbacks du service framework PDA");
                } catch (RemoteException e) {
                    logguerException(e, "[Proxy:deconnecter] - Erreur désabonnement au callbacks du service framework PDA");
                }
            }
            // Also reached when the unsubscription fails, for instance on a service already gone,
            // so a later connecter binds again.
            detruireObjets();
            // Lowered after the objects are dropped, so estConnecteAuService answers false from
            // here until the next onServiceConnected.
            _estConnecteAuService = false;
            logguerInfo("[Proxy:deconnecter] - Déconnecté du service framework PDA");
            // Cleared after the last log line, so the disconnection message is still written.
            _gestionnaireLog = null;
        } catch (Exception e) {
            suivi.e(e);
        } finally {
            suivi.marquerFin();
        }
    }

    /**
     * Suspendre les callbacks du service framework PDA
     * @throws RemoteException
     */
    public void callbacksSuspendre() throws RemoteException {
        // The log appends the handler's toString. While _contrat is null, before the first
        // connection or during a reconnection, nothing is suspended but the closing log line is
        // still written; a RemoteException from the service reaches the caller.
        logguerInfo("[Proxy:callbacksSuspendre] - Demande suspension des callbacks framework PDA" + _gestionnaireCallbacks);
        if (_contrat != null) {
            logguerInfo("[Proxy:callbacksSuspendre] - Début suspension des callbacks du service framework PDA");
            _contrat.callbackSuspendre(_gestionnaireCallbacks);
        }
        logguerInfo("[Proxy:callbacksSuspendre] - Callbacks du service framework PDA suspendues");
    }

    /**
     * Reprendre les callbacks du service framework PDA
     * @throws RemoteException
     */
    public void callbacksReprendre() throws RemoteException {
        logguerInfo("[Proxy:callbacksReprendre] - Demande reprise des callbacks framework PDA");
        // Same guard as callbacksSuspendre: nothing happens while _contrat is null, and a
        // RemoteException from the service reaches the caller.
        if (_contrat != null) {
            logguerInfo("[Proxy:callbacksReprendre] - Début reprise des callbacks du service framework PDA");
            _contrat.callbackReprendre(_gestionnaireCallbacks);
        }
        logguerInfo("[Proxy:callbacksReprendre] - Callbacks du service framework PDA réactivées");
    }

    /**
     * Récupération du proxy scanner
     * @return proxy scanner
     */
    public ProxyScanner proxyScanner() {
        // Each accessor below pauses once if a reconnection is running, then returns the field as
        // it stands: null before the first onServiceConnected and after deconnecter, and possibly
        // a proxy not yet given the new contract if the pause ends first.
        attendreReconnexionService();
        return _proxyScanner;
    }

    /**
     * Récupération du proxy batterie
     * @return proxy batterie
     */
    public ProxyBatterie proxyBatterie() {
        attendreReconnexionService();
        return _proxyBatterie;
    }

    /**
     * Récupération du proxy Support
     * @return proxy Support
     */
    public ProxySupport proxySupport() {
        attendreReconnexionService();
        return _proxySupport;
    }

    /**
     * Récupération du proxy Ecran
     * @return proxy Ecran
     */
    public ProxyEcran proxyEcran() {
        attendreReconnexionService();
        return _proxyEcran;
    }

    /**
     * Récupération du proxy Réseau
     * @return proxy Réseau
     */
    public ProxyReseau proxyReseau() {
        attendreReconnexionService();
        return _proxyReseau;
    }

    /**
     * Récupération du proxy Son
     * @return proxy Son
     */
    public ProxySon proxySon() {
        attendreReconnexionService();
        return _proxySon;
    }

    /**
     * Récupération du proxy Admin
     * @return proxy Admin
     */
    public ProxyAdmin proxyAdmin() {
        attendreReconnexionService();
        return _proxyAdmin;
    }

    /**
     * Récupération du proxy Zip
     * @return proxy Zip
     */
    public ProxyZip proxyZip() {
        attendreReconnexionService();
        return _proxyZip;
    }

    /**
     * Récupération du proxy ClefValeurPersistant
     * @return proxy ClefValeurPersistant
     */
    public ProxyClefValeurPersistant proxyClefValeurPersistant() {
        attendreReconnexionService();
        return _proxyClefValeurPersistant;
    }

    /**
     * Récupération du proxy Matériel
     * @return proxy Matériel
     */
    public ProxyMateriel proxyMateriel() {
        attendreReconnexionService();
        return _proxyMateriel;
    }


    /**
     * Laisse un délai à la reconnexion au service si elle est en cours
     */
    private void attendreReconnexionService() {
        // A single fixed call to ThreadBelveren.trySleep(500L) on the calling thread; nothing
        // checks afterwards that the reconnection has finished, so a caller may get proxies from
        // before it.
        if (_reconnexion == true) {
            logguerInfo("[Proxy:attendreReconnexionService] - Reconnexion en cours");
            ThreadBelveren.trySleep(500L);
        }
    }
    /**
     * logguerInfo
     * @param message
     */
    private void logguerInfo(String message) {
        // Copied to a local first: if deconnecter or onServiceDisconnected clears the field
        // between the null check and the call, the copy still holds the manager and no
        // NullPointerException occurs.
        IGestionnaireLog gestionnaireLog = _gestionnaireLog;
        if (gestionnaireLog != null) {
            gestionnaireLog.logguerInfo(message);
        }
    }

    /**
     * logguerException
     * @param e
     * @param message
     */
    private void logguerException(Exception e, String message) {
        // Same local-copy pattern as logguerInfo; nothing is logged while no manager is set.
        IGestionnaireLog gestionnaireLog = _gestionnaireLog;
        if (gestionnaireLog != null) {
            gestionnaireLog.logguerException(e,  message);
        }
    }

    /**
     * logguerException
     * @param e
     */
    private void logguerException(Exception e) {
        IGestionnaireLog gestionnaireLog = _gestionnaireLog;
        if (gestionnaireLog != null) {
            gestionnaireLog.logguerException(e);
        }
    }

    /**
     * Destruction des proxies
     */
    private void detruireObjets() {
        // Clears everything tied to one binding, so the next connecter binds again and the next
        // onServiceConnected builds fresh proxies and a new subscription; _nomApplication, the log
        // manager and the three flags are left to the callers.
        _context = null;
        _recepteurNotificationProxy = null;
        _gestionnaireConnexionService = null;
        _gestionnaireCallbacks = null;
        _contrat = null;
        _proxyScanner = null;
        _proxyBatterie = null;
        _proxySupport = null;
        _proxyEcran = null;
        _proxySon = null;
        _proxyAdmin = null;
        _proxyZip = null;
        _proxyClefValeurPersistant = null;
        _proxyReseau = null;
        _proxyMateriel = null;
    }

    /**
     * Initialization-on-demand holder: the JVM loads this class only when getInstance first reads
     * it, giving lazy creation of the single Proxy with the thread safety of class initialization
     * and no locking.
     */
    private static class SingletonHolder {
        private static final Proxy instance = new Proxy();
    }


}
