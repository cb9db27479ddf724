package com.belveren.terminauxmobiles.libaidl;

parcelable InfoBatterie;
