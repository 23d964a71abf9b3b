/*
 * Drives the message-queue screen end to end against a local BackendServer. Each test logs a user
 * in, builds MainActivity, waits for the home screen to settle, then taps into QMsgFragment and
 * works its child pages through taps. Results are checked both in the view models and in the
 * server's stored message records. Helpers read the private "viewModel" and "binding" fields by
 * reflection, so assertions see the same objects the bindings see. Dialogs are looked up in the
 * activity's fragment manager and in the fragment's child manager.
 */
package com.tallevia.etermclouds.qmsg;

import static com.tallevia.etermclouds.TestWait.await;
import static com.tallevia.etermclouds.TestWait.tap;
import static com.tallevia.etermclouds.TestWait.list;
import static com.tallevia.etermclouds.TestWait.shownRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.qmsg.model.ContentDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

import app.databinding2.ColorTabBaseBinding;
import app.databinding2.DialogQSyncBinding;
import app.databinding2.PageListBinding;
import app.databinding2.QItemBinding;
import app.databinding2.QTransferDialogBinding;
import app.databinding2.QMsgFragmentBinding;
import app.prefs.AppPrefs;
import app.qmsg.ui.SyncDialog;
import qmsg.HistoryQueueViewModel;
import qmsg.QMsgViewModel;
import qmsg.ui.QMsgFragment;
import server.BackendServer;
import server.TestLogin;

@RunWith(RobolectricTestRunner.class)
public class QMsgJobsTest {
    /**
     * A new server is started before each test and stopped after it; tests read its records to see
     * what the screen sent.
     */
    BackendServer server;
    MainActivity activity;
    QMsgFragment qmsg;

