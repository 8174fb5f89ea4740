/* Stand-in (data-binding runtime of the support generation): a thin layer over androidx.databinding's. */
package android.databinding;

public interface DataBindingComponent extends androidx.databinding.DataBindingComponent {
}
