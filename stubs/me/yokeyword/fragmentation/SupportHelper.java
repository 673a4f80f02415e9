package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** Stand-in for Fragmentation's SupportHelper (Fragmentation is not served here): finds a fragment by its class
 *  in a FragmentManager, and holds the transactions both delegates run. Each fragment is added under its
 *  class name as tag and back-stack name. */
public class SupportHelper {

    @SuppressWarnings("unchecked")
    public static <T extends ISupportFragment> T findFragment(FragmentManager fragmentManager, Class<T> fragmentClass) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getClass() == fragmentClass) return (T) fragments.get(i);
        }
        return null;
    }

    /** The top shown fragment of the manager, or null. */
    static Fragment topFragment(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (!fragments.get(i).isHidden() && fragments.get(i).isAdded()) return fragments.get(i);
        }
        return null;
    }

    /** Adds toFragment in containerId, hiding the fragment shown there before. */
    static void add(final FragmentManager fragmentManager, final int containerId, ISupportFragment toFragment,
                    final boolean addToBackStack) {
        final Fragment to = (Fragment) toFragment;
        Fragmentation.getDefault().run(new Runnable() {
            @Override
            public void run() {
                String name = to.getClass().getName();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction()
                        .add(containerId, to, name);
                Fragment top = topFragment(fragmentManager);
                if (top != null && top.getId() == containerId) transaction.hide(top);
                if (addToBackStack) transaction.addToBackStack(name);
                transaction.commit();
            }
        });
    }

    static void pop(final FragmentManager fragmentManager) {
        Fragmentation.getDefault().run(new Runnable() {
            @Override
            public void run() {
                fragmentManager.popBackStack();
            }
        });
    }

    /** Pops down to the last entry of targetClass, that one too if includeTarget; at once, so what follows sees it. */
    static void popTo(final FragmentManager fragmentManager, final Class<?> targetClass, final boolean includeTarget) {
        Fragmentation.getDefault().run(new Runnable() {
            @Override
            public void run() {
                fragmentManager.popBackStackImmediate(targetClass.getName(),
                        includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
            }
        });
    }
}
