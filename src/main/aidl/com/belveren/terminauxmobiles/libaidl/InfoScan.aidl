package com.belveren.terminauxmobiles.libaidl;

parcelable InfoScan;
