/*
 * A flow collector whose emit accepts each value and does nothing with it.
 */
package com.md.playlet.core.datastore.ext

import kotlinx.coroutines.flow.FlowCollector

class DataStoreFlowCollector<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {
    }

}
