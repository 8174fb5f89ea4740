package com.zalrerex.cloudlivepublish;

import com.zalrerex.cloudlivepublish.configs.VODConfig;
import com.zalrerex.whiteboard.view.WhiteBoardView;

import java.io.File;

/**
 * Shows a document picture from the local cache when it was downloaded or uploaded from here.
 */
public class LocalUrlTransformationImpl implements WhiteBoardView.UrlTransformation {
    @Override
    public File transform(String url) {
        File file = VODConfig.getLocalCacheFile(url);
        return file.exists() ? file : null;
    }
}
