// Stand-in for the ad SDK's ViewType enum (com.android.nds.view).
package com.android.nds.view;

public enum ViewType {
    FULLSCREEN
}
