// Stand-in for me.yokeyword:fragmentation's ISupportFragment, which no registry here serves: only what this app calls.
package me.yokeyword.fragmentation;

/** A fragment that is told when it becomes visible to the user. */
public interface ISupportFragment {
    /** Called each time the fragment becomes visible: resumed while shown, or shown while resumed. */
    void onSupportVisible();
}
