/*
 * Named thread that runs AppInfoCache.reload off the caller's thread when refresh starts it.
 */
package com.lansavik.clean.helper;

class RefreshThread extends Thread {
    final AppInfoCache owner;
    RefreshThread(AppInfoCache owner, String name){
        super(name);
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.reload();
    }
}
