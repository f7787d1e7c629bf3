/*
 * Plays two roles, chosen per instance. As `d0_2`, `zza` returns a value picked by `kind`. As a
 * `RemoteCall`, `accept` sends transaction 19 with compliance metadata to the cast controller and
 * then completes the task with true. The companion holds the two shared instances and a descriptor
 * helper.
 */
package app.service

import android.os.RemoteException
import cast.device.CastDeviceClient
import cast.device.CastDeviceControllerProxy
import com.google.android.gms.common.api.ApiMetadata
import com.google.android.gms.common.api.ComplianceOptions
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.cast.m0_2
import com.google.android.gms.internal.measurement.db_2
import com.google.android.gms.internal.measurement.ic
import com.google.android.gms.internal.measurement.jc
import com.google.android.gms.measurement.internal.d0_2
import com.google.android.gms.measurement.internal.t1_2
import com.google.android.gms.tasks.TaskCompletionSource

class ServiceProbe(val kind: Int) : RemoteCall<CastDeviceClient, TaskCompletionSource<Boolean>>, d0_2 {

    /**
     * Kind 1, used by `CONSENT_PROBE`, takes the `db_2` path. Any other kind, such as 2 in
     * `ANALYTICS_PROBE`, takes the `ic` path.
     */
    override fun zza(): Any? {
        return if (kind == 1) {
            // 读取 t1_2 的静态字段，确保其已初始化
            val flags = t1_2.a
            db_2.b.get().d()
        } else {
            (ic.b.a.get() as jc).zza()
        }
    }

    @Throws(RemoteException::class)
    override fun accept(client: CastDeviceClient, completionSource: TaskCompletionSource<Boolean>) {
        val logger = CastApiClient.LOGGER
        client.context
        val service = client.service as CastDeviceControllerProxy

        // These are the same four values that `ServiceRequest` sets by name through the builder:
        // caller product -1, data owner -1, processing reason 0, user data true.
        val compliance = ComplianceOptions(-1, -1, 0, true)
        val apiMetadata = ApiMetadata.a(compliance)
        // The metadata is written into the object from `u()` before that object is passed to `A1`
        // with code 19.
        val obtain = service.u()
        m0_2.c(obtain, apiMetadata)
        service.A1(19, obtain)

        // The result is set only after `A1` returns. If `A1` throws `RemoteException`, the task is
        // not completed here.
        completionSource.setResult(java.lang.Boolean.TRUE)
    }

    companion object {
        @JvmField
        val CONSENT_PROBE = ServiceProbe(1)

        @JvmField
        val ANALYTICS_PROBE = ServiceProbe(2)

        @JvmStatic
        fun inlinePrimitiveDescriptor(name: String, primitiveSerializer: ta.b<*>): xa.r0_2 {
            return xa.r0_2(name, xa.s0_2(primitiveSerializer))
        }
    }
}
