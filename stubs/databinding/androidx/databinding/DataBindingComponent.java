/* Stand-in for the androidx.databinding runtime (not served here): the app's bindings take a
 * component but call nothing on it. */
package androidx.databinding;

public interface DataBindingComponent {
}
