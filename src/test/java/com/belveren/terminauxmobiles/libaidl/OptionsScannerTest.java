/*
 * Checks how OptionsScanner.factory turns JSON text into scanner options, and how fEstIdentifique
 * compares two options. The factory results are checked against objects built by hand, and the
 * comparison is done through toString. The test runs under Robolectric so that the Android classes
 * these types use are available.
 */
package com.belveren.terminauxmobiles.libaidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsScannerTest {

    /**
     * Varies only the three sub-options and the fifth constructor argument, which this helper
     * calls fEan13. The other five booleans stay false.
     */
    private static OptionsScanner options(I2OF5 i2of5, UPCA upca, UPCE upce, boolean fEan13) {
        return new OptionsScanner(i2of5, upca, upce, false, fEan13, false, false, false, false);
    }

    @Test
    public void factoryLitChaqueValeur() throws Exception {
        // The enum values in the JSON mix upper and lower case ("verify_opcc",
        // "Preamble_System_Char"). The expected object uses the upper-case constants, so factory
        // has to match enum names regardless of case.
        OptionsScanner options = OptionsScanner.factory("{"
                + "\"I2OF5\":{\"fActiver\":true,\"fRedundancy\":true,\"fConvertToEAN13\":true,"
                + "\"eVerifyCheckDigit\":\"verify_opcc\",\"fReportCheckDigit\":true,\"iMinLength\":4,\"iMaxLength\":20},"
                + "\"UPC_A\":{\"fActiver\":true,\"fReportCheckDigit\":true,\"ePreamble\":\"Preamble_System_Char\"},"
                + "\"UPC_E\":{\"fActiver\":true,\"fReportCheckDigit\":true,"
                + "\"ePreamble\":\"preamble_country_and_system_chars\",\"fConvertToUpca\":true},"
                + "\"fEan08\":true,\"fEan13\":true,\"fCode128\":true,\"fCode39\":true,\"fCodeAddOn\":true,\"fCodeABar\":true}");
        OptionsScanner attendu = new OptionsScanner(
                new I2OF5(true, true, true, VerifyCheckDigit.VERIFY_OPCC, true, 4, 20),
                new UPCA(true, true, Preamble.PREAMBLE_SYSTEM_CHAR),
                new UPCE(true, true, Preamble.PREAMBLE_COUNTRY_AND_SYSTEM_CHARS, true),
                true, true, true, true, true, true);
        // Compared through toString, which lists every field of the options and of their
        // sub-options.
        assertEquals(attendu.toString(), options.toString());
    }

    @Test
    public void factoryDonneLesValeursParDefaut() throws Exception {
        // Unknown enum names ("verify_ean", "aucun"), explicit nulls and absent keys are all
        // expected to give the defaults: false, 0, I2OF5_NO_CHECK_DIGIT and PREAMBLE_NONE.
        OptionsScanner options = OptionsScanner.factory("{"
                + "\"I2OF5\":{\"eVerifyCheckDigit\":\"verify_ean\",\"iMinLength\":null},"
                + "\"UPC_A\":{\"ePreamble\":null},\"UPC_E\":{\"ePreamble\":\"aucun\"},\"fEan13\":null}");
        OptionsScanner attendu = options(
                new I2OF5(false, false, false, VerifyCheckDigit.I2OF5_NO_CHECK_DIGIT, false, 0, 0),
                new UPCA(false, false, Preamble.PREAMBLE_NONE),
                new UPCE(false, false, Preamble.PREAMBLE_NONE, false), false);
        assertEquals(attendu.toString(), options.toString());
        // With null or empty text the three sub-options are expected to be null, unlike JSON whose
        // sub-objects are present but empty, which gives default sub-options.
        String sansOption = options(null, null, null, false).toString();
        assertEquals(sansOption, OptionsScanner.factory(null).toString());
        assertEquals(sansOption, OptionsScanner.factory("").toString());
    }

    @Test
    public void fEstIdentifique() {
        UPCA upca = new UPCA(true, false, Preamble.PREAMBLE_NONE);
        OptionsScanner options = options(new I2OF5(true, false, false, VerifyCheckDigit.VERIFY_USS, false, 2, 8), upca, null, true);
        OptionsScanner identiques = options(new I2OF5(true, false, false, VerifyCheckDigit.VERIFY_USS, false, 2, 8),
                new UPCA(true, false, Preamble.PREAMBLE_NONE), null, true);
        // Two separate but equal instances compare as identical, so the comparison looks at
        // content, not identity.
        assertTrue(options.fEstIdentifique(identiques));
        // A null I2OF5 on either side makes the result false, in both directions, without
        // throwing.
        assertFalse(options.fEstIdentifique(options(null, upca, null, true)));
        assertFalse(options(null, upca, null, true).fEstIdentifique(options));
        // Differs only in the maximum length, 9 against 8.
        assertFalse(options.fEstIdentifique(
                options(new I2OF5(true, false, false, VerifyCheckDigit.VERIFY_USS, false, 2, 9), upca, null, true)));
        // Differs in the UPCA preamble and also by a null I2OF5.
        assertFalse(options.fEstIdentifique(options(null, new UPCA(true, false, Preamble.PREAMBLE_SYSTEM_CHAR), null, true)));
        // Differs only in the fEan13 flag.
        assertFalse(options.fEstIdentifique(
                options(new I2OF5(true, false, false, VerifyCheckDigit.VERIFY_USS, false, 2, 8), upca, null, false)));
        // A null argument gives false rather than an exception.
        assertFalse(options.fEstIdentifique(null));
    }
}
