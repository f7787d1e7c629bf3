/*
 * Creates an asynchronous Handler on a given looper, choosing how by API level. When the object is
 * first used, it also builds a dispatcher from the main looper once and ignores any failure.
 */
package android.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.asCoroutineDispatcher
import java.lang.reflect.Constructor

internal object MainHandlers {

	const val DEFAULT_VALUE:Int = 0
	@Volatile private var choreographer:android.view.Choreographer? = null

	init {
		// Builds a dispatcher on the main looper; a failure is ignored
		runCatching { createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
	}

	@VisibleForTesting
	fun createMainHandler(mainLooper:android.os.Looper):android.os.Handler =
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
			Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, mainLooper) as Handler
		} else {
			val constructor:Constructor<Handler>? =
				try {
					Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
				} catch(_:NoSuchMethodException) { null }
			if (constructor != null) {
				constructor.newInstance(mainLooper, null, true)
			} else {
				Handler(mainLooper)
			}
		}
}
