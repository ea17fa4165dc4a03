/*
 * Checks two shared views under Robolectric. MutilLineRadioGroup spreads its radio buttons over
 * several rows of the exception-register layout yet keeps a single checked button and notifies
 * once per change. ZrcListView is driven with synthetic touch events through pull() and with
 * main-looper time through idle(), to show when a pull refreshes and when load-more is asked for.
 */
package com.dorvorix.logistics.warehouse.views;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.ZrcListView.Headable;
import com.dorvorix.logistics.warehouse.views.ZrcListView.SimpleHeader;
import com.dorvorix.logistics.warehouse.views.ZrcListView.ZrcListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules of the shared views that jobs P8 (exception reason) and E9 (receive-goods list) rest on. */
@RunWith(RobolectricTestRunner.class)
public class ViewsRulesTest {

    /**
     * Built per test instance, so each test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void p8ExceptionReasonGroupKeepsOneButtonCheckedAcrossRows() {
        View screen = activity.getLayoutInflater().inflate(R.layout.activity_exception_register_detail, null);
        MutilLineRadioGroup group = (MutilLineRadioGroup) screen.findViewById(R.id.exception_rg);
        RadioButton errorPackage = group.getRadioButtonByCheckedId(R.id.rb_error_package);
        // Checked before the listener is set, so told records only the two clicks below.
        errorPackage.setChecked(true); // the screen's default reason, set before the listener
        final List<Integer> told = new ArrayList<>();
        group.setOnCheckedChangeListener((g, checkedId) -> told.add(checkedId));

        group.getRadioButtonByCheckedId(R.id.rb_broken).performClick(); // a button in another row
        assertFalse(errorPackage.isChecked());
        assertTrue(group.getRadioButtonByCheckedId(R.id.rb_broken).isChecked());
        errorPackage.performClick();
        assertFalse(group.getRadioButtonByCheckedId(R.id.rb_broken).isChecked());
        // One notification per click, in click order, with nothing for the default set earlier.
        assertEquals(Arrays.asList(R.id.rb_broken, R.id.rb_error_package), told);
    }

    @Test
    public void e9ReceiveListPullsToRefreshAndAsksForMoreOnlyWhileLoadMoreIsOn() {
        ZrcListView list = new ZrcListView(activity, null);
        SimpleHeader header = new SimpleHeader(activity);
        list.setHeadable(header);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c")));
        final int[] refreshes = {0};
        final int[] loadMores = {0};
        list.setOnRefreshStartListener(() -> refreshes[0]++);
        list.setOnLoadMoreStartListener(() -> loadMores[0]++);
        activity.setContentView(list);
        // Lays out the list so the header has a real height for the pulls below.
        idle(0);

        pull(list, header.getHeight()); // half the finger's travel: not far enough
        assertEquals(0, refreshes[0]);
        // A pull of three header heights starts the refresh, and the header stays in its loading
        // state until setRefreshSuccess.
        pull(list, header.getHeight() * 3);
        assertEquals(1, refreshes[0]);
        assertEquals(Headable.STATE_LOADING, header.getState());
        list.setRefreshSuccess("刷新成功");
        // Moves the clock a second on, so the header's timed return to rest can run.
        idle(1000);
        assertEquals(Headable.STATE_REST, header.getState());

        assertEquals(0, loadMores[0]);
        list.startLoadMore(); // all three rows are in view, so the end is reached at once
        idle(0);
        assertEquals(1, loadMores[0]);
        // After stopLoadMore a new layout pass, even with the end of the list in view, does not
        // call the load-more listener again.
        list.stopLoadMore();
        list.requestLayout();
        idle(0);
        assertEquals(1, loadMores[0]);
    }

    /**
     * Finger down at y 10 and a first move to y 40, then a move of distance further and release
     * there, 10 ms apart.
     */
    private void pull(ZrcListView list, int distance) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 40, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 40 + distance, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, 40 + distance, 0));
    }

    /**
     * idleFor advances the clock and runs what falls due; the second idle runs anything those
     * tasks posted for now.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
