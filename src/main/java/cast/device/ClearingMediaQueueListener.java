/*
 * Links into a chain of MediaQueueListener objects: on a single-item update it drops the channel's
 * pending request, then passes the call on, while batch updates pass straight through.
 */
package cast.device;

import androidx.annotation.Nullable;

/**
 * Clears {@link MediaChannel#pendingRequest} when an item update arrives and forwards
 * all callbacks to the next listener.
 */
public final class ClearingMediaQueueListener implements MediaQueueListener {

    public final MediaChannel queue;
    public final MediaQueueListener next;

    public ClearingMediaQueueListener(MediaChannel mediaQueue, MediaQueueListener next) {
        this.next = next;
        this.queue = mediaQueue;
    }

    @Override
    public final void onQueueItemUpdated(String name, long id, int status, @Nullable Object result, long orderId, long sequence) {
        // The pending request is cleared even when there is no next listener.
        queue.pendingRequest = null;

        if (next != null) {
            next.onQueueItemUpdated(name, id, status, result, orderId, sequence);
        }
    }

    @Override
    public final void onQueueItemsUpdated(long id, long orderId, long sequence, String name) {
        // Batch updates leave pendingRequest untouched.
        if (next != null) {
            next.onQueueItemsUpdated(id, orderId, sequence, name);
        }
    }
}
