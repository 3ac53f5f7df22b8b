/*
 * A horizontal minus, value, plus control built in code. The value changes only through
 * setCounterValue, and the owner attaches both click listeners and updates the value itself.
 */
package com.torvifen.mc.common.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shows "-", the counter value and "+"; the owner decides what the two buttons do. */
public class CounterView extends LinearLayout {
    private final TextView decreaseView;
    private final TextView valueView;
    private final TextView increaseView;
    /**
     * Clicks never change this field; it starts at 0, matching the initial "0" label.
     */
    private int counterValue;

    public CounterView(Context context) {
        this(context, null);
    }

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // The order of these calls sets the left-to-right order of the three views.
        decreaseView = addText("-");
        valueView = addText("0");
        increaseView = addText("+");
    }

    private TextView addText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        // Padding values are in pixels, so their visual size varies with screen density.
        view.setPadding(24, 8, 24, 8);
        addView(view);
        return view;
    }

    public int getCounterValue() {
        return counterValue;
    }

    public void setCounterValue(int value) {
        counterValue = value;
        valueView.setText(String.valueOf(value));
    }

    public void setOnDecreaseClickListener(OnClickListener listener) {
        decreaseView.setOnClickListener(listener);
    }

    public void setOnIncreaseClickListener(OnClickListener listener) {
        increaseView.setOnClickListener(listener);
    }
}