    @Before
    public void login() throws Exception {
        server = BackendServer.start(443);
        // Stored before the activity is built, so MainActivity starts with this user already in
        // prefs.
        AppPrefs.getInstance().setUserInfo(TestLogin.user(server, "13800138000"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home once shown by the main screen's own tab switch (which loads it again) and loaded: no spinner over it, its menu built from the unread orders (their count shows)
        await(50, () -> ((TabLayout) activity.findViewById(R.id.main_tab_layout)).getSelectedTabPosition() == 1
                && activity.findViewById(R.id.menu_num_textview) != null && activity.findViewById(R.id.menu_num_textview).isShown()
                && !activity.findViewById(R.id.base_progress_bar_layout).isShown());
        // Tapped only after the await above, so the tap lands on a home screen that is no longer
        // reloading.
        tap(activity.findViewById(R.id.home_qmsg_iv));
        // The fragment must be resumed, not just attached, before qmsg is captured, so later taps
        // and reads hit a live screen.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof QMsgFragment
                && activity.getSupportFragmentManager().findFragmentById(R.id.main_content).isResumed());
        qmsg = (QMsgFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    @After
    public void down() {
        // Frees port 443 for the next test's BackendServer.start.
        server.stop();
    }

    /** The screen's view model, as its bindings see it. */
    static <T> T vm(Fragment f) {
        // Reflective read; T is inferred at the assignment, so a wrong view-model type only fails
        // there with a ClassCastException.
        return ReflectionHelpers.getField(f, "viewModel");
    }

    /** The screen's tabs: right is the unread list, center the history, left the settings. */
    ColorTabBaseBinding tabs() {
        return ReflectionHelpers.getField(qmsg, "binding");
    }

    Fragment child(int i) {
        // Index i follows the child manager's list order: the tests use 0 for the unread page, 1
        // after tapping the center tab and 2 after the left tab.
        return qmsg.getChildFragmentManager().getFragments().get(i);
    }

    @SuppressWarnings("unchecked")
    <T> T dialog(String tag) {
        // A one-slot array lets the await lambda hand back the fragment it found, since a lambda
        // may only capture effectively final locals.
        Fragment[] f = new Fragment[1];
        // The activity's manager is tried first, then the screen's child manager; the cast is
        // unchecked, so a wrong T fails at the caller.
        await(() -> (f[0] = activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                || (f[0] = qmsg.getChildFragmentManager().findFragmentByTag(tag)) != null);
        return (T) f[0];
    }

    static Map<String, Object> message(BackendServer s, String id) {
        // The server's own record for the message with this id, used to check what the app wrote
        // back.
        return TestLogin.find(s, "messages", "id", id);
    }

    /** The transfer sheet of a message row, opened by the row's transfer icon. */
    QTransferDialogBinding transferSheet(RecyclerView rows) {
        // Always row 0, so the transfer acts on whichever message is first after the current queue
        // filter.
        tap(((QItemBinding) DataBindingUtil.getBinding(rows.getChildAt(0))).leftIcon);
        return ReflectionHelpers.getField(dialog("qMsgTransferDialog"), "binding");
    }

    /** Taps queue i in the unread screen's queue list (a row: the queue's name and count, then its subscribe icon). */
    void queue(int i) {
        RecyclerView queues = list(child(0).getView());
        shownRows(queues);
        // Descends row, then its first child, then that child's first child, which is the
        // name-and-count area rather than the subscribe icon; after it, the unread list holds only
        // that queue's messages.
        tap(((ViewGroup) ((ViewGroup) queues.getChildAt(i)).getChildAt(0)).getChildAt(0));
    }

    @Test
    public void unreadMessageIsTransferredToAnotherQueue() {
        QMsgViewModel unread = vm(child(0));
        await(() -> unread.getQItemList().size() == 3 && unread.getMsgInfoList().size() == 2);
        RecyclerView rows = ReflectionHelpers.<PageListBinding>getField(child(0), "binding").pageList;
        assertEquals(3, shownRows(rows));
        // Queue 1 holds a single message, M3, which both transfer attempts act on.
        queue(1);
        await(() -> unread.getQItemList().size() == 1);
        // closing the sheet moves nothing
        QTransferDialogBinding sheet = transferSheet(rows);
        Fragment closed = dialog("qMsgTransferDialog");
        tap(sheet.closeImage);
        await(() -> !closed.isAdded());
        // The server record is unchanged after the close.
        assertEquals("TC", message(server, "M3").get("queueType"));
        // a queue picked from the sheet's list, then its transfer icon
        QTransferDialogBinding again = transferSheet(rows);
        // mDetailList is a private field of the sheet's binding, holding the list of target
        // queues.
        RecyclerView queues = ReflectionHelpers.getField(again, "mDetailList");
        assertEquals(2, shownRows(queues));
        TextView sc = (TextView) queues.getChildAt(0);
        assertEquals("SC", sc.getText().toString());
        tap(sc);
        tap(again.ivTransfer);
        // Both conditions must hold: the server moved M3 to SC, and queue 1's list emptied because
        // M3 left it.
        await(() -> "SC".equals(message(server, "M3").get("queueType")) && unread.getQItemList().isEmpty());
        // in SC its time limit counts down from the transfer
        queue(0);
        // SC now holds four messages, including the transferred M3 at index 2.
        await(() -> unread.getQItemList().size() == 4);
        assertEquals("M3", unread.getQItemList().get(2).getId());
        shownRows(rows);
        TextView limit = ((QItemBinding) DataBindingUtil.getBinding(rows.getChildAt(2))).titleText;
        // Accepts 29' followed by any two second digits, for example 29'57", so the limit is read
        // from a running countdown.
        await(() -> limit.getText().toString().matches("29'\\d\\d\""));
    }

    @Test
    public void selectedMessagesAreCompleted() {
        QMsgViewModel unread = vm(child(0));
        await(() -> unread.getQItemList().size() == 3);
        PageListBinding page = ReflectionHelpers.getField(child(0), "binding");
        tap(page.thirdImage); // select all
        tap(page.secondImage); // done
        // Only M4 is checked on the server; the empty list shows that every selected row left the
        // unread page.
        await(() -> "done".equals(message(server, "M4").get("status")) && unread.getQItemList().isEmpty());
    }

    @Test
    public void syncBringsTheHostsMessagesIn() {
        tap(qmsg.requireView().findViewById(R.id.title_bar_right_image_view));
        SyncDialog d = dialog("QMsgSyncDialog");
        RecyclerView queues = list(d.requireView());
        // The sync dialog lists two host queues; the second is picked.
        await(() -> shownRows(queues) == 2);
        tap(queues.getChildAt(1));
        tap(((ViewGroup) d.requireView()).getChildAt(3)); // 100 rows
        tap(ReflectionHelpers.<DialogQSyncBinding>getField(d, "binding").timeText); // confirm
        // Both of that queue's messages are now open on the server.
        await(() -> "open".equals(message(server, "M5").get("status")) && "open".equals(message(server, "M6").get("status")));
    }

    @Test
    public void historyPagesKeepTheSearch() {
        // Rows are added under server.state's lock. For ids H0 to H29, content starts with AB when
        // i is a multiple of 6 (0, 6, 12, 18, 24: five rows) and with ZZ otherwise (25 rows). A ZZ
        // search therefore matches at least 25 rows, more than one page of 20.
        synchronized (server.state) {
            for (int i = 0; i < 30; i++) {
                Map<String, Object> m = new HashMap<>(message(server, "M7"));
                m.put("id", "H" + i);
                m.put("content", (i % 6 == 0 ? "AB" : "ZZ") + i);
                server.state.list("messages").add(m);
            }
        }
        tap(tabs().centerLayout);
        HistoryQueueViewModel history = vm(child(1));
        // the refreshed queue list reloads page one; the search starts after it
        await(() -> history.getContentDetailList().size() == 20);
        QMsgFragmentBinding page = ReflectionHelpers.getField(child(1), "binding");
        page.searchEdit.setText("ZZ");
        // The search button is the second child of the search box's parent.
        tap(((ViewGroup) page.searchEdit.getParent()).getChildAt(1)); // search
        await(() -> history.getContentDetailList().stream().allMatch(c -> c.getContent().startsWith("ZZ")));
        // more rows than fit: scrolled to the last, the list loads the next page
        RecyclerView rows = page.recyclerView;
        shownRows(rows);
        rows.smoothScrollToPosition(history.getContentDetailList().size() - 1);
        // More than 20 rows proves a second page was fetched; the loop below proves that page also
        // kept the ZZ filter.
        await(20, () -> history.getContentDetailList().size() > 20);
        for (ContentDetail c : history.getContentDetailList()) assertTrue(c.getContent().startsWith("ZZ"));
        // the bound list scrolls past its first screen and back
        rows.scrollToPosition(0);
        int n = history.getContentDetailList().size(), shown = shownRows(rows);
        // Between 1 and n rows laid out means the list recycles rows instead of binding all n at
        // once.
        assertTrue(shown > 1 && shown < n);
        rows.scrollToPosition(n - 1);
        shownRows(rows);
        rows.scrollToPosition(0);
        // After a trip to the end and back, the first screen shows the same number of rows as
        // before.
        assertEquals(shown, shownRows(rows));
    }

    @Test
    public void settingsListTheTtCodes() {
        tap(tabs().leftLayout);
        // The settings list counts as loaded only once its adapter is attached and reports eight
        // codes.
        await(() -> child(2).isVisible() && list(child(2).getView()).getAdapter() != null
                && list(child(2).getView()).getAdapter().getItemCount() == 8);
    }
}
