package app.entry

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import dagger.hilt.EntryPoints

 object EntryPointLocator {
    /**
     * Finds the entry point of the given type for the application of the given context.
     *
     * @throws IllegalStateException if no Application can be found in the given context.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> findEntryPoint(context: Context, entryPoint: Class<T>): T {
        val applicationContext = context.applicationContext
        // Unwrapping is needed only when applicationContext is a wrapper rather than the
        // Application itself.
        val application = if (applicationContext is Application) {
            applicationContext
        } else {
            var baseContext: Context? = applicationContext
            // Unwraps the ContextWrapper to get the Application
            while (baseContext is ContextWrapper) {
                // Stops at the first Application or at a context that is not a ContextWrapper.
                baseContext = baseContext.baseContext
                if (baseContext is Application) {
                    break
                }
            }
            // Also reached when the chain ends in a null base context.
            if (baseContext !is Application) {
                throw IllegalStateException("Could not find an Application in the given context: $applicationContext")
            }
            baseContext
        }

        // The cast is unchecked, so a type mismatch surfaces where the caller uses the result.
        return EntryPoints.get(application, entryPoint) as T
    }
}
