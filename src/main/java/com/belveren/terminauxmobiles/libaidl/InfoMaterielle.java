/*
 * Holds four strings, _codeConstructeur, _modele, _idMateriel and _noSerie, and moves them between
 * processes as a Parcel. Values are stored exactly as given, with no null or quote handling, and
 * toString gives a text form for logs. The Parcel constructor and writeToParcel use the same
 * order. Because all four fields share one type, a reordering on only one side would raise no
 * error but would silently swap values.
 */
package com.belveren.terminauxmobiles.libaidl;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoMaterielle implements Parcelable {
    private String _codeConstructeur;
    private String _modele;
    private String _idMateriel;
    private String _noSerie;

    public InfoMaterielle(String codeConstructeur,
                          String modele,
                          String idMateriel,
                          String noSerie) {
        _codeConstructeur = codeConstructeur;
        _modele = modele;
        _idMateriel = idMateriel;
        _noSerie = noSerie;
    }

    //getters
    public String get_codeConstructeur() {
        return _codeConstructeur;
    }

    public String get_modele() {
        return _modele;
    }

    public String get_idMateriel() {
        return _idMateriel;
    }

    public String get_noSerie() {
        return _noSerie;
    }

    @Override
    public String toString() {
        return "InfoMaterielle{" +
                "_codeConstructeur='" + _codeConstructeur + '\'' +
                ", _modele='" + _modele + '\'' +
                ", _idMateriel='" + _idMateriel + '\'' +
                ", _noSerie='" + _noSerie + '\'' +
                '}';
    }

    //region gestion parcel
    public static final Creator<InfoMaterielle> CREATOR = new Creator<InfoMaterielle>() {
        @Override
        public InfoMaterielle createFromParcel(Parcel in) {
            return new InfoMaterielle(in);
        }

        @Override
        public InfoMaterielle[] newArray(int size) {
            return new InfoMaterielle[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the four strings back in the order writeToParcel wrote them: _codeConstructeur,
     * _modele, _idMateriel, _noSerie.
     */
    protected InfoMaterielle(Parcel in) {
        _codeConstructeur = in.readString();
        _modele = in.readString();
        _idMateriel = in.readString();
        _noSerie = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_codeConstructeur);
        dest.writeString(_modele);
        dest.writeString(_idMateriel);
        dest.writeString(_noSerie);
    }
    //endregion
}
