// Stand-in for the ad SDK's LoadType enum (com.android.nds.view).
package com.android.nds.view;

public enum LoadType {
    ASYNCHRONOUS
}
