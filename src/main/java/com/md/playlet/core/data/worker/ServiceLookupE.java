/*
 * Each invoke looks up the AdProviders entry point from the application object and returns its
 * event provider; the lookup runs on every call, with no caching.
 */
package com.md.playlet.core.data.worker;

import com.md.playlet.core.common.AppGlobals;

import app.entry.EntryPointLocator;
import app.providers.AdProviders;

import kotlin.jvm.functions.Function0;

public final class ServiceLookupE implements Function0 {
   @Override
   public final Object invoke() {
      return EntryPointLocator.findEntryPoint(AppGlobals.getApp(), AdProviders.class).getEventProvider();
   }
}
