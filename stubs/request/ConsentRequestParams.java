// Stand-in for UMP's ConsentRequestParameters: plain data.
package request;

public class ConsentRequestParams {
}
