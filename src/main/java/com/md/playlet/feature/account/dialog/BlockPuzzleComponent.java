/*
 * Empty marker type the block puzzle dialog casts its generated component to.
 */
package com.md.playlet.feature.account.dialog;

public interface BlockPuzzleComponent {
}
