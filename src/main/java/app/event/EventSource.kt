/*
 * register is the only member; nothing here removes handlers or delivers events.
 */
package app.event

/**
 * A source that handlers register on.
 */
interface EventSource {
    fun register(listener: EventHandler)
}
