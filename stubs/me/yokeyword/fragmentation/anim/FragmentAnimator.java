package me.yokeyword.fragmentation.anim;

/** Stand-in for Fragmentation's FragmentAnimator (Fragmentation is not served here): the screens only hand it
 *  back and forth through ISupportFragment; no member is read, and no transition animation runs here. */
public class FragmentAnimator {
}
