package com.belveren.terminauxmobiles.libaidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Classe contenant les options du scanner pour le code UPC-A.
 */
public class UPCA implements Parcelable {

  /*** ATTRIBUTS ***/
  private boolean _fActiver = false;
  private boolean _fReportCheckDigit = false;
  private Preamble _ePreamble = Preamble.PREAMBLE_NONE;

	/*** INIT ***/

  public UPCA(boolean fActiver, boolean fReportCheckDigit, Preamble ePreamble) {
    _fActiver = fActiver;
    _fReportCheckDigit = fReportCheckDigit;
    _ePreamble = ePreamble;
  }

  /**
   * True only if every field matches. The argument must not be null.
   */
  public boolean fEstIdentique(UPCA obj) {
    return _fActiver == obj._fActiver
        && _fReportCheckDigit == obj._fReportCheckDigit
        && _ePreamble == obj._ePreamble;
  }

	/*** parceable ***/

  protected UPCA(Parcel in) {
    // Order must match writeToParcel. The enum travels by name.
    _fActiver = in.readInt() == 1;
    _fReportCheckDigit = in.readInt() == 1;
    _ePreamble = Preamble.valueOf(in.readString());
  }

  public static final Creator<UPCA> CREATOR = new Creator<UPCA>() {
    @Override
    public UPCA createFromParcel(Parcel in) {
      return new UPCA(in);
    }

    @Override
    public UPCA[] newArray(int size) {
      return new UPCA[size];
    }
  };

	/*** TOSTRING ***/

  @Override
  public String toString() {
    return "UPCA{" +
        "_fActiver=" + _fActiver +
        ", _fReportCheckDigit=" + _fReportCheckDigit +
        ", _ePreamble=" + _ePreamble +
        '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt((_fActiver) ? 1 : 0);
    dest.writeInt((_fReportCheckDigit) ? 1 : 0);
    dest.writeString(_ePreamble.name());
  }
}
