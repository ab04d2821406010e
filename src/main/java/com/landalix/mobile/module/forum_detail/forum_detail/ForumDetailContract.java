package com.landalix.mobile.module.forum_detail.forum_detail;

import android.content.Intent;

import com.landalix.mobile.module.BaseContract;
import com.landalix.mobile.net.bean.CommentItem;
import com.landalix.mobile.net.bean.FreshNewItem;

import java.util.List;

/**
 * A post's detail: the post, its comments, liking, commenting and replying. Public, as the home
 * ParticipationDetailsActivity shows its event post through the same presenter.
 */
public class ForumDetailContract {
    public interface View extends BaseContract.View {
        /** The post came, or its like state changed. */
        void showPost(FreshNewItem post);

        void showComments(List<CommentItem> comments);

        /** A comment or reply was kept: the input is cleared. */
        void onCommentSent();
    }

    public interface Presenter extends BaseContract.Presenter {
        void initData(Intent intent);

        void requestDetail();

        void requestComments();

        void likeOrCancel();

        /** A comment on the post, or a reply to replyTo when it is not null. */
        void sendComment(String content, CommentItem replyTo);
    }
}
