/*
 * Tests starting the app and logging in through the real login screen against the test server. A
 * successful login starts the home activity, saves a session cookie and then loads the app config
 * as the logged-in user. A new login screen remembers the name but keeps no password. The test
 * also switches the home tabs and opens menu entries. A second test shows that empty, wrong and
 * refused logins each end in a toast, start no activity and set no user info.
 */
package com.dorvorix.logistics.warehouse.login;

import static com.dorvorix.logistics.warehouse.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.collect_package.main.CollectPackageMainActivity;
import com.dorvorix.logistics.warehouse.home.MainActivity_;
import com.dorvorix.logistics.warehouse.regoods.check.REGoodsCheckScanActivity;
import com.dorvorix.logistics.warehouse.util.ACache;
import com.dorvorix.logistics.warehouse.util.UserUtil;
import com.dorvorix.stubserver.WarehouseServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** C1 start, C2 log in, C3 remembered names, C5 tabs and menu entries, through the screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginC1C2C3C5Test {

    private WarehouseServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
        // UserUtil is a singleton shared across tests, so logging out first keeps a session from
        // an earlier test from leaking in.
        UserUtil.getInstance().logout();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void c1c2c3c5_loginOpensHomeAndEachTabOpensItsScreens() throws Exception {
        LoginActivity login = AppTestSupport.logIn("cangku01", "123456");
        assertEquals("星河仓库作业移动终端登录", text(login, R.id.action_bar));
        // The host-change button is expected to be visible under the debug run mode these tests
        // use.
        assertEquals("debug run mode offers the host choice", View.VISIBLE, login.findViewById(R.id.change_host_btn).getVisibility());
        Intent[] main = new Intent[1];
        // The one-element array lets the lambda keep the started intent, which the home screen is
        // later built from.
        AppTestSupport.idleUntil(() -> (main[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(MainActivity_.class.getName(), main[0].getComponent().getClassName());
        // The welcome toast names the user and the warehouse they enter, taken from the login
        // reply.
        assertEquals("欢迎使用，张仓管\n您将进入杭州分拣仓", ShadowToast.getTextOfLatestToast());
        // The session cookie from the server is kept as a JSESSIONID= value.
        assertTrue(UserUtil.getInstance().cookie.startsWith("JSESSIONID="));
        assertTrue(login.isFinishing());
        // After login the app asks for its config as the logged-in user, so the test waits for
        // that request to carry a user.
        AppTestSupport.idleUntil(() -> server.calls().stream().anyMatch(call ->
                call.path.equals("/appConfig/queryAppConfig") && call.user != null));

        // A fresh login screen fills in the last name used, but the cache holds neither the
        // password nor a name-to-password map.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("the name is remembered", "cangku01", text(again, R.id.editName));
        assertNull("the password is not kept", ACache.get(again).getAsString("PWD"));
        assertNull("nor a name to password map", ACache.get(again).getAsObject("AUTOCOMPLETEPWD"));

        // The home activity is built from the captured intent, so it opens with the data the login
        // passed to it.
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class, main[0]).setup().get();
        assertEquals("杭州", text(home, R.id.action_bar));
        home.findViewById(R.id.collect).performClick();
        assertEquals(CollectPackageMainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        ((RadioButton) home.findViewById(R.id.main_regoods)).setChecked(true);
        home.getFragmentManager().executePendingTransactions();
        assertEquals("退换货", text(home, R.id.action_bar));
        home.findViewById(R.id.exception_customer_register).performClick();
        Intent check = shadowOf(home).getNextStartedActivity();
        assertEquals(REGoodsCheckScanActivity.class.getName(), check.getComponent().getClassName());
        // The returns menu entry opens the check-scan screen with returnGoodsViewType 1.
        assertEquals(1, check.getIntExtra("returnGoodsViewType", -1));

        ((RadioButton) home.findViewById(R.id.main_setting)).setChecked(true);
        home.getFragmentManager().executePendingTransactions();
        assertEquals("设置", text(home, R.id.action_bar));
    }

    @Test
    public void c2_emptyWrongAndRefusedLoginsStayOnTheLoginScreen() throws Exception {
        // An empty name or an empty password is refused by the screen itself, so its toast can be
        // read without idling.
        AppTestSupport.logIn("", "123456");
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        AppTestSupport.logIn("cangku01", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        // A wrong password and an account that is not warehouse staff are both refused by the
        // server, so their toasts are awaited.
        LoginActivity wrong = AppTestSupport.logIn("cangku01", "654321");
        AppTestSupport.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        LoginActivity refused = AppTestSupport.logIn("kefu01", "123456");
        AppTestSupport.idleUntil(() -> "请使用物流仓库人员账号登录".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused login starts an activity or sets user info.
        assertNull(shadowOf(wrong).getNextStartedActivity());
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertNull(UserUtil.getInstance().info);
    }
}
