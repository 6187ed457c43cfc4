// Stands in for the z.hol utility library: OnStateChangedListener under its obfuscated names.
package z.hol.loadingstate;

public interface d extends OnStateChangedListener {

    void a(LoadingStateLayout<?> layout, f state);

    @Override
    default void onStateChanged(LoadingStateLayout<?> layout, LoadingState state) {
        a(layout, f.valueOf(state.name()));
    }
}
