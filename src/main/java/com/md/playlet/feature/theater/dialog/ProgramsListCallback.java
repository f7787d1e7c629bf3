package com.md.playlet.feature.theater.dialog;

public interface ProgramsListCallback {
    /**
     * Single callback taking the ProgramsListDialog; returns nothing.
     */
    void injectProgramsListDialog(ProgramsListDialog programsListDialog);
}
