/*
 * Collects the saved state handle and the view model lifecycle through chained setters. build()
 * wraps them in a ViewModelContext and creates a new ViewModelFactoryImpl that shares the app-wide
 * ApiComponent.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Builds one view model component (ViewModelFactoryImpl) per view model that Hilt's factory
 * creates.
 */
class ViewModelComponentBuilderImpl(private val singleton: ApiComponent) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null
    private var lifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder =
        apply { savedStateHandle = handle }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder =
        apply { lifecycle = viewModelLifecycle }

    /**
     * Both setters must run before build(): a missing one makes its !! throw NullPointerException.
     */
    override fun build(): ViewModelComponent =
        ViewModelFactoryImpl(singleton, ViewModelContext(savedStateHandle!!, lifecycle!!))
}
