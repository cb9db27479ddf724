package com.belveren.terminauxmobiles.libaidl;

parcelable InfoCompteRenduDateHeure;
