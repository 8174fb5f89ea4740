/*
 * Callback that WBView calls for each local drawing touch sample.
 */
package renrarix.whiteboard.ui.widget;

public interface WBListener {
	public void onTouchEvent(String imageId, long id, int action, float x, float y, int color, float width, boolean isferrer );
}
