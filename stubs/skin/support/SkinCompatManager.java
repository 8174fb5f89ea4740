/* Stand-in for the skin-support library (not served): no skin package is installed, so loadSkin
 * keeps the app's own resources; the manager only keeps its settings. */
package skin.support;

import android.app.Application;

public class SkinCompatManager {
    private static SkinCompatManager instance;

    private final Application application;
    private boolean skinAllActivityEnable = true;

    private SkinCompatManager(Application application) {
        this.application = application;
    }

    public static SkinCompatManager withoutActivity(Application application) {
        instance = new SkinCompatManager(application);
        return instance;
    }

    public static SkinCompatManager getInstance() {
        return instance;
    }

    public void loadSkin() {
    }

    public SkinCompatManager setSkinAllActivityEnable(boolean enable) {
        skinAllActivityEnable = enable;
        return this;
    }
}
