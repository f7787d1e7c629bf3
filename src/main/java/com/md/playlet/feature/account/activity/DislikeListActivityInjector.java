/*
 * Lets the generated component inject the dislike-list activity's dependencies.
 */
package com.md.playlet.feature.account.activity;

public interface DislikeListActivityInjector {

    void inject(DislikeListActivity activity);
}
