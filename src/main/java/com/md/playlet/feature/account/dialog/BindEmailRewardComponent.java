/*
 * Empty marker type the bind-email reward dialog casts its generated component to.
 */
package com.md.playlet.feature.account.dialog;

public interface BindEmailRewardComponent {
}
