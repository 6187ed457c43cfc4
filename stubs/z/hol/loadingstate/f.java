// Stands in for the z.hol utility library: LoadingState under its obfuscated name (same constants).
package z.hol.loadingstate;

public enum f {
    LOADING, EMPTY, ERROR, DATA
}
