package util.selectimage;

import java.io.Serializable;

/**
 * One image of the device's media store.
 */
public class SysImageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String path;

    public SysImageEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
