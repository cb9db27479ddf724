/*
 * Holds the scanner settings for Interleaved 2 of 5 codes and carries them between processes as a
 * Parcelable. The public constructor sets all seven fields. writeToParcel writes them in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order:
 * booleans as 1 or 0, and the check-digit enum as its constant name. fEstIdentique compares every
 * field, and toString lists every field so that copies can be compared as text.
 */
package com.belveren.terminauxmobiles.libaidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Classe contenant les options du scanner pour le code Interleaved 2 of 5.
 */
public class I2OF5 implements Parcelable {

  /*** ATTRIBUTS ***/
  private boolean _fActiver = false;
  private boolean _fRedundancy = false;
  private boolean _fConvertToEAN13 = false;
  /**
   * Both constructors assign every field, so these initial values are always replaced.
   */
  private VerifyCheckDigit _eVerifyCheckDigit = VerifyCheckDigit.I2OF5_NO_CHECK_DIGIT;
  private boolean _fReportCheckDigit = false;
  private int _iMinLength = 0;
  private int _iMaxLength = 0;

	/*** INIT ***/

  public I2OF5(boolean fActiver, boolean fRedundancy, boolean fConvertToEAN13, VerifyCheckDigit eVerifyCheckDigit, boolean fReportCheckDigit, int iMinLength, int iMaxLength) {
    _fActiver = fActiver;
    _fRedundancy = fRedundancy;
    _fConvertToEAN13 = fConvertToEAN13;
    // Must not be null, because writeToParcel calls name() on it.
    _eVerifyCheckDigit = eVerifyCheckDigit;
    _fReportCheckDigit = fReportCheckDigit;
    _iMinLength = iMinLength;
    _iMaxLength = iMaxLength;
  }

  /**
   * True only if every field matches. The argument must not be null.
   */
  public boolean fEstIdentique(I2OF5 obj) {
    // Enum constants are singletons, so == compares them exactly.
    return _fActiver == obj._fActiver
        && _fRedundancy == obj._fRedundancy
        && _fConvertToEAN13 == obj._fConvertToEAN13
        && _eVerifyCheckDigit == obj._eVerifyCheckDigit
        && _fReportCheckDigit == obj._fReportCheckDigit
        && _iMinLength == obj._iMinLength
        && _iMaxLength == obj._iMaxLength;
  }

	/*** parceable ***/

  protected I2OF5(Parcel in) {
    // Order must match writeToParcel. The enum travels by name.
    _fActiver = in.readInt() == 1;
    // Only 1 reads as true; any other int, 0 included, reads as false.
    _fRedundancy = in.readInt() == 1;
    _fConvertToEAN13 = in.readInt() == 1;
    // valueOf throws IllegalArgumentException when the string names no VerifyCheckDigit constant,
    // for example when the writer knows a constant this side lacks.
    _eVerifyCheckDigit = VerifyCheckDigit.valueOf(in.readString());
    _fReportCheckDigit = in.readInt() == 1;
    _iMinLength = in.readInt();
    _iMaxLength = in.readInt();
  }

  /**
   * Android looks up this static field to rebuild instances from a Parcel; newArray only allocates
   * a typed array of the given size.
   */
  public static final Creator<I2OF5> CREATOR = new Creator<I2OF5>() {
    @Override
    public I2OF5 createFromParcel(Parcel in) {
      return new I2OF5(in);
    }

    @Override
    public I2OF5[] newArray(int size) {
      return new I2OF5[size];
    }
  };

	/*** TOSTRING ***/

  @Override
  public String toString() {
    return "I2OF5{" +
        "_fActiver=" + _fActiver +
        ", _fRedundancy=" + _fRedundancy +
        ", _fConvertToEAN13=" + _fConvertToEAN13 +
        ", _eVerifyCheckDigit=" + _eVerifyCheckDigit +
        ", _fReportCheckDigit=" + _fReportCheckDigit +
        ", _iMinLength=" + _iMinLength +
        ", _iMaxLength=" + _iMaxLength +
        '}';
  }

  @Override
  public int describeContents() {
    // 0 because the contents hold no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Each boolean takes one int slot. A field added here must also be read at the same position
    // in the Parcel constructor, or every later value shifts.
    dest.writeInt((_fActiver) ? 1 : 0);
    dest.writeInt((_fRedundancy) ? 1 : 0);
    dest.writeInt((_fConvertToEAN13) ? 1 : 0);
    // The constant's name is written, not its ordinal, so reordering the enum keeps old parcels
    // readable, while renaming a constant breaks them.
    dest.writeString(_eVerifyCheckDigit.name());
    dest.writeInt((_fReportCheckDigit) ? 1 : 0);
    dest.writeInt(_iMinLength);
    dest.writeInt(_iMaxLength);
  }
}
