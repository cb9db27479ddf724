/*
 * Records one barcode read, made of a TypesCode, the barcode text, the scan date kept as a string,
 * and a random identifier, and passes it between processes as a Parcel. The identifier is created
 * once in the public constructor and then carried through writeToParcel and the Parcel
 * constructor. So every parcelled copy of a scan keeps the same identifier.
 */
package com.belveren.terminauxmobiles.libaidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.belveren.terminauxmobiles.modeles.ModeleJson;

import java.util.UUID;

public class InfoScan extends ModeleJson implements Parcelable {
    private TypesCode _objTypesCode;
    private String _codeBarre;
    private String _dateScan;
    private String _guid;

    public InfoScan(TypesCode typeCode, String codeBarre, String dateScan) {
        _objTypesCode = typeCode;
        _codeBarre = codeBarre;
        _dateScan = dateScan;
        // Each new scan gets a fresh random UUID string; this is the value guidObtenir returns.
        _guid = UUID.randomUUID().toString();
    }

    //getters
    public TypesCode get_codeType() {
        return _objTypesCode;
    }

    public String get_codeBarre() {
        return _codeBarre;
    }

    public String get_dateScan() {
        return _dateScan;
    }

    public String guidObtenir() {
        return _guid;
    }

    @Override
    public String toString() {
        return "InfoScan{" +
                "_codeType='" + _objTypesCode + '\'' +
                ", _codeBarre='" + _codeBarre + '\'' +
                ", _dateScan='" + _dateScan + '\'' +
                ", _guid='" + _guid + '\'' +
                '}';
    }

    //region gestion parcel
    public static final Parcelable.Creator<InfoScan> CREATOR = new Parcelable.Creator<InfoScan>() {
        @Override
        public InfoScan createFromParcel(Parcel in) {
            return new InfoScan(in);
        }

        @Override
        public InfoScan[] newArray(int size) {
            return new InfoScan[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    protected InfoScan(Parcel in) {
        try {
            // For a null type, writeToParcel sends an empty string. valueOf rejects it with
            // IllegalArgumentException, so the type comes back as null again.
            _objTypesCode = TypesCode.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            _objTypesCode = null;
        }
        _codeBarre = in.readString();
        _dateScan = in.readString();
        // Restores the identifier as written instead of generating a new one, so both processes
        // see the same scan id.
        _guid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_objTypesCode == null ? "" : _objTypesCode.name());
        dest.writeString(_codeBarre);
        dest.writeString(_dateScan);
        dest.writeString(_guid);
    }
    //endregion
}
