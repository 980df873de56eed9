/*
 * Robolectric tests build the about, web page, share and editor screens, press their views and
 * check the texts, dialogs, started intents and written files that result. The view, list and
 * dialog helpers come from AppTest, and entries are built with DayListTest. The share test saves
 * its entries and calls start() before opening an entry from the list. The backdrop test writes
 * preferences with commit() before building the editor, so the editor sees them during setup.
 */
package com.fenriza.mydays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenriza.mydays.dayslist.EditDaysActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ScreensTest extends AppTest {

    @Test
    public void aboutShowsNameVersionAndIconAndOpensTheIcpPage() {
        // setup() runs the activity up to resumed, so its views are inflated and filled before
        // they are read.
        OpinionActivity about = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        assertEquals("MyDays", text(about, R.id.tv_appname));
        assertEquals("版本号：1.0", text(about, R.id.aboutVersion));
        assertNotNull(((BitmapDrawable) ((ImageView) about.findViewById(R.id.ig_logo)).getDrawable()).getBitmap());
        click(about, R.id.icp_text);
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://beian.miit.gov.cn/", web.getStringExtra("makeurl"));
        // A false makeview means the page sends its links to an outside browser, as the web page
        // test shows.
        assertFalse(web.getBooleanExtra("makeview", true));
        click(about, R.id.no_back);
        assertTrue(about.isFinishing());
    }

    /**
     * Both pages load the same address; only makeview differs, which decides whether links stay
     * inside the WebView.
     */
    private WebviewActivity web(boolean makeview) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("makeurl", "https://example.org/").putExtra("makeview", makeview);
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    @Test
    public void webPageLoadsTheAddressAndRoutesLinks() {
        WebviewActivity inside = web(true);
        WebView view = inside.findViewById(R.id.webview);
        assertEquals("https://example.org/", shadowOf(view).getLastLoadedUrl());
        // A false result means the WebView loads the link itself and starts no activity.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://example.org/a"));

        WebviewActivity outside = web(false);
        view = outside.findViewById(R.id.webview);
        // A true result means the client handled the link itself, here by starting an ACTION_VIEW
        // intent carrying the link.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://example.org/b"));
        Intent browser = shadowOf(outside).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/b", browser.getDataString());
    }

    /** Opens the saved entry at this position of the list and taps share_info. */
    private EditDaysActivity share(int position) {
        // The position is passed both as the list position and as the item id.
        list().performItemClick(card(position), position, position);
        EditDaysActivity editor = editor();
        click(editor, R.id.share_info);
        return editor;
    }

    /**
     * Reads the most recently shown dialog, so it only holds after share_info has opened the share
     * dialog.
     */
    private static String inDialog(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void shareShowsTheDaysAndSendsAPicture() {
        save(DayListTest.day("Trip", "旅游", DayListTest.inDays(10)));
        save(DayListTest.day("Now", "生活", DayListTest.inDays(0)));
        start();
        // Position 0 must be the entry ten days ahead, so the dialog reads 还有 and 10天.
        EditDaysActivity editor = share(0);
        assertEquals(DayListTest.inDays(10), inDialog(R.id.tv_days));
        assertEquals("还有", inDialog(R.id.text_info));
        assertEquals("10天", inDialog(R.id.text_days));
        // The dialog is kept before cancelling so its showing state can still be checked
        // afterwards.
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickInDialog(R.id.share_cancel);
        assertFalse(dialog.isShowing());

        // The cancel above closed the dialog, so it is opened again before sending.
        click(editor, R.id.share_info);
        clickInDialog(R.id.share_send);
        File picture = new File(editor.getFilesDir(), "makemone.png");
        assertTrue(picture.length() > 0);
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getType().startsWith("image/"));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture leaves the app as a content Uri from this FileProvider authority, and the
        // read grant lets the receiving app open it.
        assertEquals("com.fenriza.mydays.fileprovider", uri.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Finishing the editor and going back returns to the list. Position 1 is then today's
        // entry, which reads 就是 and 今天.
        editor.finish();
        back(editor);
        share(1);
        assertEquals("就是", inDialog(R.id.text_info));
        assertEquals("今天", inDialog(R.id.text_days));
    }

    private ImageView backdrop(String path) {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the editor built next reads this picture path.
        app.getSharedPreferences("MySetSuccessed", Context.MODE_PRIVATE).edit()
                .putInt("successed_change", -1).putString("ImagePath", path).commit();
        Intent intent = new Intent(app, EditDaysActivity.class).putExtra("mode", 4);
        return Robolectric.buildActivity(EditDaysActivity.class, intent).setup().get().findViewById(R.id.re_add_bg);
    }

    @Test
    public void editorBackdropShowsTheUserPictureUprightOrTheDefault() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        try (InputStream in = getClass().getResourceAsStream("/photo.jpg")) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ExifInterface exif = new ExifInterface(photo.getPath());
        // The ORIENTATION_ROTATE_90 tag checks that the backdrop applies the rotation, giving a
        // bitmap 20 wide and 40 tall.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        Bitmap shown = ((BitmapDrawable) backdrop(photo.getPath()).getDrawable()).getBitmap();
        assertEquals(20, shown.getWidth());
        assertEquals(40, shown.getHeight());
        // A path with no file behind it makes the backdrop fall back to the draw_dialog1 drawable.
        ImageView fallback = backdrop(photo.getPath() + ".missing");
        assertEquals(R.drawable.draw_dialog1, shadowOf(fallback.getDrawable()).getCreatedFromResId());
    }
}
