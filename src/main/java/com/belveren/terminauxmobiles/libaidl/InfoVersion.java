/*
 * Carries six strings, _versionSDK, _versionOS, _nomOS, _emdkVersion, _mxVersion and
 * _barCodeVersion, as one Parcelable value, exposed through getters, a log text and a JSON text.
 * toJsArgument builds its JSON straight from the fields rather than through a separate toJSON
 * method. It logs failures with the platform Log class under the tag "InfoVersion". The Parcel
 * constructor and writeToParcel handle the six strings in the same order.
 */
package com.belveren.terminauxmobiles.libaidl;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Transfert les versions sur le mobile et les service
 */
public class InfoVersion implements Parcelable {
    private String _versionSDK;
    private String _versionOS;
    private String _nomOS;
    private String _emdkVersion;
    private String _mxVersion;
    private String _barCodeVersion;

    public InfoVersion(String versionSDK, String versionOS, String nomOS, String emdkVersion, String mxVersion, String barCodeVersion) {
        _versionSDK = versionSDK;
        _versionOS = versionOS;
        _nomOS = nomOS;
        _emdkVersion = emdkVersion;
        _mxVersion = mxVersion;
        _barCodeVersion = barCodeVersion;
    }

    //getters
    public String get_versionSDK() {
        return _versionSDK;
    }

    public String get_versionOS() {
        return _versionOS;
    }

    public String get_nomOS() {
        return _nomOS;
    }

    public String get_emdkVersion() {
        return _emdkVersion;
    }

    public String get_mxVersion() {
        return _mxVersion;
    }

    public String get_barCodeVersion() {
        return _barCodeVersion;
    }

    /**
     * Returns compact JSON text, or an empty string if a put throws; unlike the other classes
     * here, it does not trim the result. A null field is left out of the object because put with a
     * null value removes the key. For example, InfoVersion(null, ...) yields JSON without
     * "versionSDK".
     */
    public String toJsArgument() {
        JSONObject json = new JSONObject();
        try {
            json.put("versionSDK", _versionSDK );
            json.put("versionOS", _versionOS );
            json.put("nomOS", _nomOS );
            json.put("emdkVersion", _emdkVersion );
            json.put("mxVersion", _mxVersion );
            json.put("barCodeVersion", _barCodeVersion );
            return json.toString();
        } catch (JSONException e) {
            Log.e("InfoVersion", "Erreur conversion toJsArgument.", e);
            return "";
        }
    }

    @Override
    public String toString() {
        return "InfoVersion{" +
                "_versionSDK='" + _versionSDK + '\'' +
                ", _versionOS='" + _versionOS + '\'' +
                ", _nomOS='" + _nomOS + '\'' +
                ", _emdkVersion='" + _emdkVersion + '\'' +
                ", _mxVersion='" + _mxVersion + '\'' +
                ", _barCodeVersion='" + _barCodeVersion + '\'' +
                '}';
    }

    //region gestion parcel
    public static final Parcelable.Creator<InfoVersion> CREATOR = new Parcelable.Creator<InfoVersion>() {
        @Override
        public InfoVersion createFromParcel(Parcel in) {
            return new InfoVersion(in);
        }

        @Override
        public InfoVersion[] newArray(int size) {
            return new InfoVersion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All six fields share the String type, so the read order must match writeToParcel exactly, or
     * values land in the wrong fields without any error.
     */
    protected InfoVersion(Parcel in) {
        _versionSDK = in.readString();
        _versionOS = in.readString();
        _nomOS = in.readString();
        _emdkVersion = in.readString();
        _mxVersion = in.readString();
        _barCodeVersion = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_versionSDK);
        dest.writeString(_versionOS);
        dest.writeString(_nomOS);
        dest.writeString(_emdkVersion);
        dest.writeString(_mxVersion);
        dest.writeString(_barCodeVersion);
    }
    //endregion
}
