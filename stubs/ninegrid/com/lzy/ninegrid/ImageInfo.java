// Stand-in written for this project, replacing part of NineGridView (com.lzy.ninegrid); see the class comment.
package com.lzy.ninegrid;

import java.io.Serializable;

/**
 * Stand-in written for this project, replacing ImageInfo of the NineGridView library
 * (com.lzy.ninegrid): one picture of a grid, its thumbnail and full-size addresses.
 */
public class ImageInfo implements Serializable {

    public String thumbnailUrl;
    public String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
