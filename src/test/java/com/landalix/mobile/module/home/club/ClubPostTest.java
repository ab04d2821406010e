/*
 * Checks one club's post list screen, opened by club name through an intent extra, against the
 * posts held in the stub store. open builds the screen and keeps its list. item reads the bound
 * data bean, while row and rowText read the laid-out view at the same data index, shifted past any
 * header views. The tests check the order and row layout, the detail intent's extras, the empty
 * placeholder, and that like and follow clicks change both the row's bean and the store.
 */
package com.landalix.mobile.module.home.club;

import static com.landalix.mobile.TestServer.settle;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.club.activity.ClubPostActivity;
import com.landalix.mobile.module.home.club.bean.AllPostImgListBean;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The posts of one club (AllPostListAdapter3 rows): the list, opening a post, liking and following from a row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ClubPostTest {
    private StubServer server;
    /**
     * Kept so close can run the screen's lifecycle down after each test; it stays null if a test
     * never calls open.
     */
    private ActivityController<ClubPostActivity> controller;
    /**
     * Set by open, which must run before any helper below.
     */
    private RecyclerView list;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    private void open(String clubName) {
        controller = Robolectric.buildActivity(ClubPostActivity.class,
                new Intent().putExtra("clubName", clubName)).setup();
        list = controller.get().findViewById(R.id.mCommunityHomePageRecyclerView);
    }

    private BaseQuickAdapter<?, ?> adapter() {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    private AllPostImgListBean.DataBean.ListBean item(int index) {
        // The adapter's data items are cast to this bean type, whose public fields such as
        // postUuid, isLike and isFollow the tests read.
        return (AllPostImgListBean.DataBean.ListBean) adapter().getData().get(index);
    }

    private View row(int index) {
        // The first data row sits after any header views, so index 0 maps to position
        // getHeaderLayoutCount(); null marks a row that is not yet laid out.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index + adapter().getHeaderLayoutCount());
        return holder == null ? null : holder.itemView;
    }

    private String rowText(int index, int id) {
        return ((TextView) row(index).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheClubsPostsNewestFirst() {
        open("汉服同袍社");
        // Waiting until the last row is laid out as well means every row read below has a view
        // holder.
        waitFor("the posts", () -> adapter().getData().size() == 3 && row(2) != null);

        assertEquals("汉服同袍社", ((TextView) controller.get().findViewById(R.id.tv_title)).getText().toString());
        // Newest first: cp-3, then cp-2, then cp-1.
        assertEquals("cp-3", item(0).postUuid);
        assertEquals("cp-2", item(1).postUuid);
        assertEquals("cp-1", item(2).postUuid);
        assertEquals("素问", rowText(0, R.id.tv_name));
        assertEquals("新人报到，请问社团平时在哪里活动？", rowText(0, R.id.tv_content));
        assertEquals("汉服同袍社", rowText(1, R.id.tv_community_label));
        // one picture: the single-picture row; two: the nine-grid row
        assertTrue(row(1).findViewById(R.id.iv_picture).isShown());
        assertTrue(row(2).findViewById(R.id.nineGrid).isShown());
        // With posts present, the empty placeholder stays hidden.
        assertEquals(View.GONE, controller.get().findViewById(R.id.l_noView).getVisibility());
    }

    @Test
    public void aPostsTextOpensItsDetailWithItsProductAndLinks() {
        JsonObject post = server.store().find("posts", "postUuid", "cp-3");
        // The product id and the two links are added to the stored post before the screen loads
        // it, so the bean carries them into the detail intent under the camel-case extra names
        // checked below.
        post.addProperty("pord_id", 7);
        post.addProperty("taobao_link", "shop-7");
        post.addProperty("coupon_link", "coupon-7");
        open("汉服同袍社");
        waitFor("the posts", () -> adapter().getData().size() == 3 && row(0) != null);
        // Tapping the text, not the whole row, is what starts the detail screen.
        row(0).findViewById(R.id.tv_content).performClick();
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("cp-3", detail.getStringExtra("news_id"));
        assertEquals(7, detail.getIntExtra("pord_id", 0));
        assertEquals("shop-7", detail.getStringExtra("taobaoLink"));
        assertEquals("coupon-7", detail.getStringExtra("couponLink"));
    }

    @Test
    public void aClubWithoutPostsShowsThePlaceholder() {
        open("国风舞蹈团");
        waitFor("the placeholder", () -> controller.get().findViewById(R.id.l_noView).getVisibility() == View.VISIBLE);
        // settle lets any remaining load run, so the empty data count is checked after it rather
        // than before a late response.
        settle();
        assertEquals(0, adapter().getData().size());
    }

    @Test
    public void likeAndFollowFromARowAreKept() {
        // A signed-in reader is needed for the like and follow; its uuid is the one the follow
        // record must carry.
        JsonObject reader = TestServer.signedInUser(server, null, null);
        open("古风摄影社");
        waitFor("the posts", () -> adapter().getData().size() == 2 && row(0) != null);
        assertEquals("cp-5", item(0).postUuid);

        row(0).findViewById(R.id.ll_like).performClick();
        // Both the bean flag and the shown count must change; the store must then agree, with
        // likeCount 3 and exactly one postLikes record.
        waitFor("the like", () -> item(0).isLike == 1 && "3".equals(rowText(0, R.id.tv_like_count)));
        JsonObject post = server.store().find("posts", "postUuid", "cp-5");
        assertEquals(3, post.get("likeCount").getAsInt());
        assertEquals(1, server.store().list("postLikes").size());

        // The follow control in the row follows the post's author, not the club.
        row(0).findViewById(R.id.tv_add).performClick();
        waitFor("the follow", () -> item(0).isFollow == 1);
        JsonObject follow = server.store().list("follows").get(0);
        assertEquals(text(reader, "uuid"), text(follow, "userUuid"));
        // The followed uuid is the author of cp-5.
        assertEquals("club-member-3", text(follow, "followUserUuid"));
    }
}
