/*
 * Holds a snapshot of a link: MAC and IP address strings, _vitesseLiaison, the _estConnecte flag
 * and the time of the reading. The public constructor cleans the address strings. The values can
 * then be sent between processes through the Parcel constructor and writeToParcel, or turned into
 * JSON text for JavaScript through toJSON and toJsArgument. The Parcel read and write sequences
 * must list the five fields in the same order.
 */
package com.belveren.terminauxmobiles.libaidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.belveren.terminauxmobiles.liblogs.DomainesFonctionnels;
import com.belveren.terminauxmobiles.liblogs.LogsBelveren;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoLAN implements Parcelable {
    private String _adresseMac;
    private String _adresseIp;
    private boolean _estConnecte;
    private Date _date;
    private int _vitesseLiaison;

    public InfoLAN(Date date, String adresseMac, String adresseIp, int vitesseLiaison, boolean estConnecte) {
        _date = date;
        _estConnecte = estConnecte;
        _vitesseLiaison = vitesseLiaison;
        // Null addresses become empty strings and every double quote is removed, so an input of
        // "\"aa:bb\"" is stored as aa:bb. The Parcel constructor does no such cleaning and keeps
        // whatever was written.
        _adresseMac = adresseMac == null ? "" : adresseMac.replaceAll("\"", "");
        _adresseIp = adresseIp == null ? "" : adresseIp.replaceAll("\"", "");
    }

    //getters
    public int get_vitesseLiaison() {
        return _vitesseLiaison;
    }

    public String get_adresseMac() {
        return _adresseMac;
    }

    public String get_adresseIp() {
        return _adresseIp;
    }

    public Date get_date() {
        return _date;
    }

    public boolean estConnecte() {
        return _estConnecte;
    }

    @Override
    public String toString() {
        return "InfoLan{" +
                " _adresseMac='" + _adresseMac + '\'' +
                ", _adresseIp='" + _adresseIp + '\'' +
                ", _estConnecte=" + _estConnecte +
                ", _vitesseLiaison=" + _vitesseLiaison +
                ", _date=" + _date +
                "}";
    }

    /**
     * Builds the object through the getters; if any put fails, the error is logged and the whole
     * result becomes null.
     */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("date", get_date());
            json.put("adresseMac", get_adresseMac());
            json.put("adresseIp", get_adresseIp());
            json.put("estConnecte", estConnecte());
            json.put("vitesseLiaison", get_vitesseLiaison());
            return json;
        } catch (JSONException e) {
            LogsBelveren.e(DomainesFonctionnels.LOGS, e, "Erreur conversion toJSON.");
            return null;
        }
    }

    /**
     * Yields the trimmed JSON text, or an empty string after logging when toJSON returned null.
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
    public static final Parcelable.Creator<InfoLAN> CREATOR = new Parcelable.Creator<InfoLAN>() {
        @Override
        public InfoLAN createFromParcel(Parcel in) {
            return new InfoLAN(in);
        }

        @Override
        public InfoLAN[] newArray(int size) {
            return new InfoLAN[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    protected InfoLAN(Parcel in) {
        _adresseMac = in.readString();
        _adresseIp = in.readString();
        _estConnecte = in.readInt() == 1;
        // The time arrives as the epoch milliseconds written by getTime and is rebuilt into a new
        // Date.
        _date = new Date(in.readLong());
        _vitesseLiaison = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_adresseMac);
        dest.writeString(_adresseIp);
        dest.writeInt(_estConnecte ? 1 : 0);
        dest.writeLong(_date.getTime());
        dest.writeInt(_vitesseLiaison);
    }
    //endregion
}
