// Stands in for the z.hol utility library: another spelling of ReloadingListener.
package z.hol.loadingstate;

public interface OnReloadingListener extends ReloadingListener {
}
