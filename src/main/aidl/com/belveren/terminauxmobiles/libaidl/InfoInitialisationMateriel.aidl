package com.belveren.terminauxmobiles.libaidl;

parcelable InfoInitialisationMateriel;
