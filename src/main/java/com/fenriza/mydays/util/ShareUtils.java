/*
 * Wraps a file in a content URI from the FileProvider under the authority "<package>.fileprovider"
 * and opens a chooser to send it as a PNG.
 */
package com.fenriza.mydays.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Sends a picture to the system share sheet through the app's FileProvider.
 */
public class ShareUtils {

    public static void shareFile(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI; getUriForFile throws
        // IllegalArgumentException if the file is outside the paths the provider declares.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}
