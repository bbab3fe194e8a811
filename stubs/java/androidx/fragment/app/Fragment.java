// Stands in for AndroidX's Fragment, handing on to the framework Fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
