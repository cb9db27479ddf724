/*
 * Describes which barcode types a scanner should read. It holds optional I2OF5, UPC-A and UPC-E
 * setting objects plus six on/off flags. factory builds an instance from JSON, with defaults for
 * anything absent. fEstIdentifique compares two instances member by member. The Parcel constructor
 * and writeToParcel carry an instance between processes. A null setting object means its section
 * was absent from the JSON, and both the comparison and the Parcel code keep that null distinct
 * from a present object.
 */
package com.belveren.terminauxmobiles.libaidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.belveren.terminauxmobiles.modeles.ModeleJson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Classe contenant les informations sur les différentes options d'un scanner.
 */
public class OptionsScanner extends ModeleJson implements Parcelable {

  /*** ATTRIBUTS ***/
  private I2OF5 _objI2OF5 = null;
  private UPCA _objUPCA = null;
  private UPCE _objUPCE = null;
  private boolean _fEan08 = false;
  private boolean _fEan13 = false;
  private boolean _fCode128 = false;
  private boolean _fCode39 = false;
  private boolean _fCodeAddOn = false;
  private boolean _fCodeABar = false;

	/*** INIT ***/

  public OptionsScanner(I2OF5 objI2OF5, UPCA objUPCA, UPCE objUPCE, boolean fEan08, boolean fEan13, boolean fCode128, boolean fCode39, boolean fCodeAddOn, boolean fCodeABar) {
    _objI2OF5 = objI2OF5;
    _objUPCA = objUPCA;
    _objUPCE = objUPCE;
    _fEan08 = fEan08;
    _fEan13 = fEan13;
    _fCode128 = fCode128;
    _fCode39 = fCode39;
    _fCodeAddOn = fCodeAddOn;
    _fCodeABar = fCodeABar;
  }

  /*** GETTERS ***/
  public I2OF5 getObjI2OF5() {
    return _objI2OF5;
  }

  public UPCA getObjUPCA() {
    return _objUPCA;
  }

  public UPCE getObjUPCE() {
    return _objUPCE;
  }

  public boolean getFEan08() {
    return _fEan08;
  }

  public boolean getFEan13() {
    return _fEan13;
  }

  public boolean getFCode128() {
    return _fCode128;
  }

  public boolean getFCode39() {
    return _fCode39;
  }

  public boolean getFCodeAddOn() {
    return _fCodeAddOn;
  }

  public boolean getFCodeABar() {
    return _fCodeABar;
  }

  /**
   * Returns true only when every member matches. A null argument gives false. For each setting
   * object, a null must match a null, and two non-null objects are compared with their own
   * fEstIdentique. The six flags are then compared. For example, if one side has UPC-A settings
   * and the other has none, the result is false without the flags being checked.
   */
  public boolean fEstIdentifique(OptionsScanner objOptionsScanner) {
    if (objOptionsScanner == null) {
      return false;
    }
    // Rejects a pair where exactly one side is null, so the fEstIdentique call below runs only
    // when both objects exist.
    if ((_objI2OF5 == null && objOptionsScanner.getObjI2OF5() != null)
        || (_objI2OF5 != null && objOptionsScanner.getObjI2OF5() == null)) {
      return false;
    }
    if (_objI2OF5 != null) {
      if (!_objI2OF5.fEstIdentique(objOptionsScanner.getObjI2OF5())) {
        return false;
      }
    }
    if ((_objUPCA == null && objOptionsScanner.getObjUPCA() != null)
        || (_objUPCA != null && objOptionsScanner.getObjUPCA() == null)) {
      return false;
    }
    if (_objUPCA != null) {
      if (!_objUPCA.fEstIdentique(objOptionsScanner.getObjUPCA())) {
        return false;
      }
    }
    if ((_objUPCE == null && objOptionsScanner.getObjUPCE() != null)
        || (_objUPCE != null && objOptionsScanner.getObjUPCE() == null)) {
      return false;
    }
    if (_objUPCE != null) {
      if (!_objUPCE.fEstIdentique(objOptionsScanner.getObjUPCE())) {
        return false;
      }
    }
    // Flags are compared in the same order as the fields; the first difference ends the method.
    if (_fEan08 != objOptionsScanner.getFEan08()) {
      return false;
    }
    if (_fEan13 != objOptionsScanner.getFEan13()) {
      return false;
    }
    if (_fCode128 != objOptionsScanner.getFCode128()) {
      return false;
    }
    if (_fCode39 != objOptionsScanner.getFCode39()) {
      return false;
    }
    if (_fCodeAddOn != objOptionsScanner.getFCodeAddOn()) {
      return false;
    }
    if (_fCodeABar != objOptionsScanner.getFCodeABar()) {
      return false;
    }
    return true;
  }

	/*** parceable ***/

