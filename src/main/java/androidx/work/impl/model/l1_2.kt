/*
 * Inserts a separate tag row for each tag in the set under one work id, so an empty set inserts
 * nothing.
 */
package androidx.work.impl.model

object l1_2 {
    @JvmStatic
    fun a(dao: WorkTagDao, id: String, tags: Set<String>) {
        for (tag in tags) {
            dao.insert(WorkTag(tag, id))
        }
    }

    @JvmStatic
    fun b(dao: WorkTagDao, id: String, tags: Set<String>) {
        a(dao, id, tags)
    }
}
