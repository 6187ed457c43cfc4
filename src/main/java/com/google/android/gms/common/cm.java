/*
 * Keeps a static two-element j00 array of a cn and a co; since both extend dk, dk must be a j00
 * type.
 */
package com.google.android.gms.common;

final class cm {
    static final j00[] a = new j00[]{new cn(j00.a("")), new co(j00.a(""))};
}
