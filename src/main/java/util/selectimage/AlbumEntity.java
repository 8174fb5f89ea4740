package util.selectimage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One album (media-store folder) and its images, newest first.
 */
public class AlbumEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private List<SysImageEntity> images = new ArrayList<>();

    public AlbumEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<SysImageEntity> getImages() {
        return images;
    }
}
