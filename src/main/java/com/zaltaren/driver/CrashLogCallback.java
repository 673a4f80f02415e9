package com.zaltaren.driver;

import com.zaltaren.driver.utils.LogUtils;
import com.zxy.recovery.callback.RecoveryCallback;

/**
 * Each callback writes one log line with its own prefix, so the stack trace, cause, location and
 * throwable entries stay apart.
 */
public class CrashLogCallback implements RecoveryCallback {
	@Override
	public void a(String stackTrace) {
		LogUtils.logError("stackTrace----" + stackTrace);
	}

	@Override
	public void b(String cause) {
		LogUtils.logError("cause----" + cause);
	}

	@Override
	public void exception(String throwExceptionType, String throwClassName, String throwMethodName, int throwLineNumber) {
		LogUtils.logError("throwExceptionType：" + throwExceptionType + "----throwClassName：" + throwClassName + "----throwMethodName：" + throwMethodName + "----throwLineNumber：" + throwLineNumber);
	}

	@Override
	public void throwable(Throwable throwable) {
		// The concatenation uses toString, which gives only the class and message, not the stack
		// trace. A null throwable logs "null".
		LogUtils.logError("throwable----" + throwable);
	}
}
