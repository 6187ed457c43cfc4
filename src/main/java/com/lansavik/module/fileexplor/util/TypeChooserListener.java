package com.lansavik.module.fileexplor.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

final class TypeChooserListener implements DialogInterface.OnClickListener {
    final String path;
    final Context context;

    TypeChooserListener(String filePath, Context context) {
        this.path = filePath;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String mimeType = "*/*";
        switch (which) {
            case 0:
                mimeType = "text/plain";
                break;
            case 1:
                mimeType = "audio/*";
                break;
            case 2:
                mimeType = "video/*";
                break;
            case 3:
                mimeType = "image/*";
                break;
        }

        // Any exception from starting the activity, such as no app handling the chosen type, is
        // caught, so the tap then does nothing.
        try {
            Intent i = new Intent();
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setAction(Intent.ACTION_VIEW);
            i.setDataAndType(Uri.fromFile(new File(path)), mimeType);
            context.startActivity(i);
        } catch (Exception e) {
        }
    }
}
