// Stands in for the z.hol utility library: another spelling of HttpResponse.
package z.hol.net.http;

public class HttpResponse2 extends HttpResponse {

    public HttpResponse2(int statusCode, String content) {
        super(statusCode, content);
    }
}
