/*
 * Stand-in for androidx's Fragment: the framework Fragment under the name the screens use.
 */
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
