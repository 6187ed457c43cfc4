/*
 * Keeps one value readable for a fixed lifetime after each setValue. getValue measures the time
 * left from the stored timestamp and returns null, dropping the value, once that time reaches
 * zero.
 */
package com.lansavik.general.device;

public class ExpiringValue<T> {

    private long timestamp = 0;
    private final long lifetime;
    private T value;

    public ExpiringValue(long lifetimeMillis) {
        // A lifetime of zero or less becomes 1000 ms.
        this.lifetime = lifetimeMillis > 0 ? lifetimeMillis : 1000;
    }

    public long getRemainingMillis(){
        long delta = timestamp + lifetime - System.currentTimeMillis();
        return delta >= 0 ? delta : 0;
    }

    public void setValue(T value) {
        this.value = value;
        this.timestamp = System.currentTimeMillis();
    }

    public T getValue() {
        if (getRemainingMillis() > 0) {
            return value;
        } else {
            if (value != null) {
                this.value = null;
            }
            return null;
        }
    }

}
