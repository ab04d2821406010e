/*
 * Opens the welfare screen with the intent the mine tab produces when its 我的福利 entry is tapped,
 * with a user signed in. It waits for two welfare items, then checks the first row's name,
 * description and claim text. The stub server is started and stopped around each test.
 */
package com.landalix.mobile.activity.mine;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.mine.mine.MineTab;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 我的福利 from the mine tab: the welfare items and where to claim them. */
@RunWith(RobolectricTestRunner.class)
public class MineWelfareActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theWelfareShowsWithWhereToClaimIt() {
        TestServer.signedInUser(server, "13800000170", null);
        MineWelfareActivity activity = Robolectric.buildActivity(MineWelfareActivity.class, MineTab.open().tap("我的福利")).setup().get();
        ListView list = activity.findViewById(R.id.m_mine_welfare_list);
        // A ListView with headers wraps its adapter in HeaderViewListAdapter; the wrapped
        // adapter's count leaves headers out, so 2 means two welfare items.
        waitFor("the welfare", () -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 2);
        // Renders the first real item, just after the headers, into a new view, so its text can be
        // read without laying out the list.
        android.view.View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("汉服体验券", ((TextView) first.findViewById(R.id.m_mine_welfare_item_name)).getText().toString());
        assertEquals("凭券到店免费体验汉服妆造一次。", ((TextView) first.findViewById(R.id.m_mine_welfare_item_content)).getText().toString());
        // Only the start of the claim text is compared, so text after the address prefix does not
        // affect the test.
        assertTrue(((TextView) first.findViewById(R.id.m_mine_welfare_item_claim)).getText().toString().startsWith("领取地址：北京市朝阳区汉服体验馆"));
    }
}
