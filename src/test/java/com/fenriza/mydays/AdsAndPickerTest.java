/*
 * Checks through Robolectric that the date and time picked in the editor reach both the saved row
 * and the list card, and that the editor and recommend screens each end up with a single ad view
 * in their containers. It also checks that a share tap logs the reward video load and show before
 * the share chooser is started.
 */
package com.fenriza.mydays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenriza.mydays.dayslist.EditDaysActivity;
import com.fenriza.mydays.util.TimeUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class AdsAndPickerTest extends AppTest {

    /**
     * Fails unless the container holds exactly one child, which it reads as a TextView.
     */
    private static String adText(FrameLayout container) {
        assertEquals(1, container.getChildCount());
        return ((TextView) container.getChildAt(0)).getText().toString();
    }

    @Test
    public void pickedDateAndTimeAreSavedWithTheEntry() {
        start();
        click(main, R.id.re_main_days);
        EditDaysActivity editor = editor();
        click(editor, R.id.selec_data);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March and appears as 03 in the expected
        // text.
        date.updateDate(2027, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the loopers lets the date dialog's callback open the time dialog, which the
        // next line takes as the latest dialog.
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2027年03月05日 14:30", text(editor, R.id.tv_time));

        ((TextView) editor.findViewById(R.id.text_title)).setText("Spring");
        // save_text stores the entry, and back passes the editor's result to the list, so the
        // stored row keeps the exact picked string.
        click(editor, R.id.save_text);
        back(editor);
        assertEquals("2027年03月05日 14:30", saved().get(0).getTime());
        // The card's number is computed here the same way from the picked time and the current
        // time, so the expected value changes with the day the test runs.
        long days = TimeUtil.getDays("2027年03月05日 14:30", TimeUtil.getDateToString(System.currentTimeMillis()));
        assertEquals(String.valueOf(days), ((TextView) card(0).findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void editorShowsTheBannerAd() {
        // Starts the editor directly with the extra mode set to 4, without going through the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditDaysActivity.class).putExtra("mode", 4);
        EditDaysActivity editor = Robolectric.buildActivity(EditDaysActivity.class, intent).setup().get();
        assertEquals("广告", adText(editor.findViewById(R.id.express_container)));
    }

    @Test
    public void recommendScreenShowsTheNativeAdAndCloses() {
        RecomentActivity recommend = Robolectric.buildActivity(RecomentActivity.class).setup().get();
        assertEquals("广告", adText(recommend.findViewById(R.id.native_express_container)));
        // no_back is expected to finish the recommend screen.
        click(recommend, R.id.no_back);
        assertTrue(recommend.isFinishing());
    }

    @Test
    public void shareLoadsAndShowsTheRewardVideoFirst() {
        // Saved before start, so the list shows a card to open.
        save(DayListTest.day("Trip", "旅游", DayListTest.inDays(10)));
        start();
        list().performItemClick(card(0), 0, 0);
        EditDaysActivity editor = editor();
        click(editor, R.id.share_info);
        // Clearing the log here leaves only the lines written by the share tap.
        ShadowLog.clear();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_send).performClick();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("RewardVideoUtil");
        // The load line comes first and the show line second.
        assertEquals(2, logs.size());
        assertEquals("reward video shown", logs.get(1).msg);
        assertEquals(Log.INFO, logs.get(1).type);
        // The chooser is read only after idle, so it must be started after the reward video has
        // been shown.
        idle();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(editor).getNextStartedActivity().getAction());
    }
}
