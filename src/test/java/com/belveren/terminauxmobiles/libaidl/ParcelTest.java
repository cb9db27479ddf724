/*
 * Sends each libaidl data class through a real Parcel and back, and checks that the copy's
 * toString equals the original's. It then checks the JSON text that toJsArgument builds, and a
 * toJSON round trip through ModeleJson. allerRetour is the shared path: write, rewind, rebuild
 * with the class's CREATOR, then recycle.
 */
package com.belveren.terminauxmobiles.libaidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import com.belveren.terminauxmobiles.modeles.ModeleJson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    /**
     * One fixed instant is shared by all fixtures, so dates print the same on both sides of each
     * comparison and from run to run.
     */
    private static final Date DATE = new Date(1700000000123L);

    /**
     * Used by every round trip, so a class whose writer and reader disagree on order fails here.
     */
    private static <T extends Parcelable> T allerRetour(T objet, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            objet.writeToParcel(parcel, 0);
            // Writing leaves the position at the end of the data; without this rewind,
            // createFromParcel would read past what was written.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // In finally, so the parcel goes back to the pool even when rebuilding throws.
            parcel.recycle();
        }
    }

    private static InfoReseau infoReseau() {
        // The MAC address and SSID are given wrapped in double quotes. The toJsArgument test
        // expects reseauSSID as "magasin", without them.
        return new InfoReseau(TypesReseau.WIFI, DATE, "\"00:11:22:33:44:55\"", "127.0.0.1", 72, 3, "ENABLED",
                "\"magasin\"", 4, "66:77:88:99:aa:bb", "COMPLETED", 2.5, -60, 2412, true);
    }

    private static InfoWifi infoWifi() {
        return new InfoWifi(DATE, 3, "ENABLED", "00:11:22:33:44:55", "127.0.0.1", "magasin", 72, 4,
                "66:77:88:99:aa:bb", "COMPLETED", true, 2.5, -60, 2412);
    }

    @Test
    public void allerRetourParcel() {
        // Each row pairs an instance with the CREATOR of its class. Comparison is by toString, so
        // it covers every field that toString prints.
        Object[][] cas = {
                {new OptionsScanner(new I2OF5(true, false, true, VerifyCheckDigit.VERIFY_USS, true, 4, 20),
                        new UPCA(true, false, Preamble.PREAMBLE_SYSTEM_CHAR),
                        new UPCE(false, true, Preamble.PREAMBLE_COUNTRY_AND_SYSTEM_CHARS, true),
                        true, false, true, false, true, false), OptionsScanner.CREATOR},
                {new InfoScan(TypesCode.UPCE, "01234565", "2023-11-14 22:13:20"), InfoScan.CREATOR},
                {new InfoBatterie(75, true, DATE), InfoBatterie.CREATOR},
                {infoReseau(), InfoReseau.CREATOR},
                {infoWifi(), InfoWifi.CREATOR},
                {new InfoLAN(DATE, "00:11:22:33:44:55", "127.0.0.1", 1000, true), InfoLAN.CREATOR},
                {new InfoVersion("35", "15", "Android", null, "13.1", "2.0"), InfoVersion.CREATOR},
                {new InfoMaterielle("Belveren", "TC52", "qcom", "S123"), InfoMaterielle.CREATOR},
                {new InfoZip("/sdcard/inventaire.zip", true), InfoZip.CREATOR},
                {new InfoCompteRenduDateHeure(-1, "demande-42"), InfoCompteRenduDateHeure.CREATOR},
                {new InfoInitialisationMateriel(true), InfoInitialisationMateriel.CREATOR},
        };
        // The rows are Object arrays, so each CREATOR is cast back to a generic Parcelable creator
        // before use.
        for (Object[] unCas : cas) {
            @SuppressWarnings("unchecked")
            Parcelable.Creator<Parcelable> creator = (Parcelable.Creator<Parcelable>) unCas[1];
            assertEquals(unCas[0].toString(), allerRetour((Parcelable) unCas[0], creator).toString());
        }
        // A null code type has to survive the round trip as null.
        assertNull(allerRetour(new InfoScan(null, "01234565", "2023-11-14"), InfoScan.CREATOR).get_codeType());
    }

    @Test
    public void toJsArgument() throws Exception {
        // toJsArgument returns JSON text, which is parsed here so keys can be checked one by one.
        JSONObject batterie = new JSONObject(new InfoBatterie(75, true, DATE).toJsArgument());
        assertEquals(75, batterie.getInt("pourcentageActuel"));
        assertEquals(true, batterie.getBoolean("estSurSupport"));
        JSONObject reseau = new JSONObject(infoReseau().toJsArgument());
        // The network type enum appears by its name.
        assertEquals("WIFI", reseau.getString("typeReseauConnecte"));
        assertEquals("magasin", reseau.getString("reseauSSID"));
        assertEquals(-60, reseau.getInt("rssi"));
        JSONObject wifi = new JSONObject(infoWifi().toJsArgument());
        assertEquals("00:11:22:33:44:55", wifi.getString("adresseMac"));
        assertEquals(2412, wifi.getInt("frequence"));
        JSONObject lan = new JSONObject(new InfoLAN(DATE, "00:11", "127.0.0.1", 1000, true).toJsArgument());
        assertEquals("127.0.0.1", lan.getString("adresseIp"));
        assertEquals(1000, lan.getInt("vitesseLiaison"));
        // Same values as the round-trip case, except the fourth argument, which is non-null here.
        JSONObject version = new JSONObject(new InfoVersion("35", "15", "Android", "7.0", "13.1", "2.0").toJsArgument());
        assertEquals("35", version.getString("versionSDK"));
        assertEquals("2.0", version.getString("barCodeVersion"));

        InfoScan infoScan = new InfoScan(TypesCode.EAN13, "3017620422003", "2023-11-14 22:13:20");
        // toJSON output read back by ModeleJson.fromJSON has to print the same as the original.
        assertEquals(infoScan.toString(), ModeleJson.fromJSON(infoScan.toJSON(), InfoScan.class).toString());
    }
}
