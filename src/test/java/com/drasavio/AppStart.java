/*
 * Each screen is hosted in a bare activity, the main looper is idled until its list has rows, and
 * the visible texts are flattened to one line; AppTest reuses host, await, list and text.
 */
package com.drasavio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.entity.UserEntity;
import com.commonlib.manager.UserManager;
import com.drasavio.ui.mine.*;
import com.drasavio.ui.mine.activity.CheckPhoneActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/**
 * The app's start under Robolectric: signs the user in, opens the four screens and prints what
 * each shows. `mvn test` leaves it out; the tests use its helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Set first, since the phone-check screen works with the signed-in number.
        UserManager.getInstance().setUserInfo(new UserEntity.UserInfo("86", "13800138000"));
        CheckPhoneActivity checkPhone = Robolectric.setupActivity(CheckPhoneActivity.class);
        System.out.println("phone check: " + text(checkPhone.findViewById(android.R.id.content)));
        show("own orders", OrderFragment.newInstance(0, 0, 0, true));
        show("friends' orders", OrderFragment.newInstance(1, 0, 0, true));
        show("withdrawal records", new WithDrawDetailsFragment());
    }

    private static void show(String name, Fragment fragment) throws InterruptedException {
        host(fragment);
        // Rows arrive asynchronously, so reading before this wait would print nothing.
        await(() -> list(fragment).getChildCount() > 0);
        System.out.println(name + ":");
        for (int i = 0; i < list(fragment).getChildCount(); i++) {
            System.out.println("  " + text(list(fragment).getChildAt(i)));
        }
    }

    static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow creates the fragment's view before returning, so requireView works at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Idles the main looper, its clock moving on, until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 20 ms, about four seconds: the real sleep lets network threads
        // answer, and idleFor then runs their posted callbacks and any timers that are due.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    static RecyclerView list(Fragment fragment) {
        return fragment.requireView().findViewById(R.id.recycler_view);
    }

    static String text(View view) {
        // Depth-first, each TextView's text plus a space; e.g. a row of "t0", "订单号：sn0" and
        // "佣金：****" gives "t0 订单号：sn0 佣金：**** ".
        String text = view instanceof TextView ? ((TextView) view).getText() + " " : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            // Hidden children are skipped together with their subtrees; the starting view is read
            // whatever its visibility.
            text += child.getVisibility() == View.VISIBLE ? text(child) : "";
        }
        return text;
    }
}
