// Stands in for the z.hol utility library: ReloadingListener under its obfuscated names.
package z.hol.loadingstate;

public interface e extends ReloadingListener {

    /** The settings action (onEmptyAction). */
    void g_();

    /** Retry (onReload). */
    void h_();

    @Override
    default void onReload() {
        h_();
    }

    @Override
    default void onEmptyAction() {
        g_();
    }
}
