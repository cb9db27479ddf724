/*
 * Holds the scanner settings for UPC-E codes: on/off, check-digit reporting, the preamble, and
 * conversion to UPC-A. It crosses processes as a Parcelable. writeToParcel and the Parcel
 * constructor, which CREATOR calls, keep the same order of four values: int, int, enum name, int.
 * fEstIdentique compares all four fields, and toString prints all four.
 */
package com.belveren.terminauxmobiles.libaidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Classe contenant les options du scanner pour le code UPC-E.
 */
public class UPCE implements Parcelable {

  /*** ATTRIBUTS ***/
  private boolean _fActiver = false;
  private boolean _fReportCheckDigit = false;
  /**
   * Replaced in both constructors, so this initial value is never seen.
   */
  private Preamble _ePreamble = Preamble.PREAMBLE_NONE;
  private boolean _fConvertToUpca = false;

	/*** INIT ***/

  public UPCE(boolean fActiver, boolean fReportCheckDigit, Preamble ePreamble, boolean fConvertToUpca) {
    _fActiver = fActiver;
    _fReportCheckDigit = fReportCheckDigit;
    // Must not be null, because writeToParcel calls name() on it.
    _ePreamble = ePreamble;
    _fConvertToUpca = fConvertToUpca;
  }

  /**
   * True only if every field matches. The argument must not be null.
   */
  public boolean fEstIdentique(UPCE obj) {
    // The preamble is an enum, so == is an exact comparison.
    return _fActiver == obj._fActiver
        && _fReportCheckDigit == obj._fReportCheckDigit
        && _ePreamble == obj._ePreamble
        && _fConvertToUpca == obj._fConvertToUpca;
  }

	/*** parceable ***/

  protected UPCE(Parcel in) {
    // Order must match writeToParcel. The enum travels by name.
    _fActiver = in.readInt() == 1;
    _fReportCheckDigit = in.readInt() == 1;
    // Read third, as a string, matching writeToParcel. valueOf throws IllegalArgumentException on
    // a name that Preamble does not declare.
    _ePreamble = Preamble.valueOf(in.readString());
    _fConvertToUpca = in.readInt() == 1;
  }

  /**
   * Android reads this static field to rebuild a UPCE from a Parcel or to size a typed array.
   */
  public static final Creator<UPCE> CREATOR = new Creator<UPCE>() {
    @Override
    public UPCE createFromParcel(Parcel in) {
      return new UPCE(in);
    }

    @Override
    public UPCE[] newArray(int size) {
      return new UPCE[size];
    }
  };

	/*** TOSTRING ***/

  @Override
  public String toString() {
    return "UPCE{" +
        "_fActiver=" + _fActiver +
        ", _fReportCheckDigit=" + _fReportCheckDigit +
        ", _ePreamble=" + _ePreamble +
        ", _fConvertToUpca=" + _fConvertToUpca +
        '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // True is stored as 1 and false as 0. The reader only treats 1 as true.
    dest.writeInt((_fActiver) ? 1 : 0);
    dest.writeInt((_fReportCheckDigit) ? 1 : 0);
    // The name is written, so reordering Preamble constants keeps parcels readable, while renaming
    // one does not.
    dest.writeString(_ePreamble.name());
    // Last slot. A field added after it must be read last in the Parcel constructor too.
    dest.writeInt((_fConvertToUpca) ? 1 : 0);
  }
}
