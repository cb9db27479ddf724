package com.belveren.terminauxmobiles.libaidl;

parcelable InfoReseau;
