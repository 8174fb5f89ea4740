/* Stand-in (data-binding runtime, see ViewDataBinding): all binding adapters here are static, so the component has no members. */
package androidx.databinding;

public interface DataBindingComponent {
}
