/*
 * Holds one snapshot of a device's Wifi state: time taken, state code and label, MAC and IP
 * addresses, SSID and BSSID, link speed, signal values, frequency, association state, a connected
 * flag and an estimated distance. The full constructor stores the values, and the no-argument
 * constructor fills every measured field with the -999 / "invalide" markers. The object leaves the
 * process either through Parcel or as JSON (toJSON, or toJsArgument for its text). Parcel fields
 * are written and read back by position, so writeToParcel and the Parcel constructor must keep
 * exactly the same order.
 */
package com.belveren.terminauxmobiles.libaidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.belveren.terminauxmobiles.liblogs.DomainesFonctionnels;
import com.belveren.terminauxmobiles.liblogs.LogsBelveren;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Classe permettant de gérer les informations des spécificités d'un périphérique mobile en mode Wifi.
 */

public class InfoWifi implements Parcelable {

  /**** ATTRIBUTS ****/
  static private final int INT_INVALIDE = -999;
  /**
   * Marker values for fields that were never measured; the no-argument constructor is what applies
   * them.
   */
  static private final String STRING_INVALIDE = "invalide";

  private int _etatWifi;    // Etat du Wifi
  /**
   * Text form of the state, kept next to the numeric code so readers need not map codes
   * themselves.
   */
  private String _etatWifiString;
  private int _vitesseLiaison;    // Vitesse de la connexion Wifi
  private int _receptionReseau;    // Puissance du réseau
  private int _rssi;
  private String _adresseMac;
  private String _adresseIp;
  private String _reseauSSID;
  private String _reseauBSSID;
  private int _frequence;
  private String _reseauEtatAssociation; // Etat de l'association
  private boolean _estConnecte;
  private Date _date;
  /**
   * Only a double field; the no-argument constructor stores INT_INVALIDE here, so an unmeasured
   * value reads -999.0.
   */
  private double _distanceEstimee;

  /**** INIT ****/
  public InfoWifi(Date date, int etatWifi, String etatWifiString, String adresseMac, String adresseIp, String reseauSSID,
      int vitesseLiaison, int puissanceReseau, String reseauBSSID, String reseauBSSIDEtatAssociation, boolean estConnecte,
      double distanceEstimee, int rssi, int frequence) {
    _date = date;
    _etatWifi = etatWifi;
    _vitesseLiaison = vitesseLiaison;
    _receptionReseau = puissanceReseau;
    _reseauBSSID = reseauBSSID;
    _reseauEtatAssociation = reseauBSSIDEtatAssociation;
    _estConnecte = estConnecte;
    _etatWifiString = etatWifiString;
    _distanceEstimee = distanceEstimee;
    _rssi = rssi;
    _frequence = frequence;

    // Suppression des guillemets éventuels
    _adresseMac = (adresseMac == null) ? "" : adresseMac.replaceAll("\"", "");
    _adresseIp = (adresseIp == null) ? "" : adresseIp.replaceAll("\"", "");
    _reseauSSID = (reseauSSID != null) ? reseauSSID.replaceAll("\"", "") : "";
  }

  public InfoWifi() {
    // The date is the moment of creation. The marker strings contain no quotes, so they pass
    // through the quote stripping unchanged.
    this(new Date(), INT_INVALIDE, STRING_INVALIDE, STRING_INVALIDE, STRING_INVALIDE, STRING_INVALIDE, INT_INVALIDE, INT_INVALIDE, STRING_INVALIDE, STRING_INVALIDE, false, INT_INVALIDE, INT_INVALIDE, INT_INVALIDE);
  }

  /**** GETTERS ****/
  public int get_etatWifi() {
    return _etatWifi;
  }

  public int get_vitesseLiaison() {
    return _vitesseLiaison;
  }

  public int get_receptionReseau() {
    return _receptionReseau;
  }

  public String get_adresseMac() {
    return _adresseMac;
  }

  public String get_adresseIp() {
    return _adresseIp;
  }

  public String get_reseauSSID() {
    return _reseauSSID;
  }

  public Date get_date() {
    return _date;
  }

  public String get_reseauBSSID() {
    return _reseauBSSID;
  }

  public String get_reseauEtatAssociation() {
    return _reseauEtatAssociation;
  }

  public boolean estConnecte() {
    return _estConnecte;
  }

  public String get_etatWifiString() {
    return _etatWifiString;
  }

  public int get_rssi() {
    return _rssi;
  }

  public int get_frequence() {
    return _frequence;
  }

  public double get_distanceEstimee() {
    return _distanceEstimee;
  }

