/*
 * Checks the four screens against a local HTTP server: tests set answers by path, host a screen,
 * wait with AppStart's helpers, then assert on text, request bodies, started intents, the
 * clipboard and toasts. Answers and requests are static across tests, so a path keeps its last
 * answer and request checks use contains.
 */
package com.drasavio;

import static com.drasavio.AppStart.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.commonlib.entity.*;
import com.commonlib.manager.*;
import com.drasavio.ui.mine.*;
import com.drasavio.ui.mine.activity.CheckPhoneActivity;

import java.util.*;
import java.util.concurrent.*;

import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Filled on the test thread and read on the server's thread, hence the concurrent types.
     */
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    private static final List<String> requests = new CopyOnWriteArrayList<>();

    /** The API host answers a path with answers.get(path) and keeps requests as "path body". */
    @BeforeClass
    public static void startServer() throws Exception {
        // Set before any screen starts, so App's startup config request in each test gets b1 and
        // b4.
        answers.put("/config/mine", "{\"cfg\":{\"order_bijia_page\":\"b1\",\"order_pdd_bijia_page\":\"b4\"}}");
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Form bodies arrive URL-encoded, e.g. "/order/list user_id=7&page=2&...", which
                // is the form the tests look for.
                requests.add(request.getPath() + " " + request.getBody().readUtf8());
                // An unknown path gets "{}", which the app counts as a success with no data.
                return new MockResponse().setBody(answers.getOrDefault(request.getPath(), "{}"));
            }
        });
        server.start(8089);
    }

    /** An answer whose list key holds an order of each type, ids counting from id. */
    private static String orders(String key, int id, int... types) {
        // Example: orders("orderList", 0, 12, 5) makes rows with ids 0 and 1 and types 12 and 5;
        // each row's commission equals its id.
        StringJoiner rows = new StringJoiner(",", "{\"" + key + "\":[", "]}");
        for (int type : types) {
            rows.add(String.format("{\"type\":%2$d,\"product_id\":\"p%1$d\",\"goods_id\":\"g%1$d\",\"seller_id\":\"s%1$d\","
                    + "\"order_sn\":\"sn%1$d\",\"title\":\"t%1$d\",\"commission\":\"%1$d\"}", id++, type));
        }
        return rows.toString();
    }

    private static String shown(String path, String answer, Fragment fragment) throws Exception {
        answers.put(path, answer);
        host(fragment);
        // The empty view also counts as a child, so empty answers return too.
        await(() -> list(fragment).getChildCount() > 0);
        return text(fragment.requireView());
    }

    /** Taps the row at position, or its child childId if not 0, and tells what it opened. */
    private static Intent tap(Fragment fragment, int position, int childId) throws Exception {
        // Only laid-out rows have a holder.
        View row = list(fragment).findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        return shadowOf(fragment.requireActivity()).getNextStartedActivity();
    }

    @Test
    public void ownOrdersLoadPageByPageAndSearchKeepsItsKeywordForLaterPages() throws Exception {
        OrderFragment fragment = OrderFragment.newInstance(0, 7, 3, true);
        // Ten rows form a full page, so scrolling to the end fetches page 2, which gets the same
        // ten: 20 rows plus the load-more footer give 21 items.
        shown("/order/list", orders("orderList", 0, new int[10]), fragment);
        list(fragment).scrollToPosition(10);
        await(() -> list(fragment).getAdapter().getItemCount() == 21);
        // Search restarts the list; page 2 must then still carry the keyword.
        fragment.search("cup", "title");
        await(() -> {
            list(fragment).scrollToPosition(10);
            return requests.contains("/order/list user_id=7&page=2&platform_type=3&keyword=cup&keyword_type=title");
        });
    }

    @Test
    public void ownOrderTapsOpenGoodsOfTheirTypesAndCopyTheNumberWithMoneyHidden() throws Exception {
        OrderFragment fragment = OrderFragment.newInstance(0, 0, 0, false);
        assertTrue(shown("/order/list", orders("orderList", 0, 12, 5), fragment).startsWith("t0 订单号：sn0 佣金：**** "));
        // Row 0, type 12, sends its product_id p0 as goods_id; row 1, type 5, opens nothing.
        assertEquals("p0", tap(fragment, 0, 0).getStringExtra("goods_id"));
        assertNull(tap(fragment, 1, 0));
        tap(fragment, 1, R.id.ll_order_sn);
        ClipboardManager clipboard = fragment.requireContext().getSystemService(ClipboardManager.class);
        assertEquals("sn1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("订单号复制成功", ShadowToast.getTextOfLatestToast());
        // The rebind lands on a later layout pass, hence the wait.
        fragment.setMoneyShow(true);
        await(() -> text(fragment.requireView()).startsWith("t0 订单号：sn0 佣金：0 "));
    }

    /** The compare-price config comes from the app's start; without it a tap does nothing. */
    @Test
    public void friendsOrderTapsOpenPublicGoodsAndThePriceComparisonOfTheirType() throws Exception {
        OrderFragment fragment = OrderFragment.newInstance(1, 0, 0, true);
        // Only the array's opening "[{" matches, so privacy_order 1 lands on row 0 alone.
        shown("/order/fans", orders("data", 0, 3, 2, 4).replace("[{", "[{\"privacy_order\":1,"), fragment);
        assertNull(tap(fragment, 0, 0));
        // Friends' rows send goods_id, here g1, where own rows send product_id.
        assertEquals("g1", tap(fragment, 1, 0).getStringExtra("goods_id"));
        await(() -> AppConfigManager.getInstance().getMinePageConfig().getCfg().getOrder_bijia_page() != null);
        // Type 2 opens order_bijia_page and type 4 order_pdd_bijia_page; row 0, private with type
        // 3, opens neither.
        assertEquals("b1", tap(fragment, 1, R.id.ll_bijia).getDataString());
        assertEquals("b4", tap(fragment, 2, R.id.ll_bijia).getDataString());
        assertNull(tap(fragment, 0, R.id.ll_bijia));
        // The default config has null page strings, so the tap opens nothing.
        AppConfigManager.getInstance().setMinePageConfig(new MinePageConfigEntityNew());
        assertNull(tap(fragment, 1, R.id.ll_bijia));
    }

    @Test
    public void withdrawalRecordsShowOrTellThatThereAreNone() throws Exception {
        String record = "{\"data\":[{\"amount\":\"10\",\"time\":\"12-01\",\"status\":\"done\"}]}";
        assertTrue(shown("/withdraw/list", record, new WithDrawDetailsFragment()).startsWith("10 12-01 done "));
        // "{}" leaves data null, so only the empty message remains.
        assertEquals("没有提现记录 ", shown("/withdraw/list", "{}", new WithDrawDetailsFragment()));
    }

    @Test
    public void phoneCheckSendsThenChecksTheCodeOfTheSignedInNumber() throws Exception {
        UserManager.getInstance().setUserInfo(new UserEntity.UserInfo("86", "138"));
        CheckPhoneActivity activity = Robolectric.setupActivity(CheckPhoneActivity.class);
        TextView getCode = activity.findViewById(R.id.tv_get_code);
        // No rsp_code means 0, a success: the message is toasted and the button is disabled.
        answers.put("/sms/send", "{\"rsp_msg\":\"sent\"}");
        getCode.performClick();
        await(() -> "sent".equals(ShadowToast.getTextOfLatestToast()) && !getCode.isEnabled());
        assertTrue(requests.contains("/sms/send iso=86&mobile=138&scene=check_mobile"));
        TextView code = activity.findViewById(R.id.phonecode);
        answers.put("/sms/check", "{\"rsp_code\":1,\"rsp_msg\":\"wrong\"}");
        // Six characters trigger the check; rsp_code 1 toasts its message and keeps the screen
        // open.
        code.setText("123456");
        await(() -> "wrong".equals(ShadowToast.getTextOfLatestToast()) && !activity.isFinishing());
        answers.put("/sms/check", "{}");
        // A "{}" answer passes, so the screen finishes and starts the next one with type 1.
        code.setText("654321");
        await(activity::isFinishing);
        assertTrue(requests.contains("/sms/check iso=86&mobile=138&code=654321&scene=check_mobile"));
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("type", 0));
    }
}
