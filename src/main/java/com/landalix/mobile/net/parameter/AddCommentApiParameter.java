/*
 * Gathers the fields of a comment or reply and turns them into the request map. The caller's text
 * and ids are kept exactly as given, and the commenting user is taken from the stored user info
 * when the object is built.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

/**
 * A comment on a post (/api/posting/addPostComment): type "1" comments on the post, "2" replies to
 * the comment replyCommentId (under targetCommentId), written by toUserUuid.
 */
public class AddCommentApiParameter extends ApiParameter {
    private final String postUuid;
    private final String replyCommentId;
    private final String targetCommentId;
    private final String contentText;
    private final String type;
    private final String toUserUuid;
    private final String userUuid;

    public AddCommentApiParameter(String postUuid, String replyCommentId, String targetCommentId, String contentText, String type, String toUserUuid) {
        this.postUuid = postUuid;
        this.replyCommentId = replyCommentId;
        this.targetCommentId = targetCommentId;
        this.contentText = contentText;
        this.type = type;
        this.toUserUuid = toUserUuid;
        // Read only once, here, so the map carries the user who was signed in at construction. The
        // stored user info item must already be set, or this dereference throws
        // NullPointerException.
        this.userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        // A new map is built on each call, with one entry per field and each key matching its
        // field name.
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("postUuid", new ApiParamMap.ParamData(postUuid));
        apiParamMap.put("replyCommentId", new ApiParamMap.ParamData(replyCommentId));
        apiParamMap.put("targetCommentId", new ApiParamMap.ParamData(targetCommentId));
        apiParamMap.put("contentText", new ApiParamMap.ParamData(contentText));
        apiParamMap.put("type", new ApiParamMap.ParamData(type));
        apiParamMap.put("toUserUuid", new ApiParamMap.ParamData(toUserUuid));
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        return apiParamMap;
    }
}
