/*
 * Bridges Hilt's view model lookup to the subclass: the two entry-point getters return whatever
 * the subclass's create methods produce.
 */
package app.di

import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * The view model component: HiltViewModelFactory reads the providers of the view models from it.
 */
abstract class ViewModelFactoryBase : ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /** Providers keyed by view model class. */
    abstract fun createViewModelFactoryMap(): Map<Class<*>, Provider<ViewModel>>

    /** Assisted-injection factories; the app has none. */
    abstract fun createEmptyMap(): Map<Class<*>, Any>

    /**
     * HiltViewModelFactory looks up the requested view model class in this map; a class without an
     * entry gets no provider from here.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = createViewModelFactoryMap()

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = createEmptyMap()
}
