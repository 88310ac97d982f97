// Stand-in for UMP's ConsentForm.OnConsentFormDismissedListener.
package k8;

public interface b_2 {
    void a(i2.b_2 formError);
}
