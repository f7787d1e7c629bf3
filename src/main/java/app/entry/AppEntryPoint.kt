/*
 * Exposes one accessor, appViewModel(), for code that reads the shared AppViewModel.
 */
package app.entry

import com.md.playlet.core.common.viewmodel.AppViewModel

/**
 * Entry point to the app-wide view model that carries the error codes of failed requests.
 */
interface AppEntryPoint {
    fun appViewModel(): AppViewModel
}
