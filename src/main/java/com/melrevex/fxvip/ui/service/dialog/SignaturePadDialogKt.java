/*
 * Holds the TAG string constant named for the signature pad dialog.
 */
package com.melrevex.fxvip.ui.service.dialog;

import org.jetbrains.annotations.NotNull;

public final class SignaturePadDialogKt {
    @NotNull
    public static final String TAG = "SignaturePadDialog";
}
