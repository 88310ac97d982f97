// Stand-in for AdMob's FullScreenContentCallback: a() dismissed, c() failed to show, e() shown.
package b5;

public abstract class q_2 {
    public void a() {
    }

    public void c() {
    }

    public void e() {
    }
}
