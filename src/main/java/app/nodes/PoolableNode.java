/*
 * Plain mutable fields: next chains pooled nodes into a singly linked list and inPool marks
 * membership; the setters just assign.
 */
package app.nodes;

/**
 * A node that app.pool.FinitePool links through next while it sits in the pool.
 */
public class PoolableNode {
    public PoolableNode next;
    public boolean inPool;

    public void setNext(PoolableNode next) {
        this.next = next;
    }

    public void setInPool(boolean inPool) {
        this.inPool = inPool;
    }
}
