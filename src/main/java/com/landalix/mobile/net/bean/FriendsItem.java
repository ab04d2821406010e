package com.landalix.mobile.net.bean;

import java.io.Serializable;

/**
 * A user with the current user's follow state; two items are equal when their uuids are.
 */
public class FriendsItem implements Serializable {
    public String uuid;
    public String postUuid;
    public int followType;
    public String nickname;
    public String photo;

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
