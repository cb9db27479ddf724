/*
 * Carries a zipped file's name or path together with a flag telling whether compression happened,
 * and moves the pair through a Parcel as a string followed by an int.
 */
package com.belveren.terminauxmobiles.libaidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Classe contenant les informations sur un fichier zippé.
 */
public class InfoZip implements Parcelable {

	private String _fichierZippe;
	private Boolean _estCompresse;

	public InfoZip(String fichierZippe, Boolean estCompresse) {
		_fichierZippe = fichierZippe;
		_estCompresse = estCompresse;
	}

	public String get_fichierZippe() {
		return _fichierZippe;
	}

	public Boolean get_estCompresse() {
		return _estCompresse;
	}

	@Override
	public String toString() {
		return "InfoZip{" +
				"_fichierZippe='" + _fichierZippe + '\'' +
				", _estCompresse=" + _estCompresse +
				'}';
	}

	/*** PARCELABLE ***/
	protected InfoZip(Parcel in) {
		_fichierZippe = in.readString();
		// Mirrors writeToParcel: the string comes first, then an int where 1 means compressed.
		_estCompresse = (in.readInt() == 1);
	}

	public static final Creator<InfoZip> CREATOR = new Creator<InfoZip>() {
		@Override
		public InfoZip createFromParcel(Parcel in) {
			return new InfoZip(in);
		}

		@Override
		public InfoZip[] newArray(int size) {
			return new InfoZip[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(_fichierZippe);
		// Encodes the flag as 1 or 0, read back by the Parcel constructor in this same position.
		dest.writeInt((_estCompresse) ? 1 : 0);
	}
}
