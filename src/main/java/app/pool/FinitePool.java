/*
 * Keeps released nodes on a linked stack threaded through each node's next field, so nodes can be
 * reused instead of reallocated.
 */
package app.pool;

import app.nodes.PoolableNode;

public final class FinitePool<T extends PoolableNode> {
    public T head;
    public int size;
    /**
     * Pops the head, or returns null when the pool is empty, then clears the link and pool flag so
     * the caller gets a detached node.
     */
    public final T acquire() {
        T current = this.head;
        T it;
        if (current != null) {
            it = current;
            head = (T) current.next;
            --size;
        } else {
            it = null;
        }
        if (it != null) {
            it.setNext(null);
            it.setInPool(false);
        }

        return it;
    }

    public final void release(T element) {
        if (!element.inPool) {
            // Once 800 nodes are pooled, further releases are dropped. A node already flagged as
            // pooled is only reported, so it is never linked twice.
            if (size < 800) {
                ++size;
                element.setNext(head);
                element.setInPool(true);
                head = element;
            }
        } else {
            System.out.print("[FinitePool] Element is already in pool: " + element);
        }
    }
}
