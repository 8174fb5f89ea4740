/*
 * Callback that receives a data item on click, without the view.
 */
package library.androidbase.app;

public interface CustomOnClickListener<T> {
    void onClick(T data);
}
