/*
 * Empty interface that Hilt_CommentActionDialog casts its generatedComponent() result to.
 */
package com.md.playlet.feature.common.dialog;

public interface CommentActionDialogComponent {

}
