/*
 * Implemented by a component that sets the ProgramsListDialog's injected fields on each call.
 */
package com.md.playlet.feature.theater.dialog;

public interface ProgramsListDialogInjector {
    /**
     * Injects the ProgramsListDialog's members.
     */
    void injectProgramsListDialog(ProgramsListDialog programsListDialog);
}
