/*
 * Sends two calls to the cast controller in a fixed order. First it sends code 18, carrying the
 * client's cast listener and compliance metadata. Then it sends code 17, carrying the metadata
 * alone. It completes the task with null only after both calls return.
 */
package app.service

import android.os.RemoteException
import app.network.api.UserApi
import cast.device.CastDeviceClient
import cast.device.CastDeviceControllerProxy
import com.google.android.gms.common.api.ApiMetadata
import com.google.android.gms.common.api.ComplianceOptions
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.cast.zzc
import com.google.android.gms.tasks.TaskCompletionSource

class ServiceRequest : RemoteCall<CastDeviceClient, TaskCompletionSource<Void>> {

    /**
     * Typed as `Any` because two constructors accept different types. `accept` reads it as a
     * `CastApiClient`.
     */
    val request: Any

    constructor(from: CastApiClient) {
        this.request = from
    }

    constructor(service: UserApi) {
        this.request = service
    }

    @Throws(RemoteException::class)
    override fun accept(client: CastDeviceClient, completionSource: TaskCompletionSource<Void>) {
        client.context
        val service = client.service as CastDeviceControllerProxy

        val compliance = ComplianceOptions.newBuilder().setCallerProductId(-1).setDataOwnerProductId(-1)
            .setProcessingReason(0).setIsUserData(true).build()
        val apiMetadata = ApiMetadata.fromComplianceOptions(compliance)
        val kStream = (request as CastApiClient).castListener
        val obtain = service.u()
        // The listener is written into `obtain` before the metadata, and that write order goes to
        // call 18 unchanged.
        zzc.zze(obtain, kStream)
        zzc.zzc(obtain, apiMetadata)
        service.A1(18, obtain)

        // The second call uses a fresh object from `u()` and reuses the same compliance options.
        val service1 = client.service as CastDeviceControllerProxy
        val apiMetadata1 = ApiMetadata.fromComplianceOptions(compliance)
        val obtain1 = service1.u()
        zzc.zzc(obtain1, apiMetadata1)
        service1.A1(17, obtain1)

        completionSource.setResult(null)
    }
}