  protected OptionsScanner(Parcel in) {
    // Each nested object is read with its own class loader, in the order writeParcelable wrote
    // them; a null that was written comes back as null.
    _objI2OF5 = in.readParcelable(I2OF5.class.getClassLoader());
    _objUPCA = in.readParcelable(UPCA.class.getClassLoader());
    _objUPCE = in.readParcelable(UPCE.class.getClassLoader());
    // Each flag was written as 1 or 0; anything but 1 reads as false.
    _fEan08 = in.readInt() == 1;
    _fEan13 = in.readInt() == 1;
    _fCode128 = in.readInt() == 1;
    _fCode39 = in.readInt() == 1;
    _fCodeAddOn = in.readInt() == 1;
    _fCodeABar = in.readInt() == 1;
  }

  public static final Creator<OptionsScanner> CREATOR = new Creator<OptionsScanner>() {
    @Override
    public OptionsScanner createFromParcel(Parcel in) {
      return new OptionsScanner(in);
    }

    @Override
    public OptionsScanner[] newArray(int size) {
      return new OptionsScanner[size];
    }
  };

	/*** FACTORY ***/

  public static OptionsScanner factory(String json) throws JSONException {
    // Defaults used for every key that is missing or null: no setting objects and all flags false.
    I2OF5 i2of5 = null;
    UPCA upca = null;
    UPCE upce = null;
    boolean fEan08 = false;
    boolean fEan13 = false;
    boolean fCode128 = false;
    boolean fCode39 = false;
    boolean fCodeAddOn = false;
    boolean fCodeABar = false;
    // A null or zero-length string skips parsing entirely, giving an instance with all defaults.
    if (json != null && json != "" && json.length() > 0) {
      // Malformed JSON throws JSONException out of the method, as does a section key whose value
      // is not an object.
      JSONObject o = new JSONObject(json);
      if (o.has("I2OF5")) {
        JSONObject objI2OF5 = o.getJSONObject("I2OF5");
        VerifyCheckDigit eVerifyCheckDigit = VerifyCheckDigit.I2OF5_NO_CHECK_DIGIT;
        // Each boolean falls back to false when its key is missing or JSON null. org.json's
        // getBoolean also accepts the strings "true" and "false".
        boolean fActiverI2OF5 = (objI2OF5.has("fActiver") && !objI2OF5.isNull("fActiver")) ? objI2OF5.getBoolean("fActiver") : false;
        boolean fRedundancy = (objI2OF5.has("fRedundancy") && !objI2OF5.isNull("fRedundancy")) ? objI2OF5.getBoolean("fRedundancy") : false;
        boolean fConvertToEAN13 = (objI2OF5.has("fConvertToEAN13") && !objI2OF5.isNull("fConvertToEAN13")) ? objI2OF5.getBoolean("fConvertToEAN13") : false;
        // Matched without regard to case, so "verify_uss" gives VERIFY_USS. An unrecognised string
        // keeps I2OF5_NO_CHECK_DIGIT.
        if (objI2OF5.has("eVerifyCheckDigit") && !objI2OF5.isNull("eVerifyCheckDigit")) {
          if (objI2OF5.getString("eVerifyCheckDigit").equalsIgnoreCase("I2OF5_NO_CHECK_DIGIT")) {
            eVerifyCheckDigit = VerifyCheckDigit.I2OF5_NO_CHECK_DIGIT;
          }
          else if (objI2OF5.getString("eVerifyCheckDigit").equalsIgnoreCase("VERIFY_USS")) {
            eVerifyCheckDigit = VerifyCheckDigit.VERIFY_USS;
          }
          else if (objI2OF5.getString("eVerifyCheckDigit").equalsIgnoreCase("VERIFY_OPCC")) {
            eVerifyCheckDigit = VerifyCheckDigit.VERIFY_OPCC;
          }
        }
        boolean fReportCheckDigit = (objI2OF5.has("fReportCheckDigit") && !objI2OF5.isNull("fReportCheckDigit")) ? objI2OF5.getBoolean("fReportCheckDigit") : false;
        // A missing or null length gives 0.
        int iMinLength = (objI2OF5.has("iMinLength") && !objI2OF5.isNull("iMinLength")) ? objI2OF5.getInt("iMinLength") : 0;
        int iMaxLength = (objI2OF5.has("iMaxLength") && !objI2OF5.isNull("iMaxLength")) ? objI2OF5.getInt("iMaxLength") : 0;
        i2of5 = new I2OF5(fActiverI2OF5, fRedundancy, fConvertToEAN13, eVerifyCheckDigit, fReportCheckDigit, iMinLength, iMaxLength);
      }
      // The JSON key is "UPC_A" with an underscore, unlike the field and class names.
      if (o.has("UPC_A")) {
        JSONObject objUpcA = o.getJSONObject("UPC_A");
        Preamble ePreamble = Preamble.PREAMBLE_NONE;
        boolean fActiverUPCA = (objUpcA.has("fActiver") && !objUpcA.isNull("fActiver")) ? objUpcA.getBoolean("fActiver") : false;
        boolean fReportCheckDigit = (objUpcA.has("fReportCheckDigit") && !objUpcA.isNull("fReportCheckDigit")) ? objUpcA.getBoolean("fReportCheckDigit") : false;
        // Same case-insensitive matching as for the check digit; an unknown preamble stays
        // PREAMBLE_NONE.
        if (objUpcA.has("ePreamble") && !objUpcA.isNull("ePreamble")) {
          if (objUpcA.getString("ePreamble").equalsIgnoreCase("preamble_none")) {
            ePreamble = Preamble.PREAMBLE_NONE;
          }
          else if (objUpcA.getString("ePreamble").equalsIgnoreCase("preamble_system_char")) {
            ePreamble = Preamble.PREAMBLE_SYSTEM_CHAR;
          }
          else if (objUpcA.getString("ePreamble").equalsIgnoreCase("preamble_country_and_system_chars")) {
            ePreamble = Preamble.PREAMBLE_COUNTRY_AND_SYSTEM_CHARS;
          }
        }
        upca = new UPCA(fActiverUPCA, fReportCheckDigit, ePreamble);
      }
      // UPC-E reads the same keys as UPC-A, plus fConvertToUpca, which the constructor takes after
      // the preamble.
      if (o.has("UPC_E")) {
        JSONObject objUPCE = o.getJSONObject("UPC_E");
        Preamble ePreamble = Preamble.PREAMBLE_NONE;
        boolean fActiverUPCE = (objUPCE.has("fActiver") && !objUPCE.isNull("fActiver")) ? objUPCE.getBoolean("fActiver") : false;
        boolean fReportCheckDigit = (objUPCE.has("fReportCheckDigit") && !objUPCE.isNull("fReportCheckDigit")) ? objUPCE.getBoolean("fReportCheckDigit") : false;
        boolean fConvertToUpca = (objUPCE.has("fConvertToUpca") && !objUPCE.isNull("fConvertToUpca")) ? objUPCE.getBoolean("fConvertToUpca") : false;
        if (objUPCE.has("ePreamble") && !objUPCE.isNull("ePreamble")) {
          if (objUPCE.getString("ePreamble").equalsIgnoreCase("preamble_none")) {
            ePreamble = Preamble.PREAMBLE_NONE;
          }
          else if (objUPCE.getString("ePreamble").equalsIgnoreCase("preamble_system_char")) {
            ePreamble = Preamble.PREAMBLE_SYSTEM_CHAR;
          }
          else if (objUPCE.getString("ePreamble").equalsIgnoreCase("preamble_country_and_system_chars")) {
            ePreamble = Preamble.PREAMBLE_COUNTRY_AND_SYSTEM_CHARS;
          }
        }
        upce = new UPCE(fActiverUPCE, fReportCheckDigit, ePreamble, fConvertToUpca);
      }
      // Top-level flags follow the same rule: they are only overwritten when the key exists and is
      // not null.
      if (o.has("fEan08") && !o.isNull("fEan08")) {
        fEan08 = o.getBoolean("fEan08");
      }
      if (o.has("fEan13") && !o.isNull("fEan13")) {
        fEan13 = o.getBoolean("fEan13");
      }
      if (o.has("fCode128") && !o.isNull("fCode128")) {
        fCode128 = o.getBoolean("fCode128");
      }
      if (o.has("fCode39") && !o.isNull("fCode39")) {
        fCode39 = o.getBoolean("fCode39");
      }
      if (o.has("fCodeAddOn") && !o.isNull("fCodeAddOn")) {
        fCodeAddOn = o.getBoolean("fCodeAddOn");
      }
      if (o.has("fCodeABar") && !o.isNull("fCodeABar")) {
        fCodeABar = o.getBoolean("fCodeABar");
      }
    }
    return new OptionsScanner(i2of5, upca, upce, fEan08, fEan13, fCode128, fCode39, fCodeAddOn, fCodeABar);
  }

