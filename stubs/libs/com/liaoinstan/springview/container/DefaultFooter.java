// Stand-in for SpringView's DefaultFooter (com.liaoinstan.springview.container), which no Maven
// registry serves: the text line SpringView shows at its bottom while loading more.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultFooter extends TextView {
    public DefaultFooter(Context context) {
        super(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFF2F2F2);
        setTextColor(0xFF666666);
    }
}
