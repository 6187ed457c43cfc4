// Stand-in for the antivirus engine SDK's update-check callback (com.cyroza.engine).
package com.cyroza.engine;

public interface AVLUpdateCheckCallBack {
    void UpdateCheckStart();

    void UpdateCheckEnd(AVLCheckUpdate checkUpdate);
}
