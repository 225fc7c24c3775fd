/*
 * Stand-in for androidx's BackStackRecord, called by its short member names: d(containerId,
 * fragment) replaces the container's fragment, f() commits. Hands on to a framework transaction.
 */
package androidx.fragment.app;

import android.app.FragmentTransaction;

public class BackStackRecord {

    private final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager fragmentManager) {
        transaction = fragmentManager.manager.beginTransaction();
    }

    public BackStackRecord d(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public int f() {
        return transaction.commit();
    }
}
