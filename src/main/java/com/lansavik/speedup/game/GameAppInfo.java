/*
 * Row model for one speed-up game: package info, label, stored record and average speed-up
 * percent.
 */
package com.lansavik.speedup.game;

import android.content.pm.PackageInfo;

import com.lansavik.clean.model.UpspeedRecord;

class GameAppInfo {

    PackageInfo packageInfo;

    String label;
    
    int speedupPercent;

    UpspeedRecord model;

}
