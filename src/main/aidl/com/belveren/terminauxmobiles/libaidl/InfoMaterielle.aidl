package com.belveren.terminauxmobiles.libaidl;

parcelable InfoMaterielle;
