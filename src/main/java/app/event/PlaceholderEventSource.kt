/*
 * Each register call appends to the public handlers list, so a handler registered twice appears
 * twice.
 */
package app.event

/**
 * Stands in for a source that is not ready yet; it only keeps the handlers registered on it.
 */
class PlaceholderEventSource : EventSource {
    val handlers = mutableListOf<EventHandler>()

    override fun register(listener: EventHandler) {
        handlers.add(listener)
    }
}
