package com.lansavik.clean.garbage.deep.sp.qq;

public class QQCheckState {
    int position;
    boolean enabled;
    boolean checked;

    public QQCheckState() {
        // Position stays -1 until set; both constructors start enabled.
        position = -1;
        enabled = true;
        checked = false;
    }

    public QQCheckState(boolean checked) {
        position = -1;
        enabled = true;
        this.checked = checked;
    }
}
