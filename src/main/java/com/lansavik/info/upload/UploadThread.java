/*
 * A thread that runs HardwareUploader.upload off the caller's thread; HardwareUploader.startUpload
 * creates and starts it.
 */
package com.lansavik.info.upload;

class UploadThread extends Thread {
    final HardwareUploader owner;
    UploadThread(HardwareUploader owner, String name) {
        super(name);
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.upload();
    }
}
