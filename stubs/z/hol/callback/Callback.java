// Stands in for the z.hol utility library: marker for objects handed on as callbacks.
package z.hol.callback;

public interface Callback {
}
