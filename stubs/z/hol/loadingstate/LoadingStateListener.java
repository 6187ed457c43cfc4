// Stands in for the z.hol utility library: ReloadingListener with the retry called onRetry.
package z.hol.loadingstate;

public interface LoadingStateListener extends ReloadingListener {

    void onRetry();

    @Override
    default void onReload() {
        onRetry();
    }
}
