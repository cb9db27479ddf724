/*
 * Carries an integer code and its message string between processes as a Parcel, with getters and a
 * text form for logs. The Parcel constructor and writeToParcel both handle the message first and
 * the code second. If only one side were swapped, the bytes of the string would be read as the
 * int.
 */
package com.belveren.terminauxmobiles.libaidl;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoCompteRenduDateHeure implements Parcelable {
    private int _compteRendu;
    private String _message;

    public InfoCompteRenduDateHeure(int compteRendu, String message) {
        _compteRendu = compteRendu;
        _message = message;
    }

    //getters
    public String get_message() {
        return _message;
    }

    public int get_compteRendu() {
        return _compteRendu;
    }

    @Override
    public String toString() {
        return "InfoCompteRendu{" +
                "_compteRendu=" + _compteRendu +
                ", _message='" + _message + '\'' +
                '}';
    }

    //region gestion parcel
    public static final Parcelable.Creator<InfoCompteRenduDateHeure> CREATOR = new Parcelable.Creator<InfoCompteRenduDateHeure>() {
        @Override
        public InfoCompteRenduDateHeure createFromParcel(Parcel in) {
            return new InfoCompteRenduDateHeure(in);
        }

        @Override
        public InfoCompteRenduDateHeure[] newArray(int size) {
            return new InfoCompteRenduDateHeure[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the same order writeToParcel wrote: the message string first, then the integer
     * code.
     */
    protected InfoCompteRenduDateHeure(Parcel in) {
        _message = in.readString();
        _compteRendu = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_message);
        dest.writeInt(_compteRendu);
    }
    //endregion
}
