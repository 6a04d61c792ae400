/*
 * Builds a horizontal title bar in code, with a back button first and then a title that takes the
 * remaining width. Callers set the title text and the button's icon and click listener. The tests
 * rely on this order, reaching the button as child 0 and the title as child 1.
 */
package com.weltenor.xxapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * description：标题栏：左侧返回按钮 + 标题
 */
public class TopBar extends LinearLayout {
    private Button leftButton;
    private TextView title;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFF1976D2);
        leftButton = new Button(context);
        leftButton.setText("返回");
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        addView(leftButton);
        // Width 0 with weight 1 lets the title fill whatever space the button leaves.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setLeftButtonListener(int iconRes, View.OnClickListener listener) {
        // iconRes goes to the left of the text; 0 shows no icon, and any other compound drawables
        // are cleared.
        leftButton.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        leftButton.setOnClickListener(listener);
    }
}
