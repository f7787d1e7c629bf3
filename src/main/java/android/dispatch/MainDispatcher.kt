/*
 * Base for a main-thread coroutine dispatcher that also supports delays. Subclasses supply
 * dispatching and an immediate variant. Timeouts go to the library's default delay, and toString
 * names the instance after the main dispatcher it matches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package android.dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.hexAddress
import kotlinx.coroutines.internal.NamedDispatcher
import kotlinx.coroutines.internal.checkParallelism

@OptIn(InternalCoroutinesApi::class)
internal abstract class MainDispatcher : CoroutineDispatcher(), Delay {

	abstract val immediate:MainDispatcher

	override fun limitedParallelism(parallelism:Int, name:String?):CoroutineDispatcher {
		parallelism.checkParallelism()
		// Parallelism below 1 is rejected. Otherwise the dispatcher itself is returned, wrapped
		// with the name when one is given.
		return if (name != null) NamedDispatcher(this, name) else this
	}

	override fun invokeOnTimeout(timeMillis:Long, block:Runnable, context:CoroutineContext):DisposableHandle =
		DefaultDelay.invokeOnTimeout(timeMillis, block, context)

	override fun toString():String {
		val main:CoroutineDispatcher = Dispatchers.Main
		val name:String? =
			if (this === main) {
				"Dispatchers.Main"
			} else {
				val mainImmediate:CoroutineDispatcher? =
					try {
						Dispatchers.Main.immediate
					} catch(_:UnsupportedOperationException) { null }
				if (this === mainImmediate) "Dispatchers.Main.immediate" else null
			}
		return name ?: "${javaClass.simpleName}@${hexAddress}"
	}
}
