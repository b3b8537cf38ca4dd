// Stand-in for me.yokeyword:fragmentation's SupportFragment, which no registry here serves: only what this app calls.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

/** A Fragment that calls {@link #onSupportVisible()} whenever it comes into the user's view. */
public class SupportFragment extends Fragment implements ISupportFragment {

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onSupportVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onSupportVisible();
        }
    }

    @Override
    public void onSupportVisible() {
    }
}