  @Override
  public String toString() {
    return "InfoWifi{" +
        "_rssi=" + _rssi +
        ", _frequence=" + _frequence +
        ", _etatWifi=" + _etatWifi +
        ", _vitesseLiaison=" + _vitesseLiaison +
        ", _receptionReseau=" + _receptionReseau +
        ", _adresseMac='" + _adresseMac + '\'' +
        ", _adresseIp='" + _adresseIp + '\'' +
        ", _reseauSSID='" + _reseauSSID + '\'' +
        ", _reseauBSSID='" + _reseauBSSID + '\'' +
        ", _reseauEtatAssociation='" + _reseauEtatAssociation + '\'' +
        ", _estConnecte=" + _estConnecte +
        ", _date=" + _date +
        ", _etatWifiString='" + _etatWifiString + '\'' +
        ", _distanceEstimee=" + _distanceEstimee +
        '}';
  }

  /**
   * Builds a flat JSON object whose keys match the getters. It returns null, after logging, when a
   * put fails; for example, org.json rejects NaN or infinite doubles, so a NaN distance ends here.
   */
  public JSONObject toJSON() {
    JSONObject o = new JSONObject();
    try {
      o.put("date", get_date());
      o.put("etatWifi", get_etatWifi());
      o.put("etatWifiString", get_etatWifiString());
      o.put("adresseMac", get_adresseMac());
      o.put("adresseIp", get_adresseIp());
      o.put("reseauSSID", get_reseauSSID());
      o.put("vitesseLiaison", get_vitesseLiaison());
      o.put("receptionReseau", get_receptionReseau());
      o.put("reseauBSSID", get_reseauBSSID());
      o.put("reseauEtatAssociation", get_reseauEtatAssociation());
      o.put("estConnecte", estConnecte());
      o.put("distanceEstimee", get_distanceEstimee());
      o.put("rssi", get_rssi());
      o.put("frequence", get_frequence());
      return o;
    }
    catch (JSONException e) {
      LogsBelveren.e(DomainesFonctionnels.LOGS, e, "Erreur conversion toJSON.");
      return null;
    }
  }

  /**
   * Gives the trimmed JSON text, or "" when toJSON returned null. The NullPointerException is
   * created only to carry the message into the log and is never thrown.
   */
  public String toJsArgument() {
    JSONObject o = toJSON();
    if (o != null) {
      return o.toString().trim();
    }
    LogsBelveren.e(DomainesFonctionnels.LOGS, new NullPointerException("Erreur conversion toJsArgument."));
    return "";
  }

  /*** PARCELABLE ***/
  protected InfoWifi(Parcel in) {
    // The reads must follow writeToParcel field for field; a shift would put, for example, the IP
    // into the MAC field without any error.
    _etatWifi = in.readInt();
    _vitesseLiaison = in.readInt();
    _receptionReseau = in.readInt();
    _adresseMac = in.readString();
    _adresseIp = in.readString();
    _reseauSSID = in.readString();
    _reseauBSSID = in.readString();
    _reseauEtatAssociation = in.readString();
    // The boolean travels as an int: 1 means true and any other value false.
    _estConnecte = (in.readInt() == 1);
    // Rebuilt from epoch milliseconds, so it matches the instant that was written.
    _date = new Date(in.readLong());
    _etatWifiString = in.readString();
    _distanceEstimee = in.readDouble();
    _rssi = in.readInt();
    _frequence = in.readInt();
  }

  /**
   * Android uses this creator to rebuild instances, and arrays of them, from a Parcel.
   */
  public static final Creator<InfoWifi> CREATOR = new Creator<InfoWifi>() {
    @Override
    public InfoWifi createFromParcel(Parcel in) {
      return new InfoWifi(in);
    }

    @Override
    public InfoWifi[] newArray(int size) {
      return new InfoWifi[size];
    }
  };

  @Override
  public int describeContents() {
    // No file descriptors are carried, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order of the writes defines the wire layout that the Parcel constructor reads back.
    dest.writeInt(_etatWifi);
    dest.writeInt(_vitesseLiaison);
    dest.writeInt(_receptionReseau);
    dest.writeString(_adresseMac);
    dest.writeString(_adresseIp);
    dest.writeString(_reseauSSID);
    dest.writeString(_reseauBSSID);
    dest.writeString(_reseauEtatAssociation);
    dest.writeInt((_estConnecte) ? 1 : 0);
    // Sent as milliseconds since the epoch, the value the Parcel constructor turns back into a
    // Date.
    dest.writeLong(_date.getTime());
    dest.writeString(_etatWifiString);
    dest.writeDouble(_distanceEstimee);
    dest.writeInt(_rssi);
    dest.writeInt(_frequence);
  }
}
