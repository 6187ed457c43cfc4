// Stand-in for the ad SDK's ShowType enum (com.android.nds.view).
package com.android.nds.view;

public enum ShowType {
    SINGLE_IMAGE
}
