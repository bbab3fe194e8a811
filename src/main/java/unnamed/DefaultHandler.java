/*
 * Shared singleton implementation of BaseHandler that adds no members of its own.
 */
package unnamed;

public final class DefaultHandler implements BaseHandler{

    public static final DefaultHandler INSTANCE = new DefaultHandler();

}
