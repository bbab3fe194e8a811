// Stands in for the view-inflation library's interceptor chain.
package unnamed;

public interface Chain {

    ChainRequest request();
}
