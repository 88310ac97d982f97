// Stand-in for AdMob's NativeAd: c() headline, a() body, b() call to action, d() price, f() store,
// e() star rating.
package q5;

public abstract class c_2 extends adformats.NativeAdItem {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract Double e();

    public abstract String f();
}
