/*
 * Copies each value emitted to this LiveData observer into UserManager.anonymousUser, converted to
 * a bean, so the cached user always tracks the latest emission.
 */
package com.md.playlet.core.data.manager;

import androidx.lifecycle.Observer;

import com.md.playlet.core.database.table.AnonymousUserEntity;
import com.md.playlet.core.database.table.AnonymousUserEntityKt;

public final class AnonymousUserObserver implements Observer {
   @Override
   public final void onChanged(Object value) {
      AnonymousUserEntity entity = (AnonymousUserEntity)value;
      // A null emission clears the cached anonymous user instead of converting, which would
      // otherwise need a non-null entity.
      UserManager.anonymousUser = entity != null ? AnonymousUserEntityKt.asAnonymousUserBean(entity) : null;
   }
}
