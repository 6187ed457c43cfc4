// Stands in for the z.hol utility library: the buttons of a loading-state layout's error and empty views.
package z.hol.loadingstate;

public interface ReloadingListener {

    /** The error view's retry button. */
    default void onReload() {
    }

    /** The layout went away while a reload asked for by onReload was still loading. */
    default void onCancelReload() {
    }

    /** The empty view was tapped, or the error view's settings button. */
    default void onEmptyAction() {
    }

    /** Same event as onEmptyAction, under the name some listeners use. */
    default void onJump() {
        onEmptyAction();
    }
}
