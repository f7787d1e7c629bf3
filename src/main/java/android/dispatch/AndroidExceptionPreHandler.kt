/*
 * A coroutine exception handler that passes uncaught coroutine exceptions to the platform's
 * uncaught exception pre-handler on API 26 and 27, and does nothing on other versions.
 */
package android.dispatch

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class AndroidExceptionPreHandler :
	CoroutineExceptionHandler,
	AbstractCoroutineContextElement(CoroutineExceptionHandler)
{

	/**
	 * Starts as this, marking that no lookup has been done yet. After the first lookup it holds
	 * the found Method or null, so reflection runs once and a missing method is not looked up
	 * again.
	 */
	@Volatile
	private var _preHandler: Any? = this

	// Forwards the exception to the platform's uncaught exception pre-handler on API 26 and 27
	override fun handleException(context: CoroutineContext, exception: Throwable) {
		if (Build.VERSION.SDK_INT in 26..27) {
			_preHandler.let { invoker ->
				val preHandler = if (invoker !== this) invoker as Method? else try {
					Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
						.takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
				} catch (_: Throwable) { null }.also { preHandler -> _preHandler = preHandler }

				(preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler)?.uncaughtException(Thread.currentThread(), exception)
			}
		}
	}
}
