// Stands in for the z.hol utility library: what a loading-state layout shows.
package z.hol.loadingstate;

public enum LoadingState {
    LOADING, EMPTY, ERROR, DATA
}
