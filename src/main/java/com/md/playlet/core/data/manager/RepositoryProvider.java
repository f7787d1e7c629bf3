/*
 * Lazy factory: each invoke builds a new LogRepository, with no caching here.
 */
package com.md.playlet.core.data.manager;

import com.md.playlet.core.data.repository.LogRepository;

import kotlin.jvm.functions.Function0;

public final class RepositoryProvider implements Function0 {
   @Override
   public final Object invoke() {
      return new LogRepository();
   }
}
