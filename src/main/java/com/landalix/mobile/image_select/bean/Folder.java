package com.landalix.mobile.image_select.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A folder of images on the device: its name, its path, the image shown for it, and its images.
 * Two folders are the same when their paths are.
 */
public class Folder implements Serializable {

    public String name;
    public String path;
    public String cover;
    public List<String> images = new ArrayList<>();

    public Folder() {
    }

    public Folder(String name, String path, String cover) {
        this.name = name;
        this.path = path;
        this.cover = cover;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Folder && path != null && path.equalsIgnoreCase(((Folder) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
