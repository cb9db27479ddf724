/*
 * Packs a reading made of the _pourcentageActuel value, the _estSurSupport flag and the
 * _dateMiseAJour timestamp so it can cross a process boundary as a Parcel and reach JavaScript as
 * JSON text. toJsArgument relies on toJSON and turns its null failure result into an empty string
 * after logging it. The Parcel constructor and writeToParcel must keep the same field order: an
 * int, the flag encoded as an int, then the date as epoch milliseconds.
 */
package com.belveren.terminauxmobiles.libaidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.belveren.terminauxmobiles.liblogs.DomainesFonctionnels;
import com.belveren.terminauxmobiles.liblogs.LogsBelveren;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoBatterie implements Parcelable {
    private int _pourcentageActuel;
    private boolean _estSurSupport;
    private Date _dateMiseAJour;

    public InfoBatterie(int pourcentageActuel, boolean estSurSupport, Date dateMiseAJour) {
        _dateMiseAJour = dateMiseAJour;
        _pourcentageActuel = pourcentageActuel;
        _estSurSupport = estSurSupport;
    }

    //getters
    public int get_pourcentageActuel() {
        return _pourcentageActuel;
    }

    public boolean estSurSupport() {
        return _estSurSupport;
    }

    public Date get_dateMiseAJour() {
        return _dateMiseAJour;
    }

    /**
     * Returns the trimmed JSON text from toJSON, or an empty string when toJSON gave null; that
     * failure is logged with a NullPointerException built only to carry the message.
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

    /**
     * Returns null instead of throwing when a put fails, so callers must check for null, as
     * toJsArgument does.
     */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("pourcentageActuel", _pourcentageActuel);
            json.put("estSurSupport", _estSurSupport);
            json.put("dateMiseAJour", _dateMiseAJour);
            return json;
        } catch (JSONException e) {
            LogsBelveren.e(DomainesFonctionnels.LOGS, e,"Erreur conversion toJSON.");
            return null;
        }
    }

    @Override
    public String toString() {
        return "InfoBatterie{" +
                "_pourcentageActuel=" + _pourcentageActuel +
                ", _estSurSupport=" + _estSurSupport +
                ", _dateMiseAJour=" + _dateMiseAJour +
                '}';
    }

    //region gestion parcel
    public static final Parcelable.Creator<InfoBatterie> CREATOR = new Parcelable.Creator<InfoBatterie>() {
        @Override
        public InfoBatterie createFromParcel(Parcel in) {
            return new InfoBatterie(in);
        }

        @Override
        public InfoBatterie[] newArray(int size) {
            return new InfoBatterie[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    protected InfoBatterie(Parcel in) {
        _pourcentageActuel = in.readInt();
        // A true flag is written as 1, so reading back 1 gives true and any other value gives
        // false.
        _estSurSupport = in.readInt() == 1;
        // The date travels as the millisecond count from getTime, so a reading stamped at 1000 ms
        // is rebuilt as new Date(1000).
        _dateMiseAJour = new Date(in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_pourcentageActuel);
        dest.writeInt(_estSurSupport ? 1 : 0);
        dest.writeLong(_dateMiseAJour.getTime());
    }
    //endregion
}
