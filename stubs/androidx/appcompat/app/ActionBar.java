/*
 * Stand-in for androidx's ActionBar, called by its short member names: m(boolean) shows home as
 * up, n() shows home. Hands on to the framework action bar.
 */
package androidx.appcompat.app;

public class ActionBar {

    private final android.app.ActionBar actionBar;

    public ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void m(boolean homeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void n() {
        actionBar.setDisplayShowHomeEnabled(true);
    }
}
