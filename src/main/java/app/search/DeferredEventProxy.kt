/*
 * source is a var, so the real source can replace the default placeholder; pendingHandlers starts
 * empty.
 */
package app.search

import app.event.EventHandler
import app.event.EventSource
import app.event.PlaceholderEventSource

/**
 * Holds the current event source (a placeholder until the real one is set) and the handlers
 * registered while the placeholder was in place.
 */
class DeferredEventProxy(var source: EventSource = PlaceholderEventSource()) {
    val pendingHandlers = mutableListOf<EventHandler>()
}
