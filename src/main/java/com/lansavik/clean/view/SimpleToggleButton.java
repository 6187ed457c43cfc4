/*
 * Two-state button that takes its background and label from resource arrays indexed by state, with
 * on at index 0 and off at index 1; toggle and setOn switch the state and reapply both.
 */
package com.lansavik.clean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.lansavik.clean.model.DrawableIds;
import com.lansavik.clean.ids.StringIds;

public class SimpleToggleButton extends Button {

    public static final int STATE_ON = 0;
    public static final int STATE_OFF = STATE_ON + 1;
    /**
     * Defaults for the on and off states, in state order.
     */
    public static final int[] defaultBgRes = {DrawableIds.switch_on,
            DrawableIds.switch_off};
    public static final int[] defaultTextRes = { StringIds.switch_allowed,
            StringIds.switch_disabled };

    private int[] textRes;
    private int[] bgRes;

    private int state;

    public SimpleToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initButton();
    }

    public SimpleToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initButton();
    }

    public SimpleToggleButton(Context context) {
        super(context);
        initButton();
    }

    private void initButton() {
        textRes = defaultTextRes;
        bgRes = defaultBgRes;
        // Every button starts in the on state.
        state = STATE_ON;

        setTextColor(0xFFFFFFFF);
        // A plain float size is taken in scaled pixel units.
        setTextSize(11.0f);
        setSingleLine(true);

        applyBackground();
    }

    /**
     * Arrays must hold at least two entries. They take effect only at the next state change, since
     * nothing reapplies them here.
     */
    public void setTextRes(int[] textRes) {
        this.textRes = textRes;
    }

    public void setBgRes(int[] bgRes) {
        this.bgRes = bgRes;
    }

    public boolean isOn() {
        return state == 0;
    }

    public void setOn(boolean on) {
        setState(on ? STATE_ON : STATE_OFF);
    }

    private void setState(int s) {
        state = s;
        applyBackground();
    }

    public void toggle() {
        setState(state == STATE_ON ? STATE_OFF : STATE_ON);
    }

    private void applyBackground() {
        setBackgroundResource(bgRes[state]);
        setText(textRes[state]);
    }
}
