package com.lansavik.majorui.view;

/**
 * One wave layer of WaveView: its size relative to the base wave and its horizontal offset (a
 * fraction of the view's width).
 */
public class WaveParams {

    public float widthScale;
    public float heightScale;
    public float offsetRatio;
    WaveListener2 listener;

    public WaveParams(float widthScale, float heightScale, float offsetRatio) {
        this.widthScale = widthScale;
        this.heightScale = heightScale;
        this.offsetRatio = offsetRatio;
    }
}
