/* Stand-in for Recovery's RecoveryCallback (Recovery is not served here): what a crash hands to the app's callback. */
package com.zxy.recovery.callback;

public interface RecoveryCallback {

    void stackTrace(String stackTrace);

    void cause(String cause);

    void exception(String throwExceptionType, String throwClassName, String throwMethodName, int throwLineNumber);

    void throwable(Throwable throwable);
}
