/*
 * Each invoke looks up the AppComponent entry point from the application object and returns its
 * repository; the lookup runs on every call, with no caching.
 */
package com.md.playlet.core.data.worker;

import com.md.playlet.core.common.AppGlobals;

import app.entry.EntryPointLocator;
import di.AppComponent;

import kotlin.jvm.functions.Function0;

public final class ServiceLookupC implements Function0 {
   @Override
   public final Object invoke() {
      return EntryPointLocator.findEntryPoint(AppGlobals.getApp(), AppComponent.class).getRepository();
   }
}
