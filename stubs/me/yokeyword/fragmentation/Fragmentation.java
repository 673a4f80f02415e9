package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

/** Stand-in for Fragmentation's global settings (Fragmentation is not served here): MyApp installs them once;
 *  the stack view (a debug overlay) is not drawn, debug only lets transaction errors be thrown. */
public class Fragmentation {
    private static volatile Fragmentation instance;
    final boolean debug;
    final int stackViewMode;
    final ExceptionHandler handler;

    private Fragmentation(FragmentationBuilder builder) {
        debug = builder.debug;
        stackViewMode = builder.stackViewMode;
        handler = builder.handler;
    }

    public static Fragmentation getDefault() {
        if (instance == null) {
            instance = new Fragmentation(new FragmentationBuilder());
        }
        return instance;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    /** Runs a transaction; an exception goes to the installed handler unless debug is on or none is set. */
    void run(Runnable action) {
        try {
            action.run();
        } catch (RuntimeException e) {
            if (debug || handler == null) throw e;
            handler.onException(e);
        }
    }

    public static class FragmentationBuilder {
        boolean debug;
        int stackViewMode;
        ExceptionHandler handler;

        public FragmentationBuilder stackViewMode(int mode) {
            stackViewMode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            instance = new Fragmentation(this);
            return instance;
        }
    }
}
