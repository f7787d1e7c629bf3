/*
 * Empty interface that Hilt_PostCommentDialog casts its generatedComponent() result to.
 */
package com.md.playlet.feature.common.dialog;

public interface PostCommentDialogComponent {

}
