// Stand-in for UMP's ConsentInformation.OnConsentInfoUpdateSuccessListener.
package k8;

public interface d_2 {
    void b();
}
