package com.belveren.terminauxmobiles.libaidl;

parcelable InfoVersion;
