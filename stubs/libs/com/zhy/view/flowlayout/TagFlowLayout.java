// Stand-in for com.hyman:flowlayout-lib's TagFlowLayout, which no registry here serves: only what this app calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A {@link FlowLayout} filled from a {@link TagAdapter}, with single-choice selection: a tap
 * selects the tag (unselecting the previous one) and then calls the click listener.
 */
public class TagFlowLayout extends FlowLayout {

    /** Told about every tap on a tag, after the selection has been updated. */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private int selectedPosition = -1;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    /** Replaces all children with one view per adapter item; the selection is cleared. */
    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        selectedPosition = -1;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = createView(adapter, i);
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(v, position);
                }
            });
            // The adapter's view is added unwrapped and never given a checked state; the library
            // wraps it in a checkable TagView, so state_checked selectors change there but not
            // here.
            addView(tag);
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    private <T> View createView(TagAdapter<T> tagAdapter, int position) {
        return tagAdapter.getView(this, position, tagAdapter.getItem(position));
    }

    /** Tapping the tag already selected keeps it selected and still calls the listener. */
    private void onTagTapped(View view, int position) {
        if (adapter == null) {
            return;
        }
        // This stub always allows one selection and keeps it on a second tap, while the library by
        // default allows many selections and a second tap unselects.
        if (position != selectedPosition) {
            int old = selectedPosition;
            selectedPosition = position;
            if (old >= 0 && old < getChildCount()) {
                adapter.unSelected(old, getChildAt(old));
            }
            adapter.onSelected(position, view);
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(view, position, this);
        }
    }
}
