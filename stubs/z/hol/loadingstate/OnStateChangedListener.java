// Stands in for the z.hol utility library: told each time a loading-state layout switches view.
package z.hol.loadingstate;

public interface OnStateChangedListener {

    void onStateChanged(LoadingStateLayout<?> layout, LoadingState state);
}
