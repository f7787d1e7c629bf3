package com.google.android.gms.internal.ads

import app.network.api.VideoApi

/**
 * The welfare page's repository: it only hands the video API to WelfareViewModel.
 */
class ij(@JvmField val a: VideoApi)
