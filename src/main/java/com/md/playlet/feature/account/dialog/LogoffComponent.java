/*
 * Empty marker type the log-off dialog casts its generated component to.
 */
package com.md.playlet.feature.account.dialog;

public interface LogoffComponent {
}
