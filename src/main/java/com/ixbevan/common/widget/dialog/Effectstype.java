package com.ixbevan.common.widget.dialog;

/**
 * Entrance effect of a NiftyDialogBuilder dialog.
 */
public enum Effectstype {
    RotateBottom
}
