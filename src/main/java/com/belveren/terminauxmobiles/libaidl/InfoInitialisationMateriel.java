/*
 * Wraps a single estMaterielPret flag so it can be passed between processes as a Parcel. The flag
 * travels as a one-element boolean array rather than as a plain int. The Parcel constructor reads
 * it back into an array of the same size.
 */
package com.belveren.terminauxmobiles.libaidl;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoInitialisationMateriel implements Parcelable {
    private boolean estMaterielPret;

    public InfoInitialisationMateriel(boolean estMaterielPret) {
        this.estMaterielPret = estMaterielPret;
    }


    public boolean getEstMaterielPret() {
        return estMaterielPret;
    }

    @Override
    public String toString() {
        return "InfoInitialisationMateriel {" +
                "estMaterielPret=" + estMaterielPret +
                '}';
    }

    //region gestion parcel
    public static final Parcelable.Creator<InfoInitialisationMateriel> CREATOR = new Parcelable.Creator<InfoInitialisationMateriel>() {
        @Override
        public InfoInitialisationMateriel createFromParcel(Parcel in) {
            return new InfoInitialisationMateriel(in);
        }

        @Override
        public InfoInitialisationMateriel[] newArray(int size) {
            return new InfoInitialisationMateriel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    protected InfoInitialisationMateriel(Parcel in) {
        try {
            // The array has exactly one slot, to match the single-element array that writeToParcel
            // writes.
            boolean[] tmp = {false};
            in.readBooleanArray(tmp);
            estMaterielPret = tmp[0];
        } catch (IllegalArgumentException e) {
            estMaterielPret = false;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(new boolean[]{estMaterielPret});
    }
    //endregion
}
