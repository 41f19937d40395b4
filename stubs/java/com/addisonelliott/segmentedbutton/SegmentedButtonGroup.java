// Stand-in for SegmentedButton (com.addisonelliott.segmentedbutton): a row of child buttons, one selected at a time.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SegmentedButtonGroup extends LinearLayout {

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private OnPositionChangedListener onPositionChangedListener;
    private int position;

    public SegmentedButtonGroup(Context context) {
        super(context);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A click on a child selects it; the selected child is drawn in the theme's primary colour, the others in white. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> setPosition(indexOfChild(v), true));
        child.setSelected(indexOfChild(child) == position);
        TypedValue primary = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true);
        int[][] states = {{android.R.attr.state_selected}, {}};
        child.setBackgroundTintList(new ColorStateList(states, new int[]{primary.data, Color.WHITE}));
        if (child instanceof TextView) ((TextView) child).setTextColor(new ColorStateList(states, new int[]{Color.WHITE, primary.data}));
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        onPositionChangedListener = listener;
    }

    public int getPosition() {
        return position;
    }

    /** Selects the child at position; the listener is called when the position changes. */
    public void setPosition(int position, boolean animate) {
        // The animate flag is ignored here, while the real group animates the change of selection
        // when it is true.
        if (position == this.position) return;
        this.position = position;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
        if (onPositionChangedListener != null) onPositionChangedListener.onPositionChanged(position);
    }
}
