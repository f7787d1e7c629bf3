/*
 * Links into a chain of MediaQueueListener objects and forwards both callbacks to the next
 * listener unchanged. For a single-item update with status 2001 it first warns through the
 * channel's logger with the local sequence number, then calls zzh on every callback registered
 * with the remote media client.
 */
package cast.device;

import android.util.Log;

import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Forwards callbacks to the next listener. On status 2001 it first logs that the local queue
 * may be out of sync and notifies the client callbacks.
 */
public final class OutOfSyncMediaQueueListener implements MediaQueueListener {

    public final MediaChannel queue;
    public final MediaQueueListener next;

    public OutOfSyncMediaQueueListener(MediaChannel mediaQueue, MediaQueueListener next) {
        this.next = next;
        this.queue = mediaQueue;
    }

    @Override
    public final void onQueueItemsUpdated(long id, long orderId, long sequence, String name) {
        if (next != null) {
            next.onQueueItemsUpdated(id, orderId, sequence, name);
        }
    }

    @Override
    public final void onQueueItemUpdated(String name, long id, int status, @Nullable Object result, long orderId, long sequence) {

        // With no next listener the whole method does nothing, so status 2001 is neither logged
        // nor reported.
        if (next != null) {
            if (status == 2001) {
                // The current sequence number fills the %d in the message.
                Object[] args = {queue.sequenceNumber};
                CastLogger logger = queue.logger;
                Log.w(logger.tag,
                        logger.format("Possibility of local queue out of sync with receiver queue. Refetching sequence number. Current Local Sequence Number = %d",
                        args));
                // The loop walks a snapshot of the list, so callbacks added or removed during zzh
                // do not disturb it.
                for (com.google.android.gms.cast.framework.media.b.a_2 callback
                        : (CopyOnWriteArrayList<com.google.android.gms.cast.framework.media.b.a_2>) queue.listener.remoteMediaClient.h) {
                    callback.zzh();
                }
            }
            next.onQueueItemUpdated(name, id, status, result, orderId, sequence);
        }
    }
}
