// Stands in for the z.hol utility library: an HTTP reply read in full (status code and text body).
package z.hol.net.http;

public class HttpResponse {

    private final int statusCode;
    private final String content;

    public HttpResponse(int statusCode, String content) {
        this.statusCode = statusCode;
        this.content = content;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getContent() {
        return content;
    }

    public String getBody() {
        return content;
    }
}
