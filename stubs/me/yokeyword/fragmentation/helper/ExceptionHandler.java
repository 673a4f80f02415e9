package me.yokeyword.fragmentation.helper;

/** Stand-in for Fragmentation's ExceptionHandler (Fragmentation is not served here): gets the exceptions the
 *  fragment transactions raise, when one is installed through Fragmentation.builder().handleException(..). */
public interface ExceptionHandler {
    void onException(Exception e);
}
