/*
 * TextView that shows a numeric change as an up arrow with the amount in red, a down arrow with
 * the amount in green, or a gray dash.
 */
package com.ixbevan.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows a change against the last report: "↑3" in red for a rise, "↓2" in green for a fall,
 * "-" for none.
 */
public class RankItem extends TextView {
    public RankItem(Context context) {
        super(context);
    }

    public RankItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRankChangeCount(String count) {
        int value = 0;
        if (!TextUtils.isEmpty(count)) {
            try {
                // The value is parsed as a float and cast, which truncates toward zero: "2.7"
                // shows ↑2, "-0.5" becomes 0 and shows "-", and text that cannot be parsed also
                // shows "-".
                value = (int) Float.parseFloat(count);
            } catch (NumberFormatException e) {
                value = 0;
            }
        }
        if (value > 0) {
            setText("↑" + value);
            setTextColor(Color.rgb(0xE8, 0x4C, 0x3D));
        } else if (value < 0) {
            setText("↓" + (-value));
            setTextColor(Color.rgb(0x27, 0xAE, 0x60));
        } else {
            setText("-");
            setTextColor(Color.GRAY);
        }
    }
}