	/*** TOSTRING ***/

  @Override
  public String toString() {
    // Absent setting objects print as empty text rather than "null".
    return "OptionsScanner{" +
        "_objI2OF5=" + (_objI2OF5 != null ? _objI2OF5.toString() : "") +
        ", _objUPCA=" + (_objUPCA != null ? _objUPCA.toString() : "") +
        ", _objUPCE=" + (_objUPCE != null ? _objUPCE.toString() : "") +
        ", _fEan08=" + _fEan08 +
        ", _fEan13=" + _fEan13 +
        ", _fCode128=" + _fCode128 +
        ", _fCode39=" + _fCode39 +
        ", _fCodeAddOn=" + _fCodeAddOn +
        ", _fCodeABar=" + _fCodeABar +
        '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeParcelable accepts null and records it, so absent settings survive the trip. This order
    // must match the Parcel constructor.
    dest.writeParcelable(_objI2OF5, flags);
    dest.writeParcelable(_objUPCA, flags);
    dest.writeParcelable(_objUPCE, flags);
    dest.writeInt((_fEan08) ? 1 : 0);
    dest.writeInt((_fEan13) ? 1 : 0);
    dest.writeInt((_fCode128) ? 1 : 0);
    dest.writeInt((_fCode39) ? 1 : 0);
    dest.writeInt((_fCodeAddOn) ? 1 : 0);
    dest.writeInt((_fCodeABar) ? 1 : 0);
  }
}
