package me.yokeyword.fragmentation;

import androidx.fragment.app.FragmentActivity;

/** Stand-in for Fragmentation's SupportActivityDelegate (Fragmentation is not served here), for the app's
 *  MySupportActivity: loads its root fragment into a container of the activity and pops its back stack. A root
 *  fragment counts as one back-stack entry, as the screens' onBackPressedSupport expect. Fragments are found
 *  with SupportHelper.findFragment(getSupportFragmentManager(), class). */
public class SupportActivityDelegate {
    private final FragmentActivity activity;

    public SupportActivityDelegate(FragmentActivity activity) {
        this.activity = activity;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportHelper.add(activity.getSupportFragmentManager(), containerId, toFragment, true);
    }

    public void pop() {
        SupportHelper.pop(activity.getSupportFragmentManager());
    }
}
