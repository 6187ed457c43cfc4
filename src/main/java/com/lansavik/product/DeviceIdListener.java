/*
 * Callback for code that wants the product id from DeviceIdManager.
 */
package com.lansavik.product;

public interface DeviceIdListener {

    void onProductIdReceived(String pid);
}
