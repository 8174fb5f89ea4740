/*
 * Callback that receives both the clicked view and its data item.
 */
package library.androidbase.app;

import android.view.View;

public interface CustomViewOnClickListener<T> {
    void onClick(View v, T data);
}
