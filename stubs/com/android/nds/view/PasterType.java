// Stand-in for the ad SDK's PasterType enum (com.android.nds.view).
package com.android.nds.view;

public enum PasterType {
    PASTER_TYPE_SMALL, PASTER_TYPE_MIDDLE, PASTER_TYPE_BIG
}
