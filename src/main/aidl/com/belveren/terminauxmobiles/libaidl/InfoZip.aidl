package com.belveren.terminauxmobiles.libaidl;

parcelable InfoZip;
