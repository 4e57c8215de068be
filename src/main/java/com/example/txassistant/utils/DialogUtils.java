package com.example.txassistant.utils;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.txassistant.R;

public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Builds a dialog around the given content view and shows it at once.
     */
    public static AlertDialog createDialog(Context context, View view) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.AlertDialog)
                .setView(view)
                .create();
        dialog.show();
        return dialog;
    }
}
