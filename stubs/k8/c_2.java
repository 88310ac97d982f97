// Stand-in for UMP's ConsentInformation.OnConsentInfoUpdateFailureListener.
package k8;

public interface c_2 {
    void c(i2.b_2 formError);
}
