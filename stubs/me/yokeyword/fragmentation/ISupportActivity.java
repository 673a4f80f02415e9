package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/** Stand-in for Fragmentation's ISupportActivity (Fragmentation is not served here): what an activity that hosts
 *  ISupportFragments implements, forwarding each call to its SupportActivityDelegate. */
public interface ISupportActivity {
    SupportActivityDelegate getSupportDelegate();

    ExtraTransaction extraTransaction();

    FragmentAnimator getFragmentAnimator();

    void setFragmentAnimator(FragmentAnimator fragmentAnimator);

    FragmentAnimator onCreateFragmentAnimator();

    void post(Runnable runnable);

    /** Back, when no fragment took it. */
    void onBackPressedSupport();
}
