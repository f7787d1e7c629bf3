/*
 * Groups four network API objects behind one interface, each exposed as a read-only property.
 */
package app.providers

import app.network.api.BatchReportApi
import app.network.api.ConfigApi
import app.network.api.DeviceInfoApi
import app.network.api.VideoApi

interface AdProviders {
    val configProvider: BatchReportApi
    val adProvider: DeviceInfoApi
    val eventProvider: VideoApi
    val stateProvider: ConfigApi
}
