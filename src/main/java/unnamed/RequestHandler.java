/*
 * Contract for executing a request and returning the resulting HttpResponse2.
 */
package unnamed;

public interface RequestHandler {
    HttpResponse2 perform(Request2<?> request);
}
