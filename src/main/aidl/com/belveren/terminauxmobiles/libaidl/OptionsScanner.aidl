package com.belveren.terminauxmobiles.libaidl;

parcelable OptionsScanner;
