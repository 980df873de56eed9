package com.fenriza.mydays;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenriza.mydays.dayslist.DaysDao;
import com.fenriza.mydays.dayslist.Days;
import com.fenriza.mydays.dayslist.EditDaysActivity;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * Drives the app as a user does: the launcher, its editor, dialogs and the results between them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    /** Robolectric gives each test a new files folder, and FileProvider keeps the first one it saw. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    protected MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        return main;
    }

    /** Runs what the main looper and the list filter's thread have queued. */
    protected static void idle() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps the view with this id in the dialog shown last. */
    protected static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected ListView list() {
        return main.findViewById(R.id.main_listview);
    }

    /** The card the list shows at this position. */
    protected View card(int position) {
        ListView list = list();
        return list.getAdapter().getView(position, null, list);
    }

    /** Starts the editor that the list asked for last. */
    protected EditDaysActivity editor() {
        Intent intent = shadowOf(main).peekNextStartedActivityForResult().intent;
        controller.pause().stop();
        return Robolectric.buildActivity(EditDaysActivity.class, intent).setup().get();
    }

    /** Hands the finished editor's result back to the list, as the system does. */
    protected void back(EditDaysActivity editor) {
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(asked.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        controller.restart().start().resume();
        idle();
    }

    protected static List<Days> saved() {
        DaysDao dao = new DaysDao(RuntimeEnvironment.getApplication());
        dao.open();
        List<Days> days = dao.getAllDays();
        dao.close();
        return days;
    }

    protected static void save(Days days) {
        DaysDao dao = new DaysDao(RuntimeEnvironment.getApplication());
        dao.open();
        dao.addDay(days);
        dao.close();
    }
}
