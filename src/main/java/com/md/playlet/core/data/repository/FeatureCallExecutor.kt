/*
 * Wraps one of three payloads in a single value field and serves two roles: a frame list source
 * that picks a static or dynamic result from its items, and a remote call that sends a string
 * array through a cast service proxy. Which role works depends on the constructor. The list
 * methods cast values to ArrayList, and accept casts it to Array<String>, so each role needs its
 * matching constructor.
 */
package com.md.playlet.core.data.repository

import android.os.RemoteException
import app.network.api.VideoApi
import app.service.CastApiClient
import cast.device.CastDescriptorProxy
import cast.device.CastDeviceClient
import castdevice.TaskCompletionCallback
import com.google.android.gms.common.api.ApiMetadata
import com.google.android.gms.common.api.ComplianceOptions
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.cast.zzc
import com.google.android.gms.tasks.TaskCompletionSource
import frameitem.FrameItem
import frameresult.DynamicFrameResult
import frameresult.FrameResult
import frameresult.StaticFrameResult
import framesource.FrameListSource

// Holds a string array, a service or an item list, depending on the constructor used.
class FeatureCallExecutor : RemoteCall<Any, Any>, FrameListSource {
    val values: Any

    constructor(device: CastApiClient, values: Array<String>) {
        this.values = values
    }

    constructor(service: VideoApi) {
        this.values = service
    }

    constructor(featureFlow: ArrayList<*>) {
        this.values = featureFlow
    }

    override fun getItems(): MutableList<*> {
        return values as ArrayList<*>
    }

    override fun isStatic(): Boolean {
        val items = values as ArrayList<*>
        // True only for exactly one item that is itself static; an empty list or a longer list is
        // never static.
        return items.size == 1 && (items[0] as FrameItem).isStatic()
    }

    override fun createResult(): FrameResult {
        val items = values as ArrayList<*>
        // Only the first item decides: three items with a static first one still give a
        // StaticFrameResult, although isStatic returns false for them; an empty list fails here.
        return if ((items[0] as FrameItem).isStatic()) {
            StaticFrameResult(items)
        } else {
            DynamicFrameResult(items)
        }
    }

    // Sends the string array to the remote service as transaction 6.
    @Throws(RemoteException::class)
    override fun accept(caller: Any, resultAdapter: Any) {
        val c = caller as CastDeviceClient
        val source = resultAdapter as TaskCompletionSource<*>
        val callback = TaskCompletionCallback(source)
        c.context
        val apiMetaData = ApiMetadata.fromComplianceOptions(
            ComplianceOptions.newBuilder()
                .setCallerProductId(-1)
                .setDataOwnerProductId(-1)
                .setProcessingReason(0)
                .setIsUserData(true).build()
        )
        val proxy = c.getService() as CastDescriptorProxy
        @Suppress("UNCHECKED_CAST")
        val features = values as Array<String>
        // The writes go in a fixed sequence (callback, feature array, then metadata), and the
        // receiving side reads them in that same order.
        val r = proxy.u()
        zzc.zze(r, callback)
        r.writeStringArray(features)
        zzc.zzc(r, apiMetaData)
        proxy.A1(6, r)
    }
}
