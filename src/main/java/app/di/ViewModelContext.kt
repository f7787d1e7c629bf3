package app.di

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle

/**
 * What the view model component is built with: the view model's saved state and its lifecycle.
 */
class ViewModelContext(val savedStateHandle: SavedStateHandle, val lifecycle: ViewModelLifecycle)
