package com.landalix.mobile.net.bean;

import java.io.Serializable;

/**
 * A user with the current user's follow state (followType 0 not followed, 1 followed, 2 each
 * follows the other); two items are equal when their uuids are.
 */
public class FriendsItem implements Serializable {
    public String uuid;
    public String postUuid;
    public String nickname;
    public String photo;
    public int followType;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FriendsItem)) {
            return false;
        }
        return uuid != null && uuid.equals(((FriendsItem) o).uuid);
    }

    @Override
    public int hashCode() {
        return uuid == null ? 0 : uuid.hashCode();
    }
}
