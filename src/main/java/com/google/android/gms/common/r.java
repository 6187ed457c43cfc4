package com.google.android.gms.common;

final class r {

    static final j00[] a = {
        new s(j00.a("")),
        new t(j00.a(""))
    };
}
