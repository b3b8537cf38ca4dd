// Stand-in for com.hyman:flowlayout-lib's TagAdapter, which no registry here serves: only what this app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Supplies one tag view per item to a {@link TagFlowLayout}, and hears about selection changes. */
public abstract class TagAdapter<T> {

    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? Collections.<T>emptyList() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** The tag at position has just been selected. Does nothing by default. */
    public void onSelected(int position, View view) {
    }

    /** The tag at position has just lost its selection. Does nothing by default. */
    public void unSelected(int position, View view) {
    }
}
