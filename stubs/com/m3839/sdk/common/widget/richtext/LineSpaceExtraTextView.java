// Stand-in for the anti-addiction SDK's rich text view: a TextView whose setCustomText sets its text.
package com.m3839.sdk.common.widget.richtext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LineSpaceExtraTextView extends TextView {

    public LineSpaceExtraTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomText(CharSequence text) {
        setText(text);
    }
}
