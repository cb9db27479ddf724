/*
 * Gathers a network snapshot into one Parcelable value: connection type, Wi-Fi state as number and
 * text, speed, reception, RSSI, frequency, addresses, SSID and BSSID, association state,
 * connection flag, estimated distance and time. The full constructor cleans the address and SSID
 * strings, and the no-argument constructor fills every field with sentinel values through it.
 * writeToParcel and the Parcel constructor must keep the same fifteen-field order. toJSON and
 * toJsArgument turn the value into JSON text.
 */
package com.belveren.terminauxmobiles.libaidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.belveren.terminauxmobiles.liblogs.DomainesFonctionnels;
import com.belveren.terminauxmobiles.liblogs.LogsBelveren;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoReseau implements Parcelable {
    /**
     * Sentinel text that the no-argument constructor puts in all six string fields.
     */
    private static final String STRING_INVALIDE = "invalide";
    /**
     * Sentinel number that the no-argument constructor puts in the five int fields and, widened to
     * -999.0, in _distanceEstimee.
     */
    private static final int INT_INVALIDE = -999;
    /**
     * Written to the Parcel and shown by toString through name(), so it must be non-null when
     * those methods run.
     */
    private TypesReseau _typeReseauConnecte;
    private int _etatWifi;
    private int _vitesseLiaison;
    private int _receptionReseau;
    private int _rssi;
    private int _frequence;
    private String _adresseMac;
    private String _adresseIp;
    private String _reseauSSID;
    private String _reseauBSSID;
    private String _reseauEtatAssociation;
    private boolean _estConnecte;
    private Date _date;
    private String _etatWifiString;
    private double _distanceEstimee;



    public InfoReseau(TypesReseau typeReseauConnecte, Date date, String adresseMac, String adresseIp, int vitesseLiaison, int etatWifi, String etatWifiString, String reseauSSID, int receptionReseau, String reseauBSSID, String reseauEtatAssociation, double distanceEstimee, int rssi, int frequence, boolean estConnecte) {
        _typeReseauConnecte = typeReseauConnecte;
        _date = date;
        _etatWifi = etatWifi;
        _vitesseLiaison = vitesseLiaison;
        _receptionReseau = receptionReseau;

        _reseauBSSID = reseauBSSID;
        _reseauEtatAssociation = reseauEtatAssociation;
        _estConnecte = estConnecte;

        _etatWifiString = etatWifiString;
        _distanceEstimee = distanceEstimee;
        _rssi = rssi;
        _frequence = frequence;

        // Null becomes an empty string and all double quotes are removed, so "\"reseau\"" is
        // stored as reseau. _reseauBSSID, _reseauEtatAssociation and _etatWifiString are kept
        // exactly as given.
        _adresseMac = adresseMac == null ? ""  : adresseMac.replaceAll("\"", "");
        _adresseIp = adresseIp == null ? "" : adresseIp.replaceAll("\"", "");
        _reseauSSID = reseauSSID == null ? "" : reseauSSID.replaceAll("\"", "");
    }

    //region Valeurs invalides par défaut
    public InfoReseau() {
        // Produces a placeholder: type AUCUN, the current time, "invalide" in every string slot,
        // -999 in every numeric slot, and not connected; the cleaning step leaves "invalide"
        // unchanged.
        this(TypesReseau.AUCUN,
                new Date(),
                STRING_INVALIDE,
                STRING_INVALIDE,
                INT_INVALIDE,
                INT_INVALIDE,
                STRING_INVALIDE,
                STRING_INVALIDE,
                INT_INVALIDE,
                STRING_INVALIDE,
                STRING_INVALIDE,
                INT_INVALIDE,
                INT_INVALIDE,
                INT_INVALIDE,
                false);
    }
    //endregion

    //getters
    public TypesReseau get_typeReseauConnecte() {
        return _typeReseauConnecte;
    }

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
        return "InfoReseau{" +
                " _typeReseauConnecte='" + _typeReseauConnecte.name() +
                ", _rssi=" + _rssi +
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
                "}";
    }

    /**
     * Emits the type by enum name and every other field through its getter. A null string field
     * drops its key instead of failing. A NaN or infinite _distanceEstimee makes put throw, so the
     * error is logged and null is returned.
     */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("typeReseauConnecte", get_typeReseauConnecte().name());
            json.put("date", get_date());
            json.put("etatWifi", get_etatWifi());
            json.put("etatWifiString", get_etatWifiString());
            json.put("adresseMac", get_adresseMac());
            json.put("adresseIp", get_adresseIp());
            json.put("reseauSSID", get_reseauSSID());
            json.put("vitesseLiaison", get_vitesseLiaison());
            json.put("receptionReseau", get_receptionReseau());
            json.put("reseauBSSID", get_reseauBSSID());
            json.put("reseauEtatAssociation", get_reseauEtatAssociation());
            json.put("estConnecte", estConnecte());
            json.put("distanceEstimee", get_distanceEstimee());
            json.put("rssi", get_rssi());
            json.put("frequence", get_frequence());
            return json;
        } catch (JSONException e) {
            LogsBelveren.e(DomainesFonctionnels.LOGS, e,"Erreur conversion toJSON.");
            return null;
        }
    }

    /**
     * Gives the trimmed JSON text, or an empty string once the null from toJSON has been logged.
     */
    public String toJsArgument() {
        JSONObject json = toJSON();

        if (json != null)
            return json.toString().trim();
        else {
            LogsBelveren.e(DomainesFonctionnels.LOGS, new NullPointerException("Erreur conversion toJsArgument."));
            return "";
        }
    }

    //region gestion parcel
    public static final Creator<InfoReseau> CREATOR = new Creator<InfoReseau>() {
        @Override
        public InfoReseau createFromParcel(Parcel in) {
            return new InfoReseau(in);
        }

        @Override
        public InfoReseau[] newArray(int size) {
            return new InfoReseau[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    protected InfoReseau(Parcel in) {
        // Restored with valueOf from the name that writeToParcel wrote, so both sides must know
        // the same TypesReseau constants.
        _typeReseauConnecte = TypesReseau.valueOf(in.readString());
        _etatWifi = in.readInt();
        _vitesseLiaison = in.readInt();
        _receptionReseau = in.readInt();
        _adresseMac = in.readString();
        _adresseIp = in.readString();
        _reseauSSID = in.readString();
        _reseauBSSID = in.readString();
        _reseauEtatAssociation = in.readString();
        // 1 means connected, matching the ternary in writeToParcel; any other value reads as
        // false.
        _estConnecte = in.readInt() == 1;
        _date = new Date(in.readLong());
        _etatWifiString = in.readString();
        _distanceEstimee = in.readDouble();
        _rssi = in.readInt();
        _frequence = in.readInt();
    }

    /**
     * Writes in the exact order the Parcel constructor reads. That order is: the type name, three
     * ints, five strings, the flag as 1 or 0, the time in milliseconds, _etatWifiString, the
     * distance, then _rssi and _frequence. A Parcel keeps no field names, so any mismatch shifts
     * every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_typeReseauConnecte.name());
        dest.writeInt(_etatWifi);
        dest.writeInt(_vitesseLiaison);
        dest.writeInt(_receptionReseau);
        dest.writeString(_adresseMac);
        dest.writeString(_adresseIp);
        dest.writeString(_reseauSSID);
        dest.writeString(_reseauBSSID);
        dest.writeString(_reseauEtatAssociation);
        dest.writeInt(_estConnecte ? 1 : 0);
        dest.writeLong(_date.getTime());
        dest.writeString(_etatWifiString);
        dest.writeDouble(_distanceEstimee);
        dest.writeInt(_rssi);
        dest.writeInt(_frequence);

    }
    //endregion
}
