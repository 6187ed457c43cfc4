/*
 * Opens a file in another app by guessing its MIME type from the extension. A recognised type goes
 * straight to an ACTION_VIEW intent with a file Uri. An unrecognised type shows a dialog whose
 * four choices are handled by TypeChooserListener.
 */
package com.lansavik.module.fileexplor.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lansavik.module.fileexplor.Strings;

import java.io.File;

public class FileOpener {
    public static void openFile(Context context, String filePath) {
        String mimeType = getMimeType(filePath);
        if (TextUtils.isEmpty(mimeType) || TextUtils.equals(mimeType, "*/*")) {
            // 无法识别类型时让用户选择打开方式
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
            builder.setTitle(Strings.dialog_select_type);
            String[] selectionNames = new String[] {
                    context.getString(Strings.dialog_type_text),
                    context.getString(Strings.dialog_type_audio),
                    context.getString(Strings.dialog_type_video),
                    context.getString(Strings.dialog_type_image)
            };
            builder.setItems(selectionNames, new TypeChooserListener(filePath, context));
            builder.show();
        } else {
            Intent i = new Intent();
            // Lets startActivity work when the context is not an Activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setAction(Intent.ACTION_VIEW);
            i.setDataAndType(Uri.fromFile(new File(filePath)), mimeType);
            context.startActivity(i);
        }
    }

    private static String getMimeType(String filePath) {
        int lastDot = filePath.lastIndexOf('.');
        if (lastDot == -1) {
            return "*/*";
        }

        // Lowercased, so "Photo.JPG" is looked up as "jpg".
        String extension = filePath.substring(lastDot + 1, filePath.length()).toLowerCase();
        String mime = MimeTypeUtils.getMimeType(extension);
        // "mtz" overrides whatever the lookup returned.
        if (extension.equals("mtz")) {
            mime = "application/miui-mtz";
        }

        if (mime == null) {
            mime = "*/*";
        }
        return mime;
    }
}
