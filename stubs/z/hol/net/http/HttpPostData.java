// Stands in for the z.hol utility library: form fields for a POST, in order.
package z.hol.net.http;

import org.apache.http.NameValuePair;

import java.util.ArrayList;

public class HttpPostData extends ArrayList<NameValuePair> {

    private static final long serialVersionUID = 1L;
}
